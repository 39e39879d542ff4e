/*
 * Five tests drive the running app through a place's view form, its edit form, deletion, a
 * suggestion sent from a list, and a switch kept through a network drop. Each test starts from a
 * fresh launch and searches the activity's decor view. The private helpers all walk the view tree
 * depth-first: after reads the text that follows a label in AppRun.texts order, lastView keeps the
 * last visible match of an id, field returns the first visible EditText holding a given text, and
 * toolbarImage returns the first ImageView showing a drawable resource. The stored outcome is then
 * read back from app.server().records, keyed by a screen string and a record key.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

/**
 * A place's form (a row of "Places") shows Back and edit in its toolbar and the time the place
 * opens at; edit opens the place's fields, the toolbar's Save stores them, and the form and then
 * the list show the new name. The edit form's Delete removes the place from the list, which stays
 * open. The add button of "Suggestions" (under More) opens the "Suggest a place" form over the list;
 * its Send button stores the suggestion and goes back to the list, which shows it. A switch turned
 * on in the edit form stays on when the network drops and returns, and Save stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentFormTest {

    /**
     * Supplies launch() and server() to every test in this class.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void editAndSaveChangeTheFormAndTheList() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe"));
        AppRun.waitForText(main, "Coffee and cakes by the square.");
        assertNotNull(AppRun.findText(screen, "Back"));
        // the place opens at 06:30 UTC on its day (today), shown in the device's zone
        long opensAt = LocalDate.now(ZoneOffset.UTC).atTime(6, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        String time = DateUtils.formatDateTime(main, opensAt, DateUtils.FORMAT_SHOW_TIME);
        // The expected text is the date part, with the weekday and month abbreviated and the year
        // shown, then one space, then the time-only string from the line above.
        String opensAtText = DateUtils.formatDateTime(main, opensAt, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH) + " " + time;
        // after returns the text that directly follows the "Opens at" label, or null when the
        // label is missing or is the last text.
        assertEquals(opensAtText, after(AppRun.texts(screen), "Opens at"));
        AppRun.drawPng(screen, "form-view");

        // The edit button is found by the drawable resource its image was created from, not by its
        // text.
        AppRun.tap(toolbarImage(screen, R.drawable.ic_edit));
        AppRun.waitForText(main, "Save");
        // The edit form shows the opening time on its own, formatted with only FORMAT_SHOW_TIME.
        AppRun.waitForText(main, time);
        // Scrolls the edit form down to Delete before the screenshot is drawn.
        AppRun.scrollIntoView(AppRun.waitForText(main, "Delete"));
        AppRun.drawPng(screen, "form-edit");
        // The name field is the visible EditText whose text is still exactly "Corner Cafe".
        field(screen, "Corner Cafe").setText("Corner Coffee House");
        AppRun.tap(AppRun.findText(screen, "Save"));

        // the form again, showing the stored name under its label
        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null && "Corner Coffee House".equals(after(AppRun.texts(screen), "Name")));
        // The opening time must come through the save unchanged.
        assertEquals(opensAtText, after(AppRun.texts(screen), "Opens at"));
        AppRun.tap(AppRun.findText(screen, "Back"));
        // The "Name" label being gone and the last list row being shown together mean the list is
        // back on screen.
        AppRun.waitFor(() -> AppRun.findText(screen, "Name") == null && AppRun.findText(screen, "Saturday Market") != null);
        // The first four texts on screen are the list rows in order, with the edited name taking
        // the first row's place. subList throws if fewer than four texts are shown.
        assertEquals(List.of("Corner Coffee House", "River Park", "Town Museum", "Saturday Market"), AppRun.texts(screen).subList(0, 4));
    }

    @Test
    public void aClearedDateIsStoredEmpty() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe"));
        AppRun.waitForText(main, "Coffee and cakes by the square.");
        AppRun.tap(toolbarImage(screen, R.drawable.ic_edit));
        AppRun.waitForText(main, "Save");
        // the clear button of the edit form's one date, "Open since" (the place's form shows none),
        // shown once the form's fields have come from the server
        View[] clear = new View[1];
        // The lambda cannot assign a local variable, so a one-element array carries the found view
        // out of it. lastView keeps the last visible view with this id in tree order.
        AppRun.waitFor(() -> (clear[0] = lastView(screen, R.id.clear)) != null);
        AppRun.tap(clear[0]);
        AppRun.tap(AppRun.findText(screen, "Save"));

        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null);
        // getAsString only succeeds when the stored field is present and holds a string, so this
        // checks that an empty string is stored, not that the field is absent.
        assertEquals("", app.server().records("150").getAsJsonObject("1001").get("open_since").getAsString());
    }

    @Test
    public void deleteRemovesThePlaceAndStaysInTheApp() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "River Park"));
        AppRun.waitForText(main, "Paths along the river, open all day.");
        AppRun.tap(toolbarImage(screen, R.drawable.ic_edit));
        // Delete lies below the edit form's fold: the user scrolls the form down to it
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Delete")));

        // River Park gone while Town Museum still shows means the list is back without the deleted
        // row.
        AppRun.waitFor(() -> AppRun.findText(screen, "River Park") == null && AppRun.findText(screen, "Town Museum") != null);
        // Deleting the place must not finish the activity.
        assertFalse(main.isFinishing());
        assertEquals(null, AppRun.findText(screen, "Delete"));
    }

    @Test
    public void suggestionSentFromTheListStaysOnTheList() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        // the tab strip scrolled to the tab, as a swipe does
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Suggestions")));
        // An existing suggestion row shows that the list has loaded.
        AppRun.waitForText(main, "Old Mill");
        // The add button is looked up inside the "1102" screen's view, so another screen's add_btn
        // cannot be tapped.
        AppRun.tap(AppRun.waitForScreen(main, "1102").getView().findViewById(R.id.add_btn));
        AppRun.waitForText(main, "Send");
        // With "" as the text, field returns the first visible empty EditText in the "1101" form.
        field(AppRun.waitForScreen(main, "1101").getView(), "").setText("Old Bridge");
        AppRun.drawPng(screen, "suggest-form");
        AppRun.tap(AppRun.findText(screen, "Send"));

        // Send gone while the new suggestion shows means the form closed and the list has
        // reloaded.
        AppRun.waitFor(() -> AppRun.findText(screen, "Send") == null && AppRun.findText(screen, "Old Bridge") != null);
        assertFalse(main.isFinishing());
        // The earlier suggestion stays alongside the new one.
        assertNotNull(AppRun.findText(screen, "Old Mill"));
        // The check searches the whole serialized JSON of the "1101" records, so it holds whatever
        // key the new record has.
        assertTrue(app.server().records("1101").toString().contains("Old Bridge"));
        AppRun.drawPng(screen, "suggest-sent");
    }

    @Test
    public void aSwitchTurnedOnBeforeTheNetworkReturnsIsSaved() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "River Park"));
        AppRun.waitForText(main, "Paths along the river, open all day.");
        AppRun.tap(toolbarImage(screen, R.drawable.ic_edit));
        AppRun.waitForText(main, "Save");
        // River Park is not visited yet: the user marks it, once the form's fields have come from
        // the server
        AppRun.waitFor(() -> AppRun.findView(screen, Switch.class) != null);
        // findView returns the edit form's Switch, the only one the test expects on screen.
        Switch visited = AppRun.findView(screen, Switch.class);
        AppRun.tap(visited);
        // The switch must be on before the network changes, so the value checked at the end comes
        // from this tap.
        assertTrue(visited.isChecked());
        // the network drops and returns (after the current state, announced first): the edit form
        // loads the place again
        setConnected(main, true);
        setConnected(main, false);
        setConnected(main, true);
        // Save showing again means the edit form is on screen after the reload.
        AppRun.waitFor(() -> AppRun.findText(screen, "Save") != null);
        // Forty rounds of idling the main looper with 25 ms sleeps, about one second in total, let
        // work finishing off the main thread post its results before Save is tapped.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        AppRun.tap(AppRun.findText(screen, "Save"));

        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null);
        // The stored record of the place must have visited set to true, so the tapped switch
        // survived the reload.
        assertTrue(app.server().records("150").getAsJsonObject("1002").get("visited").getAsBoolean());
    }

    /** The device's network goes down or comes back, and Android announces the change. */
    private static void setConnected(Context context, boolean connected) {
        // The shadow's active network is replaced: Wi-Fi type, subtype 0, available, and connected
        // or disconnected as asked.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The state is set before the broadcast, so a receiver that reads the active network on
        // this broadcast sees the new state.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast now, so each call's state is handled before the next call
        // replaces it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The text just after the first occurrence of label, or null. For example, ["Name", "Corner
     * Cafe"] with "Name" gives "Corner Cafe", and ["Name"] gives null.
     */
    private static String after(List<String> texts, String label) {
        int at = texts.indexOf(label);
        return at < 0 || at + 1 >= texts.size() ? null : texts.get(at + 1);
    }

    /** The last visible view with the id. */
    private static View lastView(View view, int id) {
        View found = null;
        // A view that is GONE or INVISIBLE hides its whole subtree, even children marked VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = lastView(((ViewGroup) view).getChildAt(i), id);
                // A later match always replaces an earlier one, so among nested or sibling matches
                // the last in pre-order wins. For example, with two clear buttons the second one
                // is returned.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The visible text field holding the text. */
    private static EditText field(View view, String text) {
        // Unlike lastView, this returns the first match found depth-first.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the Editable directly. An empty text matches any visible
        // empty field.
        if (view instanceof EditText && text.contentEquals(((EditText) view).getText())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The toolbar button showing the drawable. */
    private static View toolbarImage(View view, int drawable) {
        // There is no visibility check here: the first ImageView in depth-first order whose
        // drawable was created from the resource is returned, wherever it sits in the tree. Views
        // with no drawable are skipped.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = toolbarImage(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
