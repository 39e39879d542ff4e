package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import co.galtefen.R;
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
 * Join a community (job 12): a user who is not a member tries to enter the closed community; the
 * refusal brings its terms; with the community code and the terms accepted, the user joins and
 * the server lets the session in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountJoinCommunityTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void nonMemberJoinsTheClosedCommunityWithItsCode() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AlsmSDK.getInstance().getApi().checkUserExistence("ben@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("ben-pass").toBlocking().first();

        main.showScreen("1001", "2");
        AppRun.tap(AppRun.waitForText(main, "Enter the community"));

        AppRun.waitForText(main, "Enter the access code to sign in to Garden club");
        ((EditText) main.findViewById(R.id.codeEdit)).setText("green42");
        ((CompoundButton) main.findViewById(R.id.agree_switch)).setChecked(true);
        View agree = main.findViewById(R.id.agreeBtn);
        AppRun.tap(agree);

        AppRun.waitFor(() -> "2".equals(serverSession("network_id")));
        assertEquals("30422", serverSession("person_id"));
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
