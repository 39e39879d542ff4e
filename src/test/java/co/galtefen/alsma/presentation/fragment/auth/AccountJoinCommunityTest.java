/*
 * Signs in a user who is not a member and opens the closed community from the community list.
 * Entering it is refused and brings the code screen. After the code is entered and the terms
 * accepted, the test checks that the app restarts through AuthActivity and the code screen is
 * gone. It also checks the server session and that the restarted app opens in the joined
 * community. The sign-in goes through the SDK before any navigation.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import co.galtefen.R;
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
 * Join a community (job 12): a user who is not a member picks the closed community from the
 * community list and taps "Enter the community"; the refusal brings its terms; with the community
 * code and the terms accepted, the user joins, the code screen closes and the app restarts into the
 * joined community.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountJoinCommunityTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void nonMemberJoinsTheClosedCommunityWithItsCode() throws Exception {
        ActivityController<MainActivity> front = app.launch();
        MainActivity main = front.get();
        AppRun.waitForText(main, "Corner Cafe");
        // The existence check followed by authenticate signs the user in, and each call blocks
        // until its Observable emits.
        AlsmSDK.getInstance().getApi().checkUserExistence("ben@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("ben-pass").toBlocking().first();

        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Communities")));
        AppRun.tap(AppRun.waitForText(main, "Garden club"));
        AppRun.tap(AppRun.waitForText(main, "Enter the community"));

        // This prompt shows only after the refusal, and it names the community that was picked.
        AppRun.waitForText(main, "Enter the access code to sign in to Garden club");
        ((EditText) main.findViewById(R.id.codeEdit)).setText("green42");
        ((CompoundButton) main.findViewById(R.id.agree_switch)).setChecked(true);
        View agree = main.findViewById(R.id.agreeBtn);
        // The code and the switch are set first, so this tap sends both.
        AppRun.tap(agree);

        // Joining restarts the app through AuthActivity, and the server session now points at
        // network "2" with a new person id.
        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "Enter the access code to sign in to Garden club") == null);
        assertEquals("2", serverSession("network_id"));
        assertEquals("30422", serverSession("person_id"));

        // The restart intent opens AuthActivity, which starts MainActivity. The intent it starts
        // is taken as it is recorded.
        ActivityController<AuthActivity> splash = AppRun.open(front, AuthActivity.class, restart);
        MainActivity joined = AppRun.open(splash, MainActivity.class, AppRun.nextStartedActivity()).get();
        // the garden club opens on its news
        AppRun.waitForText(joined, "Market moves to the square");
        // The client's current network matches the server session after the restart.
        assertEquals("2", SessionManager.getCurrentNetworkId());
    }

    private String serverSession(String key) {
        // The value is looked up in the server's state for the client's current session id. A
        // missing key and a JSON null both give null; any other value is read as a string.
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
