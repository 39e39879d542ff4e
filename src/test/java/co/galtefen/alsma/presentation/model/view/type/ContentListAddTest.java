package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The add button of an editable list (More, "Suggestions") opens the list's form for a new item
 * with Save in its toolbar. Saving with the required name empty shows the name's message and
 * leaves the form open; with the name filled in, the new item shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentListAddTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void addButtonOpensTheFormAndTheSavedItemJoinsTheList() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.waitForText(main, "Suggestions"));
        AppRun.waitForText(main, "Old Mill");

        AppRun.tap(main.findViewById(R.id.add_btn));
        AppRun.waitForText(main, "Description");
        AppRun.tap(AppRun.findText(screen, "Save"));
        Dialog message = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.findText(message.getWindow().getDecorView(), "Name is mandatory"));
        message.dismiss();
        assertNotNull(AppRun.findText(screen, "Save"));

        nameField(screen).setText("Tea Garden");
        AppRun.tap(AppRun.findText(screen, "Save"));

        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null && AppRun.findText(screen, "Tea Garden") != null);
        List<String> texts = AppRun.texts(screen);
        assertEquals(List.of("Old Mill", "Tea Garden"), texts.subList(texts.indexOf("Old Mill"), texts.indexOf("Old Mill") + 2));
    }

    /** The form's first text field: the list's search field comes before it. */
    private static EditText nameField(View screen) {
        EditText search = screen.findViewById(R.id.search_text_area);
        EditText found = null;
        for (View view : screen.getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof EditText && view != search && view.isShown() && found == null) {
                found = (EditText) view;
            }
        }
        return found;
    }
}
