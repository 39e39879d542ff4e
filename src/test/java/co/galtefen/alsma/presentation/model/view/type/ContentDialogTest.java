/*
 * Opens a dialog-type menu entry and checks that a dialog window appears and shows the view's
 * text. It waits first for any showing dialog and then for the text inside it, since the fields
 * may arrive after the dialog has opened.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A menu item whose view is a dialog view (More, "Opening hours") opens it as a dialog over the
 * screen, showing the view's fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentDialogTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void dialogViewOpensAsADialogWithItsFields() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        // The entry may lie outside the visible strip, so it is scrolled into view before the tap.
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Opening hours")));

        // The latest dialog stays null until some dialog has been shown, hence the null check
        // before isShowing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        // The text must match in full.
        AppRun.waitFor(() -> AppRun.findText(shown, "Open Monday to Saturday, 9:00 to 18:00.") != null);
        assertNotNull(shown);
        assertTrue(dialog.isShowing());
    }
}
