/*
 * Builds a fixed calendar of Year, Month and Day nodes for 2015 through 2039 (YEAR_END is
 * exclusive) and answers lookups on it. The constructor fills every year up front. getMonths
 * flattens the years into one list, getMonthsByYear and getCurrentMonth find months, and
 * addAllEventsToMonth attaches schedules to a month's days. The lists handed out are the holder's
 * own, so changes made through them show up in later calls.
 */
package co.galtefen.alsma.presentation.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarHolder implements Parcelable {

    public List<Year> years = new ArrayList<>();

    private Month currentMonth;
    private static final int YEAR_START = 2015;
    private static final int YEAR_END = 2040;

    public CalendarHolder(Context context) {

        Calendar currentCalendar = Calendar.getInstance();

        // The array is indexed by 0-based month, so it needs at least 12 entries. Index 1 is never
        // read, because February is computed.
        int[] days_in_month = context.getResources().getIntArray(R.array.days_of_month);

        for (int year = YEAR_START; year < YEAR_END; year++) {
            Year y = new Year();
            y.id = year;

            for (int j = 0; j < 12; j++) {
                Month m = new Month();
                m.id = j;
                m.year = year;

                // day 0 resolves to the last day of the previous month
                currentCalendar.set(year, j, 0);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For the previous month's
                // last day, it equals the number of blank cells before day 1 in a Sunday-first
                // week, except Saturday, which needs none. Example: for January 2015, that day is
                // Wednesday 31 December 2014, so firstDay is 4.
                int firstDay = currentCalendar.get(Calendar.DAY_OF_WEEK);
                if (firstDay == 7) {
                    firstDay = 0;
                }
                int numberOfDays;
                if (j == 1) {
                    // Every year divisible by 4 within 2015 to 2039 is a leap year, so this test
                    // gives the correct length of February.
                    numberOfDays = year % 4 == 0 ? 29 : 28;
                } else {
                    numberOfDays = days_in_month[j];
                }
                for (int i = -firstDay; i < numberOfDays; i++) {
                    currentCalendar.set(year, j, i + 1);
                    // The value is shifted so that 0 is Sunday and 6 is Saturday.
                    int dayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                    Day d = new Day();
                    d.id = i + 1;
                    d.year = y.id;
                    d.month = m.id;
                    d.isTransparent = i < 0;
                    d.dayOfWeek = dayOfWeek;
                    // Ids of 0 or below are the leading cells from the previous month, so only
                    // days 1 to numberOfDays go into the month.
                    if (d.id > 0) {
                        m.items.add(d);
                    }
                }
                y.items.add(m);
            }
            years.add(y);
        }
    }

    protected CalendarHolder(Parcel in) {
        years = in.createTypedArrayList(Base.YEAR_CREATOR);
        currentMonth = in.readParcelable(Month.class.getClassLoader());
    }

    public ArrayList<Base> getMonths() {
        ArrayList<Base> months = new ArrayList<>();
        for (Year year : years) {
            // Each year contributes 15 entries: a Title with the year as its id, two empty Caps,
            // then its 12 months.
            months.add(Title.year(year.id));
            months.add(new Cap());
            months.add(new Cap());
            for (Object month : year.items) {
                months.add((Month) month);
            }
        }
        return months;
    }

    public List<? extends Base> getMonthsByYear(int year) {
        Year result = getYear(year);
        // A year outside the built range gives a fresh empty list, not null.
        if (result == null) {
            return new ArrayList<>();
        } else {
            return result.items;
        }
    }

    /**
     * Replaces each day's items with the schedules that touch that day, judged by the period of
     * each schedule's first subline, which must exist. A schedule starting before the day's
     * midnight is kept if it ends after that midnight. A schedule starting at or after midnight is
     * kept if it starts before 23:59:59 that day. Example: a 10:00 start on day 5 fails the first
     * test for day 5 but passes the second.
     */
    public static void addAllEventsToMonth(Month month, List<StructuredListItem> schedules) {
        Calendar calendar = new GregorianCalendar();
        for (Object monthItem : month.items) {
            Day day = (Day) monthItem;
            day.items.clear();
            // This zeroes the milliseconds, which set() leaves untouched, so the comparison point
            // is exactly midnight.
            calendar.setTimeInMillis(0);
            for (StructuredListItem item : schedules) {
                Calendar calendarFrom = item.getSublines().get(0).getPeriod().getFromCalendar();
                Calendar calendarTo = item.getSublines().get(0).getPeriod().getToCalendar();
                calendar.set(month.year, month.id, day.id, 0, 0, 0);
                if (calendarFrom.before(calendar)) {
                    if (calendarTo.after(calendar)) {
                        day.items.add(item);
                    }
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    if (calendarFrom.before(calendar)) {
                        day.items.add(item);
                    }
                }
            }
        }
    }

    /**
     * Month.id is 0-based like Calendar.MONTH, so the two compare directly. The result is empty
     * when the current year lies outside 2015 to 2039.
     */
    public Optional<Month> getCurrentMonth() {
        final Calendar instance = DateTimeUtils.getNewGMTCalendarInstance();
        final int year = instance.get(Calendar.YEAR);
        final int month = instance.get(Calendar.MONTH);
        if (currentMonth != null) {
            if (currentMonth.year == year && currentMonth.id == month) {
                return Optional.of(currentMonth);
            }
        }

        return Stream.of(getMonthsByYear(year))
                .filter(base -> base instanceof Month)
                .filter(month1 -> month1.id == month)
                .map(base -> (Month) base)
                .findFirst();
    }

    private Year getYear(int year) {
        for (Year current : years) {
            if (current.id == year) {
                return current;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(years);
        dest.writeParcelable(currentMonth, flags);
    }

    public static final Creator<CalendarHolder> CREATOR = new Creator<CalendarHolder>() {
        @Override
        public CalendarHolder createFromParcel(Parcel in) {
            return new CalendarHolder(in);
        }

        @Override
        public CalendarHolder[] newArray(int size) {
            return new CalendarHolder[size];
        }
    };

}
