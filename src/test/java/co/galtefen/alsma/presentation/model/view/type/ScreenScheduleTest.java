package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.chat.ChatTestSteps;
import co.galtefen.alsma.presentation.view.DayAgendaView;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal schedule (view 1201): the list from today shows the view's events and the person's
 * own stored schedule items (the server's "Dentist") by day, each at its time; its add opens the
 * form for a new plan; by the hour, an event inside a longer one shows beside it and opens on a tap.
 * An agenda event added with all its sessions is stored and shows in My
 * schedule on its day, and as added on the agenda loaded again; with the calendar allowed, the
 * calendar picked in the choice that follows gets the event in its zone, and the choice closes when
 * the screen goes. The server gives the planner two events a page: the list loads the later page too,
 * each event once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenScheduleTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void dayAgendaShowsTodaysScheduledEvent() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Day planner")));

        AppRun.waitForText(main, "Today");
        AppRun.waitForText(main, "Yoga class");
        AppRun.waitForText(main, "Book club");
        // the events by day from today, each at its own time: today 12:00, in two days 18:00
        List<String> texts = new ArrayList<>();
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            texts.add(text.replaceAll("\\h", " "));
        }
        assertEquals(texts.indexOf("Yoga class") - 2, texts.indexOf("12:00 PM"));
        assertEquals(texts.indexOf("Book club") - 2, texts.indexOf("6:00 PM"));
        assertTrue(texts.indexOf("Yoga class") < texts.indexOf("Book club"));
        // the stored item in two days at 8:30, on the day of the book club (no day between them)
        assertEquals(texts.indexOf("Dentist") - 2, texts.indexOf("8:30 AM"));
        assertEquals(texts.indexOf("Dentist") + 3, texts.indexOf("Book club"));

        AppRun.drawPng(main.getWindow().getDecorView(), "day-planner");

        // the planner's add opens the form for a new plan
        AppRun.tap(main.findViewById(R.id.addEvent));
        AppRun.waitForText(main, "New plan");
        AppRun.waitForText(main, "What");
    }

    @Test
    public void dayAgendaOpensTheShortEventInsideALongOne() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Day planner")));
        AppRun.waitForText(main, "Market day");
        AppRun.waitForText(main, "Yoga class");

        // today by the hour: the market day, 11:00 to 15:00, with the yoga class, 12:00 to 13:00, beside it
        AppRun.tap(main.findViewById(R.id.agendaBtn));
        DayAgendaView[] agenda = new DayAgendaView[1];
        AppRun.waitFor(() -> (agenda[0] = AppRun.findView(main.getWindow().getDecorView(), DayAgendaView.class)) != null
                && agenda[0].getWidth() > 0);
        AppRun.drawPng(agenda[0], "day-planner-hours");

        // a tap on the right part of the 12:30 row opens the yoga class
        float hour = main.getResources().getDimension(R.dimen.day_agenda_hour_cell_height);
        float x = agenda[0].getWidth() * 0.85f;
        float y = main.getResources().getDimension(R.dimen.day_agenda_hour_cell_padding) * 2 + hour * 12.5f;
        long now = SystemClock.uptimeMillis();
        agenda[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        agenda[0].dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        View plan = AppRun.waitForScreen(main, "1206").getView();
        AppRun.waitFor(() -> AppRun.findText(plan, "Yoga class") != null);
        assertNull(AppRun.findText(plan, "Market day"));
    }

    @Test
    public void addAllOnAnAgendaEventShowsItInMySchedule() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "Agenda"));
        AppRun.waitForText(main, "Summer fair");
        // the event's add-to-my-schedule control asks for the event alone or with all its sessions
        View going = AppRun.waitForText(main, "Going");
        assertTrue(going.getWidth() > 0);
        AppRun.tap(going);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add all to agenda"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject[] stored = new JsonObject[1];
        AppRun.waitFor(() -> {
            for (JsonElement item : app.server().schedule(SessionManager.getSessionId())) {
                if (item.getAsJsonObject().has("event_id") && item.getAsJsonObject().get("event_id").getAsString().equals("5001")) {
                    stored[0] = item.getAsJsonObject();
                }
            }
            return stored[0] != null;
        });
        assertEquals("Summer fair", stored[0].get("name").getAsString());
        assertEquals(today + "T09:00:00Z", stored[0].get("start_dt").getAsString());
        assertTrue(stored[0].get("include_sub_events").getAsBoolean());
        AppRun.drawPng(main.getWindow().getDecorView(), "agenda-added-to-schedule");

        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "My schedule")));
        AppRun.waitForText(main, "Summer fair");
        AppRun.drawPng(main.getWindow().getDecorView(), "my-schedule-added");
        List<String> texts = new ArrayList<>();
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            texts.add(text.replaceAll("\\h", " "));
        }
        // under today's day, from its start time
        String day = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US).format(new Date());
        assertEquals(texts.indexOf("Summer fair") - 3, texts.indexOf(day));
        assertEquals(texts.indexOf("Summer fair") - 2, texts.indexOf("9:00 AM"));

        // the agenda loaded again shows the event as already added
        AppRun.tap(AppRun.waitForText(main, "Agenda"));
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "Going") != null
                && ((Checkable) AppRun.findText(main.getWindow().getDecorView(), "Going")).isChecked());
    }

    @Test
    public void addAllOnAnAgendaEventPutsItInThePickedCalendarInItsZone() throws Exception {
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        Dialog choice = calendarChoice(ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass"));
        AppRun.tap(AppRun.findText(choice.getWindow().getDecorView(), "OK"));
        AppRun.waitFor(() -> !calendar.events.isEmpty());
        assertEquals("Summer fair", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // the calendar reads the event's zone by its id
        String zone = calendar.events.get(0).getAsString(CalendarContract.Events.EVENT_TIMEZONE);
        assertTrue(zone, Arrays.asList(TimeZone.getAvailableIDs()).contains(zone));
    }

    @Test
    public void calendarChoiceClosesWhenTheScreenGoes() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ActivityController<MainActivity> main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass");
        Dialog choice = calendarChoice(main);
        main.pause().stop().destroy();
        AppRun.waitFor(() -> !choice.isShowing());
    }

    /** With the calendar allowed, adds the agenda's Summer fair with all its sessions; returns the calendar choice that follows. */
    private Dialog calendarChoice(ActivityController<MainActivity> controller) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MainActivity main = controller.get();
        AppRun.tap(AppRun.waitForText(main, "Agenda"));
        AppRun.waitForText(main, "Summer fair");
        AppRun.tap(AppRun.waitForText(main, "Going"));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add all to agenda"));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose calendar") != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.findText(choice.getWindow().getDecorView(), "Home") != null);
        return choice;
    }

    /** The device's calendar, which Robolectric has not: one calendar, Home, and the events added to it. */
    public static class DeviceCalendar extends ContentProvider {
        final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.IS_PRIMARY});
            calendars.addRow(new Object[]{1L, "Home", 1});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                events.add(values);
            }
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void plannerListLoadsTheLaterPageOnce() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Day planner")));
        View row = AppRun.waitForText(main, "Yoga class");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // scrolled to its end, the list shows the second page's events, each once
        RecyclerView list = (RecyclerView) row;
        AppRun.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            List<String> texts = AppRun.texts(list);
            return Collections.frequency(texts, "Book club") == 1 && Collections.frequency(texts, "Dentist") == 1;
        });
    }
}
