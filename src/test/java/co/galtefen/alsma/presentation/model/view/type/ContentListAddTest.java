/*
 * Opens the Places list's add form, tries to save it empty, and checks the dialog that reports the
 * missing name. It then fills a name, picks a kind from its selection list, takes today as the
 * date, and answers the photo chooser with a PNG file written to the cache. After Save it waits
 * for the new row and finds the new record among the server's "150" records. It checks the stored
 * kind id, the date string, and that the photo's file exists, then opens the row to see the kind.
 * Photo permissions are granted before the photo field is tapped.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The add button of the "Places" list opens the place form for a new place with Save in its
 * toolbar. Saving with the required name empty shows the name's message and leaves the form open.
 * With a name, a kind picked from its list (Select), today as its date and a photo from the
 * gallery, the new place joins the list and the server holds all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentListAddTest {

    /**
     * Supplies launch() and server() to the test.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void addButtonOpensTheFormAndTheSavedItemJoinsTheList() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        // The add button is looked up from the activity root, so the first add_btn in its tree is
        // tapped.
        AppRun.tap(main.findViewById(R.id.add_btn));
        // "Open since" showing means the add form is up.
        AppRun.waitForText(main, "Open since");
        AppRun.tap(AppRun.findText(screen, "Save"));
        // The latest dialog is the one the failed save opened.
        Dialog message = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.findText(message.getWindow().getDecorView(), "Name is mandatory"));
        message.dismiss();
        // The form must still be open after the dialog is dismissed.
        assertNotNull(AppRun.findText(screen, "Save"));

        nameField(screen).setText("Tea Garden");
        // the kind: its list opens to pick from, Select brings the pick back
        AppRun.tap(byHint(screen, "Type here"));
        AppRun.waitForText(main, "Select");
        // Taps the first child of the row holding "Outdoors", not the label itself.
        AppRun.tap(((ViewGroup) AppRun.waitForText(main, "Outdoors").getParent()).getChildAt(0));
        AppRun.tap(AppRun.findText(screen, "Select"));
        // Select gone while "Outdoors" shows means the pick came back to the form.
        AppRun.waitFor(() -> AppRun.findText(screen, "Select") == null && AppRun.findText(screen, "Outdoors") != null);
        // the date: a tap on it takes today
        AppRun.tap(byHint(screen, "Select date"));
        // the photo: the gallery's answer to the chooser
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the photo field lies below the fold of the form: the user scrolls down to it
        AppRun.tap(AppRun.scrollIntoView(AppRun.findText(screen, "Photo")));
        // Robolectric records the chooser instead of starting it, so the test reads the recorded
        // intent here.
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Delivers RESULT_OK with the file URI as the chooser's answer to that same intent.
        Shadows.shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(main))));
        AppRun.drawPng(screen, "place-add");

        AppRun.tap(AppRun.findText(screen, "Save"));
        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null && AppRun.findText(screen, "Tea Garden") != null);
        JsonObject place = null;
        // The record whose JSON mentions "Tea Garden" is taken, and a later match replaces an
        // earlier one. If none matches, place stays null and the next line throws.
        for (Map.Entry<String, com.google.gson.JsonElement> record : app.server().records("150").entrySet()) {
            if (record.getValue().toString().contains("Tea Garden")) {
                place = record.getValue().getAsJsonObject();
            }
        }
        // The picked kind is stored by id.
        assertEquals("72", place.getAsJsonObject("kind").get("id").getAsString());
        // The expected date is today formatted with the app's own DateTimeUtils, so a run that
        // crosses midnight between the tap and this line would differ.
        assertEquals(DateTimeUtils.timestampToStringSimple(System.currentTimeMillis()), place.get("open_since").getAsString());
        // The photo record's id must name a file the server holds, so the picture was uploaded.
        assertTrue(app.server().hasFile(place.getAsJsonObject("photo").get("id").getAsString()));

        AppRun.tap(AppRun.findText(screen, "Tea Garden"));
        // Opening the new row shows the kind that was saved with it.
        AppRun.waitForText(main, "Outdoors");
    }

    /** The form's first text field: the list's search field comes before it. */
    private static EditText nameField(View screen) {
        EditText search = screen.findViewById(R.id.search_text_area);
        // Focusables come in forward focus order, and isShown also requires every ancestor to be
        // visible.
        for (View view : screen.getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof EditText && view != search && view.isShown()) {
                return (EditText) view;
            }
        }
        return null;
    }

    /** The visible text (not a text field) showing the hint while it is empty. */
    private static TextView byHint(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf turns a missing hint into the text "null", so a view without a hint does
        // not match an ordinary hint. EditText views are excluded, so only display texts match.
        if (view instanceof TextView && !(view instanceof EditText) && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture in the app's cache, as the gallery would hand it over. */
    private static File photo(Activity activity) throws Exception {
        // The same cache file is overwritten on each run.
        File file = new File(activity.getCacheDir(), "garden.png");
        // A 40 by 30 pixel bitmap filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3a8f3a);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
