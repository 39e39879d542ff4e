/*
 * When the app returns to the foreground and a session id is present, restarts the seance service
 * with its flag set to true; without a session nothing starts.
 */
package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.service.SeanceService;

public class SeanceStartDelegate implements IBackgroundForegroundDelegate {
    
    @Override
    public void onAppInForeground(Context context) {
        if (SessionManager.getSessionId() != null) {
            //noinspection deprecation
            SeanceService.startSeanceService(context, true);
        }
    }

    @Override
    public void onAppInBackground(Context context) {
        SessionManager.getSessionId();
    }
}
