/*
 * Builds the dialog view for view id "1002" as a menu presenter would and checks that it becomes
 * an AppModeDialogFragment. That dialog must list "Organizer mode" loaded from the server. The
 * view info is fetched blocking through the SDK, and provideView gets empty Parameters and a null
 * second argument. The fragment is added to MainActivity with no tag.
 */
package co.galtefen.alsma.presentation.fragment.auth;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.universal.AppModeDialogFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * App mode selection (job 15): the dialog view named application_mode_selection_dialog opens as
 * the mode dialog, which loads its inner view of modes from the server.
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
        // commitAllowingStateLoss does not throw when the activity's state has already been saved.
        main.getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();

        // The type check sits inside the wait, so a fragment of another type makes the wait fail
        // rather than the cast throw. getDialog() stays null until the fragment has created its
        // dialog.
        AppRun.waitFor(() -> dialog instanceof AppModeDialogFragment && ((DialogFragment) dialog).getDialog() != null
                && AppRun.findText(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), "Organizer mode") != null);
    }
}
