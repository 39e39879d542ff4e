/*
 * Abstract base for call screens that supplies empty handlers for losing a connection, maximizing
 * and minimizing, so subclasses override only these when needed.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.presentation.fragment.base.BaseFragment;

public abstract class BaseCallFragment<Router extends ICallControlCallbacks> extends BaseFragment<Router>
        implements IConnectionChangesReceiver, IMinimizeListener {

    @Override
    public void onLosingConnection(String peerId) {

    }

    @Override
    public void onMaximized() {

    }

    @Override
    public void onMinimized() {

    }
}
