package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reload (job 15): the "reload" activity clears the caches and restarts through the splash, which
 * starts a new seance and opens the start screen again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountReloadTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void reloadRestartsThroughTheSplashWithANewSeance() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        String firstSeance = SessionManager.getSeanceId();

        main.handleAction(null, new AlsmaActivity("reload", null));

        Intent splash = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(AuthActivity.class, splash).setup();
        Intent next = AppRun.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(firstSeance, SessionManager.getSeanceId());
        AppRun.waitForText(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "Corner Cafe");
    }
}
