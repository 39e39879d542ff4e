package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.fragment.universal.AppModeDialogFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * App mode selection (job 15): the dialog view named application_mode_selection_dialog opens as
 * the mode dialog, which loads its inner view of modes from the server and then hides its progress.
 * A load that fails after the app went to the background closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountAppModeTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void modeSelectionDialogShowsTheModesFromTheServer() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");

        // as a menu presenter opens a dialog view: the view type builds the dialog, which is added to the screen
        Fragment dialog = AlsmSDK.getInstance().getViewInfoByIdSingle("1002").toBlocking().value()
                .provideView(Parameters.newBuilder().build(), null);
        main.getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();

        AppRun.waitFor(() -> dialog instanceof AppModeDialogFragment && ((DialogFragment) dialog).getDialog() != null
                && AppRun.findText(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), "Organizer mode") != null);
    }

    @Test
    public void modesShownWithNoProgressLeftOverThem() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");

        Fragment dialog = AlsmSDK.getInstance().getViewInfoByIdSingle("1002").toBlocking().value()
                .provideView(Parameters.newBuilder().build(), null);
        main.getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        AppRun.waitFor(() -> ((DialogFragment) dialog).getDialog() != null
                && AppRun.findText(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), "Organizer mode") != null);

        // the progress shown while the modes loaded is gone once they show
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void aLoadFailingAfterTheAppWentAwayClosesTheDialog() throws Exception {
        ActivityController<MainActivity> activity = app.launch();
        MainActivity main = activity.get();
        AppRun.waitForText(main, "Corner Cafe");

        Fragment dialog = AlsmSDK.getInstance().getViewInfoByIdSingle("1002").toBlocking().value()
                .provideView(Parameters.newBuilder().build(), null);
        app.server().setAnswerDelay(1000);
        main.getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        AppRun.waitFor(() -> ((DialogFragment) dialog).getDialog() != null);
        // the user leaves the app while the modes load, and then the server is gone
        activity.pause().stop().saveInstanceState(new Bundle());
        app.server().stop();

        AppRun.waitFor(() -> !dialog.isAdded());
    }
}
