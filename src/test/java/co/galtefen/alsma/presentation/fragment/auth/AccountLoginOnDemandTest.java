/*
 * Checks that a guest who asks for a member-only view is sent to sign in for a result, and then
 * lands on that view. The test prepares a known but signed-out member through the SDK and taps the
 * view in the side menu. It captures the for-result intent, runs the sign-in activity itself and
 * hands its result back to the main screen. A recursive helper then searches the fragment tree,
 * children included, for a content screen of the wanted view.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Login on demand (job 9): a guest opening a view that needs a user (the side menu's members area)
 * gets the sign-in for a result; once a returning member signs in there, the view opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountLoginOnDemandTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void viewThatNeedsAUserOpensAfterSignInForResult() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        // Anna has signed in on this device before and signed out since
        AlsmSDK.getInstance().getApi().checkUserExistence("anna@example.com").toBlocking().first();
        AlsmSDK.getInstance().authenticate("anna-pass").toBlocking().first();
        main.getAuthWatcher().setConsumedFirstLogin();
        AlsmSDK.getInstance().logout().toBlocking().first();

        AppRun.tap(AppRun.findText(AppRun.openSideMenu(main), "Members area"));
        // A one-element array lets the polling lambda keep the intent it took.
        ShadowActivity.IntentForResult[] gate = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next for-result intent off the shadow's queue. Any intent started
        // with a request code below 232 is therefore dropped, and polling goes on until one at or
        // above it arrives.
        AppRun.waitFor(() -> (gate[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null
                && gate[0].requestCode >= 232);
        assertEquals(AuthActivity.class.getName(), gate[0].intent.getComponent().getClassName());
        // The sign-in must be told through this extra that it runs for a result.
        assertTrue(gate[0].intent.getBooleanExtra("FOR_RESULT", false));

        AuthActivity login = Robolectric.buildActivity(AuthActivity.class, gate[0].intent).setup().get();
        ((EditText) login.findViewById(R.id.usernameView)).setText("anna@example.com");
        AppRun.tap(login.findViewById(R.id.next));
        AppRun.waitForText(login, "Hello, Anna Berg");
        ((EditText) login.findViewById(R.id.password)).setText("anna-pass");
        AppRun.tap(login.findViewById(R.id.next));
        AppRun.waitFor(login::isFinishing);
        // The sign-in has to finish itself with RESULT_OK once the password step succeeds.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());

        // The finished sign-in's result is handed to the main screen by hand through its shadow,
        // as RESULT_OK for the captured intent.
        Shadows.shadowOf(main).receiveResult(gate[0].intent, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> isShown(main.getSupportFragmentManager().getFragments(), "1000"));
    }

    /** Whether a content screen of the view is among the fragments, or their children. */
    private static boolean isShown(List<Fragment> fragments, String viewId) {
        for (Fragment fragment : fragments) {
            // A fragment matches when it is a content screen whose view type is set and carries
            // the wanted id, so a null view type is passed over. Failing that, the same search
            // runs on the fragment's children, so a screen nested at any depth counts.
            if (fragment instanceof ContentFragment && ((ContentFragment) fragment).getViewType() != null
                    && viewId.equals(((ContentFragment) fragment).getViewType().getViewId())
                    || isShown(fragment.getChildFragmentManager().getFragments(), viewId)) {
                return true;
            }
        }
        // An empty list, including a fragment with no children, ends that branch with false.
        return false;
    }
}
