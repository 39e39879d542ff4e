/*
 * Opens the auth activity at sign-up, fills the form and checks that the continue button starts
 * out disabled. After the tap it waits for the form to go away and for a confirmation that names
 * the email. It checks that the toolbar's rectangle contains the title and Back texts, then taps
 * Finish. Last, it enters the new email on the sign-in form, which must greet the new member.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign up (job 8): the open community's terms lead to the sign-up form; once the agreement is
 * accepted the form signs up, the confirmation names the email, and the sign-in then knows the
 * new member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountSignUpTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void signUpCreatesTheMemberTheSignInThenRecognizes() throws Exception {
        app.launch();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.intentForRegister(RuntimeEnvironment.getApplication())).setup().get();
        // The form's fields appear after setup, so the test waits for the first-name field before
        // touching any view.
        AppRun.waitFor(() -> auth.findViewById(R.id.firstName) != null);
        View continueButton = auth.findViewById(R.id.continueBtn);
        // The button must start out disabled, before the agreement switch is checked.
        assertTrue(!continueButton.isEnabled());
        ((CompoundButton) auth.findViewById(R.id.agree_switch)).setChecked(true);
        ((EditText) auth.findViewById(R.id.firstName)).setText("Dana");
        ((EditText) auth.findViewById(R.id.lastName)).setText("Fox");
        ((EditText) auth.findViewById(R.id.email)).setText("dana@example.com");
        ((EditText) auth.findViewById(R.id.password)).setText("dana-pass");
        AppRun.tap(continueButton);

        // Success needs both the form gone and some text on screen containing the email; either
        // one alone is not enough.
        AppRun.waitFor(() -> auth.findViewById(R.id.firstName) == null
                && AppRun.texts(auth.getWindow().getDecorView()).stream().anyMatch(text -> text.contains("dana@example.com")));
        // the title and "Back" stand on the toolbar, whose colour makes their white text readable
        Rect bar = new Rect();
        Rect title = new Rect();
        Rect back = new Rect();
        auth.findViewById(R.id.toolbar).getGlobalVisibleRect(bar);
        AppRun.findText(auth.getWindow().getDecorView(), "Sign up").getGlobalVisibleRect(title);
        AppRun.findText(auth.getWindow().getDecorView(), "Back").getGlobalVisibleRect(back);
        // Global visible rectangles compare positions on screen, and each text must lie fully
        // inside the toolbar's rectangle.
        assertTrue(bar.contains(title) && bar.contains(back));
        AppRun.tap(AppRun.findText(auth.getWindow().getDecorView(), "Finish"));

        // Finish leads to the sign-in form, whose username field is waited for.
        AppRun.waitFor(() -> auth.findViewById(R.id.usernameView) != null);
        ((EditText) auth.findViewById(R.id.usernameView)).setText("dana@example.com");
        AppRun.tap(auth.findViewById(R.id.next));
        AppRun.waitForText(auth, "Hello, Dana Fox");
    }
}
