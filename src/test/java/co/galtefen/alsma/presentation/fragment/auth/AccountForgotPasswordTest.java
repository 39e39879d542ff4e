/*
 * Enters an email on the login screen and opens the reset screen from the password step, checking
 * the email is carried over. It then sends the reset and waits for the confirmation dialog naming
 * the address. Finally it checks that the server recorded a reset for that address. The app is
 * launched first, and the login activity is then built on its own from intentForLogin.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.ForgotPasswordActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password (job 10): "Forgot password?" on the password step opens the reset screen with
 * the email filled in; sending it asks the server to reset and confirms the address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountForgotPasswordTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void forgotPasswordSendsTheResetForTheEmail() throws Exception {
        // The controller is not used; launching starts the app and its server session before
        // AuthActivity is built.
        app.launch();
        AuthActivity login = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.intentForLogin(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) login.findViewById(R.id.usernameView)).setText("ben@example.com");
        // "Next" with a known email moves to the password step, which greets the user by name.
        AppRun.tap(login.findViewById(R.id.next));
        AppRun.waitForText(login, "Hello, Ben Okafor");
        AppRun.tap(login.findViewById(R.id.forgotPassword));

        Intent forgot = AppRun.nextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        // The reset activity is built from the recorded intent, so the prefilled email must come
        // from that intent's data.
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        assertEquals("ben@example.com", ((EditText) reset.findViewById(R.id.emailView)).getText().toString());
        AppRun.tap(AppRun.findText(reset.getWindow().getDecorView(), "Send password"));

        // The dialog must be showing and contain the confirmation text before the server's reset
        // log is checked.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "A new password was sent to ben@example.com") != null);
        assertTrue(app.server().passwordResets().contains("ben@example.com"));
    }
}
