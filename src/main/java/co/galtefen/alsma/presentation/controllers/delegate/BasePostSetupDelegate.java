/*
 * Records whether the presenter has signalled that its initial setup is done. The flag is cleared
 * when the view detaches, so each newly attached view must be signalled again.
 */
package co.galtefen.alsma.presentation.controllers.delegate;

import androidx.annotation.CallSuper;

public class BasePostSetupDelegate extends BaseDelegate implements IPostSetupDelegate {

    private boolean setupComplete = false;

    @CallSuper
    @Override
    public void onViewDetached() {
        super.onViewDetached();
        setupComplete = false;
    }

    @Override
    public void onSetupComplete() {
        setupComplete = true;
    }

    public boolean isSetupComplete() {
        return setupComplete;
    }
}
