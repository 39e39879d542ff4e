/*
 * Runs the two-step sign-in form inside the auth activity, then follows the restart by hand: first
 * the auth screen it starts, then the main screen that one starts. A device token is stored in
 * preferences beforehand, so the main screen has one to register. The server session is polled
 * until it holds that token, and the person id and the online flag are checked after it.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.utils.Preferences;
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
 * Sign in (job 7): email, then password, then the app restarts signed in; the start screen then
 * registers the device's push token and the server sees the user online (job 6).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountSignInTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void signInRestartsTheAppSignedInAndRegistersTheDeviceToken() throws Exception {
        // The launch is run only for its setup; its activity goes unused, and the sign-in activity
        // is built separately.
        app.launch();
        // what FCMIDService keeps when Firebase hands out a token
        Preferences.saveString("device_token", "fcm-token-anna");
        AuthActivity login = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.intentForLogin(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) login.findViewById(R.id.usernameView)).setText("anna@example.com");
        AppRun.tap(login.findViewById(R.id.next));
        // Waiting for the greeting lets the email step finish before the password is typed.
        AppRun.waitForText(login, "Hello, Anna Berg");
        ((EditText) login.findViewById(R.id.password)).setText("anna-pass");
        // The password field must mask what it holds.
        assertTrue(((EditText) login.findViewById(R.id.password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        AppRun.tap(login.findViewById(R.id.next));

        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        // Building the restarted auth activity is what starts the main screen, which is then taken
        // as the next started activity.
        Robolectric.buildActivity(AuthActivity.class, restart).setup();
        Intent main = AppRun.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The account id is already set before the main screen is built.
        assertEquals(30417L, AlsmSDK.getInstance().getAccount().getIdLong());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppRun.waitForText(mainActivity, "Corner Cafe");
        // Polled, because the token is only registered after the main screen has come up.
        AppRun.waitFor(() -> "fcm-token-anna".equals(serverSession("device_token")));
        assertEquals("30417", serverSession("person_id"));
        // The online flag comes back as the string true, since the helper returns string forms.
        assertEquals("true", serverSession("online"));
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
