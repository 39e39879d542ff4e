/*
 * Both tests launch the app, open the Agenda tab and wait for a session text before reading the
 * screen. The first checks the event and the order of the sessions, then scrolls to reach a later
 * session. The second taps the chip for tomorrow and waits for the list to hold only that day's
 * session.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

/** The event agenda tab (two levels): the event and, under it, its sessions by day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenAgendaTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void agendaTabShowsEventWithItsSessions() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "Agenda"));

        AppRun.waitForText(main, "Brass band");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("Summer fair"));
        // The sessions are expected in order, with Opening above Brass band in the window's texts.
        assertTrue(texts.indexOf("Opening") < texts.indexOf("Brass band"));
        // the last session lies below the first screenful
        RecyclerView agenda = AppRun.findView(main.getWindow().getDecorView(), RecyclerView.class);
        // Each poll scrolls another 200 pixels, so the wait ends once the list has scrolled far
        // enough to bind the Cooking show row.
        AppRun.waitFor(() -> {
            agenda.scrollBy(0, 200);
            return AppRun.findText(agenda, "Cooking show") != null;
        });
    }

    @Test
    public void agendaDayChipPicksItsDay() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "Agenda"));
        AppRun.waitForText(main, "Brass band");

        // the fair's whole range, then a chip for each of its days: today and tomorrow
        ViewGroup chips = main.findViewById(R.id.predefined_filters_container);
        AppRun.waitFor(() -> chips.isShown() && chips.getChildCount() == 3);
        AppRun.drawPng(main.getWindow().getDecorView(), "agenda-day-chips");
        // The chip at index 2 is found by tomorrow's day of month, computed in UTC. It matches
        // only if the chips count days in UTC as well.
        AppRun.tap(AppRun.findText(chips.getChildAt(2), String.valueOf(LocalDate.now(ZoneOffset.UTC).plusDays(1).getDayOfMonth())));

        // Cooking show belongs to the second day and Brass band to the first, so both conditions
        // together show the list was narrowed to one day.
        AppRun.waitFor(() -> AppRun.findText(main.getWindow().getDecorView(), "Cooking show") != null
                && AppRun.findText(main.getWindow().getDecorView(), "Brass band") == null);
        AppRun.drawPng(main.getWindow().getDecorView(), "agenda-second-day");
    }
}
