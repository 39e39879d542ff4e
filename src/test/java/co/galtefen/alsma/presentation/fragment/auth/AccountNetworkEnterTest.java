/*
 * Covers two flows that both end in a restart. One enters a closed community through the community
 * list under More; the other switches to the member's other account from My accounts. Each signs
 * in through the SDK, drives the UI to the action and checks that the auth screen is started. It
 * then opens the auth screen and the main screen that one starts before looking for what the new
 * network or account shows. The helper reads the server's state for the app's session id.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Network enter and switch (job 13): a member picks the closed community from the community list
 * and taps "Enter the community" on its form; the server moves the session into that network, the
 * app keeps it on its network stack and restarts into it. "Switch network" in My accounts moves to
 * the member's other account, and the app restarts as that account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountNetworkEnterTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void memberEntersTheClosedCommunityFromTheCommunityList() throws Exception {
        ActivityController<MainActivity> front = app.launch();
        MainActivity main = front.get();
        AppRun.waitForText(main, "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();

        AppRun.tap(AppRun.waitForText(main, "More"));
        // The list entry may lie below the visible part, so it is scrolled into view before the
        // tap.
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Communities")));
        AppRun.tap(AppRun.waitForText(main, "Garden club"));
        AppRun.tap(AppRun.waitForText(main, "Enter the community"));

        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        // Waits until both the server session and the app's session manager report network 2. The
        // restart is followed only once both sides agree.
        AppRun.waitFor(() -> "2".equals(serverSession("network_id")) && "2".equals(SessionManager.getCurrentNetworkId()));
        ActivityController<AuthActivity> splash = AppRun.open(front, AuthActivity.class, restart);
        MainActivity entered = AppRun.open(splash, MainActivity.class, AppRun.nextStartedActivity()).get();
        // The restarted main screen has to show this text, which the test expects only inside the
        // entered network.
        AppRun.waitForText(entered, "Market moves to the square");
    }

    @Test
    public void memberSwitchesToTheirOtherAccountFromMyAccounts() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();

        AppRun.tap(AppRun.findText(AppRun.openSideMenu(main.get()), "My accounts"));
        // Waiting for this text makes sure the accounts list has loaded before the switch button
        // is looked for.
        AppRun.waitForText(main.get(), "Organizer");
        AppRun.tap(AppRun.waitForText(main.get(), "Switch network"));

        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        // The server session already carries the other person id when the restart is started,
        // before any new screen opens.
        assertEquals("30463", serverSession("person_id"));
        ActivityController<AuthActivity> splash = AppRun.open(main, AuthActivity.class, restart);
        MainActivity switched = AppRun.open(splash, MainActivity.class, AppRun.nextStartedActivity()).get();
        AppRun.waitForText(switched, "Corner Cafe");
        // Checked after both hops, the local account must carry the same id that the server
        // session reported.
        assertEquals(30463L, AlsmSDK.getInstance().getAccount().getIdLong());
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        // Absent keys and JSON nulls both read as null.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
