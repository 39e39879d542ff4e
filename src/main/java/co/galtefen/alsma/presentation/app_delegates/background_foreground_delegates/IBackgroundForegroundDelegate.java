package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;

/**
 *
 * Interface to register delegates that will be called when application goes into background
 * or gets in foreground
 */
public interface IBackgroundForegroundDelegate extends IAppDelegate {

    /**
     * Fired when application was at least some time in background and user opened it again
     */
    void onAppInForeground(Context context);

    /**
     * Called when the application moves into the background.
     */
    void onAppInBackground(Context context);

}
