/*
 * Sets the fake server's Android version to 10.0.0, starts the splash with the launcher intent,
 * and waits for the update dialog. It checks the dialog's text and that no activity was started
 * while the dialog shows. Then it checks that the positive button starts a VIEW intent ending in
 * the app's package id, and that the splash is finishing.
 */
package co.galtefen.alsma.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A4: the server announces a release with a greater major version; the splash stops at the update
 * dialog and never opens the app, and "Update" leads to the store page of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundForcedUpdateTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void greaterMajorVersionHoldsTheSplashAtTheUpdateDialog() throws Exception {
        // This must be set before the splash is built, so the first server answer the splash
        // receives already carries this version.
        app.server().setAndroidVersion("10.0.0");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AuthActivity splash = Robolectric.buildActivity(AuthActivity.class, launch).setup().get();

        // Polls until a dialog is both present and showing; before the splash gets its answer, the
        // latest dialog can be null.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.findText(dialog.getWindow().getDecorView(), "A new version of the app is required. Please update."));
        // A null next started activity means nothing was launched behind the dialog up to this
        // point.
        assertNull("the app must not open", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the ending of the link, the package id, is checked, so the store's scheme and host
        // can change without failing the test. The message argument prints the actual link on
        // failure.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=co.galtefen.localogyplace19"));
        assertTrue(splash.isFinishing());
    }
}
