/*
 * Checks how agenda and schedule times convert between the server's text forms and milliseconds.
 * setUp fixes the default time zone to America/New_York, so any result that depended on the device
 * zone would fail. It also initialises AbsContext and SessionManager before AlsmSchedule is used.
 * tearDown restores both the zone and the locale, because one test changes the locale.
 */
package co.galtefen.alsma.data.models.schedule;

import static org.junit.Assert.assertEquals;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.model.agenda.TwoLevelsAgendaItem;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Agenda and schedule times as the server writes them and as the app sends them back. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleServerDatesTest {

    private static final long MOMENT = 1614834367000L; // 2021-03-04 05:06:07 UTC

    private TimeZone mDeviceTimeZone;
    private Locale mDeviceLocale;

    @Before
    public void setUp() {
        mDeviceTimeZone = TimeZone.getDefault();
        mDeviceLocale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        AbsContext.initialize(RuntimeEnvironment.getApplication());
        SessionManager.initialize();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDeviceTimeZone);
        Locale.setDefault(mDeviceLocale);
    }

    @Test
    public void zonedAgendaTimeIsSentToTheScheduleInUtc() {
        // from_dt uses an offset without a colon, while to_dt uses a space instead of T and an
        // offset with a colon; both forms must parse.
        TwoLevelsAgendaItem item = new Gson().fromJson("{\"id\":\"5\",\"event_tz\":\"+03:00\","
                + "\"from_dt\":\"2021-03-04T08:06:07+0300\",\"to_dt\":\"2021-03-04 09:06:07+03:00\"}", TwoLevelsAgendaItem.class);

        AlsmRequestSchedule request = AlsmSchedule.createFromSchedulable(item, false, 1);

        assertEquals(MOMENT, item.getFromDt().getTimeInMillis());
        // Taking three hours off 08:06:07 at +03:00 gives 05:06:07 in UTC, and the end time of
        // 09:06:07 at +03:00 gives 06:06:07.
        assertEquals("2021-03-04T05:06:07Z", request.start_dt);
        assertEquals("2021-03-04T06:06:07Z", request.end_dt);
    }

    @Test
    public void scheduleTimeRoundTripsThroughTheServerForm() {
        AlsmSchedule schedule = AlsmSchedule.create();

        schedule.setStartDate(MOMENT);

        // The same instant must give the same UTC text as the agenda path, and must read back to
        // the same millisecond value.
        assertEquals("2021-03-04T05:06:07Z", schedule.getFromDateString());
        assertEquals(MOMENT, schedule.getFromCalendar().getTimeInMillis());
    }

    @Test
    public void scheduleTimeGoesToTheServerInAsciiDigitsOnAnArabicDevice() {
        // With an Arabic default locale, a formatter that follows the locale could write non-ASCII
        // digits, but the form sent to the server must still use 0-9.
        Locale.setDefault(new Locale("ar"));
        AlsmSchedule schedule = AlsmSchedule.create();

        schedule.setStartDate(MOMENT);

        assertEquals("2021-03-04T05:06:07Z", schedule.build().start_dt);
    }
}
