package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Network enter (job 13): a member picks the closed community from the community list and taps
 * "Enter the community" on its form; the server moves the session into that network, the app keeps
 * it on its network stack and restarts into it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountNetworkEnterTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void memberEntersTheClosedCommunityFromTheCommunityList() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();

        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.waitForText(main, "Communities"));
        AppRun.tap(AppRun.waitForText(main, "Garden club"));
        AppRun.tap(AppRun.waitForText(main, "Enter the community"));

        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        AppRun.waitFor(() -> "2".equals(serverSession("network_id")) && "2".equals(SessionManager.getCurrentNetworkId()));
        Robolectric.buildActivity(AuthActivity.class, restart).setup();
        MainActivity entered = Robolectric.buildActivity(MainActivity.class, AppRun.nextStartedActivity()).setup().get();
        AppRun.waitForText(entered, "Market moves to the square");
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
