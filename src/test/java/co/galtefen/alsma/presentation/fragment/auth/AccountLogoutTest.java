/*
 * Signs a member in through the SDK, confirms that the server session holds their person id, then
 * logs out from the side menu. Afterwards it checks three things: the auth screen is the next
 * started activity, the local account id is zero, and the server session no longer holds a person
 * id.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Logout (job 11): the toolbar's menu button opens the side menu; its "Log out" of a signed-in
 * user logs out on the server, clears the account and restarts at the auth screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountLogoutTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void logOutFromTheSideMenuSignsOutAndRestartsAtTheAuthScreen() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("chen@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("chen-pass").toBlocking().first();
        // The session must hold the id before the logout, so the later null can only come from the
        // logout.
        assertEquals("30458", serverSession("person_id"));

        View menu = AppRun.openSideMenu(main);
        AppRun.tap(AppRun.findText(menu, "Log out"));

        Intent next = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0L, AlsmSDK.getInstance().getAccount().getIdLong());
        assertNull(serverSession("person_id"));
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        // Reads one key of the server's state for the app's current session id. An absent key and
        // a JSON null both come back as null; any other value comes back in its string form.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
