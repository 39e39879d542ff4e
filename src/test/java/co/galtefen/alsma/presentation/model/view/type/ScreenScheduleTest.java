package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The personal schedule (view 1201): the list from today shows the view's events and the person's
 * own stored schedule items (the server's "Dentist") by day, each at its time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenScheduleTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void dayAgendaShowsTodaysScheduledEvent() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        main.showScreen("1201", Parameters.newBuilder().build());

        AppRun.waitForText(main, "Today");
        AppRun.waitForText(main, "Yoga class");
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
    }
}
