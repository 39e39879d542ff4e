/*
 * Runs a one-shot reject action the first time the app goes to the background, then lets itself be
 * removed from the delegate list.
 */
package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;
import co.galtefen.alsma.presentation.app_delegates.IDisposableDelegate;

import java.util.List;

public class MediaChatRejectDelegate extends AbsAppInBackgroundDelegate implements IDisposableDelegate {

    private IRejectAction mAction;
    private boolean mDidAlreadyRun = false;

    public MediaChatRejectDelegate(IRejectAction action) {
        mAction = action;
    }

    @Override
    public void onAppInBackground(Context context) {
        // The run flag is set even when there is no action, so dispose removes this delegate after
        // any background event.
        mDidAlreadyRun = true;

        if (mAction != null) {
            mAction.reject();
            // Dropping the action keeps later background events from rejecting again.
            mAction = null;
        }
    }

    @Override
    public void dispose(List<IAppDelegate> delegates) {
        if (mDidAlreadyRun) {
            delegates.remove(this);
        }
    }

    public interface IRejectAction {
        void reject();
    }
}
