/*
 * Implements the analytics interface with a constructor and methods whose bodies are empty, so any
 * call through this class records nothing and returns at once.
 */
package co.galtefen.alsma.core.analytics;

import android.app.Activity;
import android.app.Application;

public class FirebaseAnalyticsManagerImpl implements IAnalyticsManager {

    public FirebaseAnalyticsManagerImpl(Application application) {

    }

    @Override
    public void setTrackerId(String id) {

    }

    @Override
    public void sendProperty(String propertyKey, String message) {

    }

    @Override
    public void setCurrentScreenName(Activity activity, String currentScreenName, String screenClassOverride) {

    }
}
