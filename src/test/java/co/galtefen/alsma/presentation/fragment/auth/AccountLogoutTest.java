package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.dialog.menu.SideMenuFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * Logout (job 11): "Log out" in the side menu of a signed-in user logs out on the server, clears
 * the account and restarts at the auth screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountLogoutTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void logOutFromTheSideMenuSignsOutAndRestartsAtTheAuthScreen() throws Exception {
        MainActivity main = app.launch().get();
        AlsmSDK.getInstance().getApi().checkUserExistence("chen@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("chen-pass").toBlocking().first();
        assertEquals("30458", serverSession("person_id"));

        SideMenuFragment.Companion.openSideMenu(main, main.getSupportFragmentManager(), Collections.emptyList());
        AppRun.waitFor(() -> sideMenu(main) != null && sideMenu(main).getDialog() != null);
        View menu = sideMenu(main).getDialog().getWindow().getDecorView();
        AppRun.tap(AppRun.findText(menu, "Log out"));

        Intent next = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0L, AlsmSDK.getInstance().getAccount().getIdLong());
        assertNull(serverSession("person_id"));
    }

    private static SideMenuFragment sideMenu(MainActivity main) {
        return (SideMenuFragment) main.getSupportFragmentManager().findFragmentByTag(SideMenuFragment.Companion.getTAG());
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
