/*
 * Reports screen views through the Google Analytics Android library. The constructor fetches the
 * shared GoogleAnalytics instance and builds a tracker from it. setTrackerId swaps that tracker
 * for one under a new id, and setCurrentScreenName sends screen views through whichever tracker is
 * current. sendProperty does nothing.
 */
package co.galtefen.alsma.core.analytics;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import timber.log.Timber;

public class GoogleAnalyticsManager implements IAnalyticsManager {
    private Tracker mTracker;
    private GoogleAnalytics mAnalytics;
    public GoogleAnalyticsManager(Application application) {
        mAnalytics = GoogleAnalytics.getInstance(application);
        mTracker = mAnalytics.newTracker("UA-XXXXXXXX-X");
    }

    @Override
    public void sendProperty(String propertyKey, String message) {

    }

    @Override
    public void setCurrentScreenName(Activity activity, String currentScreenName, String screenClassOverride) {
        Timber.i("Analytics screen name: %s", currentScreenName);

        mTracker.setScreenName(currentScreenName);
        // The hit picks up the screen name set on the tracker just above, so these two calls must
        // stay in this order.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void setTrackerId(String id) {
        // A new tracker object replaces the old one rather than reconfiguring it, so later screen
        // views go to the new id and a screen name set earlier is not carried over.
        this.mTracker = mAnalytics.newTracker(id);
    }
}
