/*
 * Signs a member in, notes the current seance id and triggers the reload from the action of the
 * account row in My accounts. It then checks that the auth screen starts and opens it. By the time
 * that screen has started the main screen, the seance id must have changed. Finally it opens the
 * main screen and waits for its first content.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;
import co.galtefen.databinding.ItemStructuredListBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Reload (job 15): the reload action on the account in use in My accounts clears the caches and
 * restarts through the splash, which starts a new seance and opens the start screen again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountReloadTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void reloadRestartsThroughTheSplashWithANewSeance() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();
        // Kept before the reload so it can be compared with the id after the splash has run.
        String firstSeance = SessionManager.getSeanceId();

        AppRun.tap(AppRun.findText(AppRun.openSideMenu(main.get()), "My accounts"));
        // the row of the account in use offers the reload as its action
        ItemStructuredListBinding ownAccount = DataBindingUtil.findBinding(AppRun.waitForText(main.get(), "Member"));
        AppRun.tap(ownAccount.actionView);

        Intent splash = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), splash.getComponent().getClassName());
        // Opening the splash is what starts the next activity, which must be the main screen.
        ActivityController<AuthActivity> auth = AppRun.open(main, AuthActivity.class, splash);
        Intent next = AppRun.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new seance must already exist once the auth screen has started the main screen,
        // before the main screen itself runs.
        assertNotEquals(firstSeance, SessionManager.getSeanceId());
        AppRun.waitForText(AppRun.open(auth, MainActivity.class, next).get(), "Corner Cafe");
    }
}
