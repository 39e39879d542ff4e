package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

/**
 * Extend from AbsAppInForegroundDelegate and override only onAppInForeground
 * to make text more readable.
 */
public abstract class AbsAppInForegroundDelegate implements IBackgroundForegroundDelegate {

    /**
     * Background events are ignored, so subclasses only need to handle coming to foreground.
     */
    @Override
    public void onAppInBackground(Context context) {

    }
}
