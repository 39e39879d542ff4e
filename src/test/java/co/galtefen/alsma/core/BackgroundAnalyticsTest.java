/*
 * Launches the app against its fake server and checks the analytics hits sent by the start screen
 * and by the News screen. Each check reads the last hit kept by the analytics manager's tracker.
 * It first waits until the screen name matches, then reads the tracker id and the hit type.
 */
package co.galtefen.alsma.core;

import static org.junit.Assert.assertEquals;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * I45: screens the user opens are reported as screen views to the Google Analytics tracker of the
 * instance's google_analytics_id from the server settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundAnalyticsTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void openedScreensReachTheInstanceTracker() throws Exception {
        MainActivity main = app.launch().get();
        // This waits rather than asserting at once, because the hit arrives some time after
        // launch. "places" is the screen name that the start screen reports.
        AppRun.waitFor(() -> "places".equals(lastHit(main).get("&cd")));
        assertEquals("UA-1400-1", lastHit(main).get("&tid"));
        assertEquals("screenview", lastHit(main).get("&t"));

        AppRun.tap(AppRun.waitForText(main, "News"));
        AppRun.waitFor(() -> "news".equals(lastHit(main).get("&cd")));
        assertEquals("UA-1400-1", lastHit(main).get("&tid"));
    }

    /** The last hit the app's analytics manager sent through its current tracker. */
    private static Map<String, String> lastHit(MainActivity main) {
        Object manager = App.getApplication(main).getAppComponent().getGoogleServicesAnalytics();
        // Reads the private mTracker and its mLastHit by name, so renaming either field breaks
        // this test when it runs, not when it compiles.
        Map<String, String> hit = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "mTracker"), "mLastHit");
        // An empty map before the first hit keeps the get calls in the polling lambdas from
        // throwing.
        return hit != null ? hit : java.util.Collections.emptyMap();
    }
}
