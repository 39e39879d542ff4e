package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

/**
 * Extend from this class and override onAppInBackground method
 * to make text more readable.
 */
abstract class AbsAppInBackgroundDelegate implements IBackgroundForegroundDelegate {
    /**
     * Foreground events are ignored, so subclasses only need to handle going to background.
     */
    @Override
    public void onAppInForeground(Context context) {

    }
}
