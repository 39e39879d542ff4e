package co.galtefen.alsma.presentation.fragment.auth;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Network enter (job 13): a member taps "Enter the community" on the community's form; the server
 * moves the session into that network and the app keeps it on its network stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountNetworkEnterTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void memberEntersTheClosedCommunityFromItsForm() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();

        main.showScreen("1001", "2");
        AppRun.tap(AppRun.waitForText(main, "Enter the community"));

        AppRun.waitFor(() -> "2".equals(serverSession("network_id")) && "2".equals(SessionManager.getCurrentNetworkId()));
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
