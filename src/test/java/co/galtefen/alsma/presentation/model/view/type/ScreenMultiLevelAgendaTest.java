/*
 * Both tests sign in through ChatTestSteps, and the schedule check later reads that session back
 * with SessionManager.getSessionId. The first test opens Garden days from the More tab, normalises
 * the window's texts, and matches each 10:00 session to the time line just before it. It then taps
 * a talk's schedule control and polls the test server's schedule for that talk. The second test
 * taps the first day and collects texts only from the day screen, which it finds by climbing from
 * that screen's Back button.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.galtefen.R;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.chat.ChatTestSteps;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The multi-level agenda "Garden days" (view 1320): days, their sessions and the sessions' talks,
 * each with its own time; two sessions of the first day start at 10:00, and one of them carries
 * only its parent_id. Going on a talk stores it in the person's schedule. A day opens the agenda
 * of that day, its sessions with their talks nested under them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenMultiLevelAgendaTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void showsSameTimeSessionsWithTimesAndStoresGoing() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Garden days")));
        AppRun.waitForText(main, "Seed swap");
        AppRun.drawPng(main.getWindow().getDecorView(), "multi-level-agenda");
        List<String> texts = new ArrayList<>();
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            // \h matches any horizontal whitespace, so narrow or no-break spaces that time
            // formatting may put before AM or PM become plain spaces and the strings below compare
            // equal.
            texts.add(text.replaceAll("\\h", " "));
        }
        // The prefix is today's date in Locale.US and ends in a comma and a space, so each time
        // range appends straight to it.
        String day = new SimpleDateFormat("EEE, MMM d, yyyy, ", Locale.US).format(new Date());
        // both sessions of 10:00 under the first day, each under its own time line, before the second day
        assertEquals(texts.indexOf("Seed swap") - 1, texts.indexOf(day + "10:00 AM – 12:00 PM"));
        assertEquals(texts.indexOf("Pond tour") - 1, texts.indexOf(day + "10:00 – 11:30 AM"));
        assertTrue(texts.indexOf("Pond tour") < texts.indexOf("Second garden day"));

        // Going on a talk stores it in the person's schedule
        View row = (View) AppRun.findText(main.getWindow().getDecorView(), "Saving tomato seeds").getParent();
        // The schedule control sits in the talk's row, which is the text's parent.
        AppRun.tap(row.findViewById(R.id.schedulabeImageClickArea));
        AppRun.waitFor(() -> {
            for (JsonElement item : app.server().schedule(SessionManager.getSessionId())) {
                // The talk counts as stored once an entry with event_id 1325 appears. Polling
                // allows for the request taking time to reach the server.
                if (item.getAsJsonObject().has("event_id") && item.getAsJsonObject().get("event_id").getAsString().equals("1325")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aDayOpensWithItsSessionsNested() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Garden days")));
        // the first day opens the agenda for that day: its sessions, each with its talk under it
        AppRun.tap(AppRun.waitForText(main, "First garden day"));
        // the day's screen: the one under its Back button, once its rows are in
        View back = AppRun.waitForText(main, "Back");
        View[] day = {back};
        AppRun.waitFor(() -> {
            // Each poll climbs again from Back, because rows that arrive later may change which
            // ancestor first holds Frogs and newts.
            day[0] = back;
            while (AppRun.findText(day[0], "Frogs and newts") == null && day[0].getParent() instanceof View) {
                day[0] = (View) day[0].getParent();
            }
            // The climb stops at the first ancestor containing the last talk, or at the root. The
            // day screen counts as found once that view does not also contain the second day's
            // title.
            return AppRun.findText(day[0], "Second garden day") == null;
        });
        AppRun.drawPng(screen, "multi-level-agenda-day");
        List<String> rows = new ArrayList<>();
        for (String text : AppRun.texts(day[0])) {
            // Only the sessions and talks are kept, so the time lines and other texts between them
            // do not affect the order check.
            if (Arrays.asList("Seed swap", "Saving tomato seeds", "Pond tour", "Frogs and newts").contains(text)) {
                rows.add(text);
            }
        }
        // Each talk follows its own session, which shows the talks nested under their sessions.
        assertEquals(Arrays.asList("Seed swap", "Saving tomato seeds", "Pond tour", "Frogs and newts"), rows);
    }
}
