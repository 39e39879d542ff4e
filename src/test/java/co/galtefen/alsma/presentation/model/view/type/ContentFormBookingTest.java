package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * "Bookings" (under More) lists boat bookings. In the stored booking's form and its edit form the
 * picked berth (East quay) draws apart from the others with a text colour of its own; Save keeps
 * it. The list's add button opens a new booking, which is stored with its (mandatory) rating.
 * The "Sea Swallow crew" row opens a form whose mandatory Crew list holds a member: its Send
 * button sends the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentFormBookingTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void pickedBerthShowsAndStaysAndANewBookingIsStoredWithItsRating() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Bookings")));
        AppRun.tap(AppRun.waitForText(main, "Sea Swallow"));
        AppRun.waitForText(main, "East quay");
        AppRun.drawPng(screen, "booking-view");
        View viewed = last(screen, "East quay");
        AppRun.tap(toolbarImage(screen, R.drawable.ic_edit));
        AppRun.waitForText(main, "Save");
        // the edit form shows its fields once they have come from the server
        AppRun.waitFor(() -> last(screen, "East quay") != viewed);
        AppRun.drawPng(screen, "booking-edit");

        // the edit form lies over the form: its buttons are the last ones drawn
        TextView east = (TextView) last(screen, "East quay");
        int picked = color(east);
        assertNotEquals(picked, east.getCurrentTextColor());
        assertNotEquals(color((TextView) last(screen, "South dock")), picked);
        AppRun.tap(AppRun.findText(screen, "Save"));
        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null);
        assertEquals("east_quay", app.server().records("1521").getAsJsonObject("1523").get("berth").getAsString());

        AppRun.tap(AppRun.findText(screen, "Back"));
        AppRun.tap(AppRun.waitForScreen(main, "1520").getView().findViewById(R.id.add_btn));
        AppRun.waitForText(main, "Save");
        AppRun.waitFor(() -> lastView(screen, R.id.ratings) != null);
        field(screen).setText("Marlin");
        View stars = lastView(screen, R.id.ratings);
        touch(stars, stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.7f);
        AppRun.drawPng(screen, "booking-new");
        AppRun.tap(AppRun.findText(screen, "Save"));
        AppRun.waitFor(() -> AppRun.findText(screen, "Save") == null && AppRun.findText(screen, "Marlin") != null);
        JsonObject booking = null;
        for (Map.Entry<String, JsonElement> record : app.server().records("1521").entrySet()) {
            if (record.getValue().toString().contains("Marlin")) {
                booking = record.getValue().getAsJsonObject();
            }
        }
        assertEquals(4, booking.getAsJsonObject("rating").get("user_value").getAsInt());
    }

    @Test
    public void aCrewFormWithItsMandatoryCrewListedIsSent() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Bookings")));
        AppRun.tap(AppRun.waitForText(main, "Sea Swallow crew"));
        // the mandatory Crew list of the form holds Ada Lind
        AppRun.waitForText(main, "Ada Lind");
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Send")));

        AppRun.waitFor(() -> app.server().records("1530").getAsJsonObject("1533").has("updated_dt"));
    }

    private static int color(TextView button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    /** A finger put down and lifted at x on the view's middle line. */
    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    /** The last visible text view showing the text. */
    private static View last(View view, String text) {
        View found = null;
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = last(((ViewGroup) view).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The last visible view with the id. */
    private static View lastView(View view, int id) {
        View found = null;
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = lastView(((ViewGroup) view).getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The new booking's first text field, its boat: the list's search field comes before it. */
    private static EditText field(View screen) {
        EditText search = screen.findViewById(R.id.search_text_area);
        for (View view : screen.getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof EditText && view != search && view.isShown()) {
                return (EditText) view;
            }
        }
        return null;
    }

    /** The toolbar button showing the drawable. */
    private static View toolbarImage(View view, int drawable) {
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
