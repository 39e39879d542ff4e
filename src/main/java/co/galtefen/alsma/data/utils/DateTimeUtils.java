/*
 * Converts between server time strings, Date objects and millisecond timestamps, and turns dates
 * into display text for chat day headers and board messages. Every parse and format builds a fresh
 * SimpleDateFormat through createFormat, which fixes Locale.US for the three server patterns and
 * applies either UTC or the device zone, as each method chooses. Server strings of mixed shape go
 * through parseServerDate, which normalizes them to one of two patterns before parsing. The day
 * arithmetic works on Calendar in the device zone, and clearTime gives the midnight the other
 * helpers compare against.
 */
package co.galtefen.alsma.data.utils;

import android.content.Context;
import android.text.format.DateUtils;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.SR;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Dates as the server writes and reads them, and as the app shows them.
 * The server sends UTC times as "yyyy-MM-dd'T'HH:mm:ss'Z'" and zoned times with an offset
 * ("+0300", "+03:00", "+03"), with 'T' or a space between date and time.
 */
public class DateTimeUtils {

    private static final String SERVER_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String SERVER_ZONED_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Fixed lengths in milliseconds (DAY is 86,400,000); the relative texts and isNow use them
     * directly rather than calendar fields.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The class keeps no state, so one shared instance serves all the instance methods.
     */
    private static final DateTimeUtils sInstance = new DateTimeUtils();

    public static DateTimeUtils getInstance() {
        return sInstance;
    }

    /**
     * Parses value with pattern, in the device's time zone when inDeviceTimeZone is true, in UTC
     * otherwise (so a literal 'Z' in the pattern reads a UTC time). Null when value is null or
     * does not match.
     */
    public Date parse(String value, String pattern, boolean inDeviceTimeZone) {
        return parse(value, pattern, inDeviceTimeZone ? TimeZone.getDefault() : UTC);
    }

    /**
     * Parses value with pattern in timeZone, the device's when null; null when it does not match.
     */
    public Date parse(String value, String pattern, TimeZone timeZone) {
        // A null value returns null without a log, and a mismatch logs a warning and also returns
        // null. Only ParseException is caught, so a malformed pattern still throws.
        if (value == null) {
            return null;
        }
        try {
            return createFormat(pattern, timeZone).parse(value);
        } catch (ParseException e) {
            Timber.w("Can't parse date %s with %s", value, pattern);
            return null;
        }
    }

    /**
     * The counterpart of parse(String, String, boolean).
     */
    public String formatWithPattern(Date date, String pattern, boolean inDeviceTimeZone) {
        return createFormat(pattern, inDeviceTimeZone ? TimeZone.getDefault() : UTC).format(date);
    }

    /**
     * Short weekday names, seven of them, starting with firstDayOfWeek (a Calendar day constant).
     */
    public String[] getWeekNamesOrdered(int firstDayOfWeek) {
        // The platform array is indexed by Calendar constants, SUNDAY 1 to SATURDAY 7, with index
        // 0 unused.
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            // Example: firstDayOfWeek MONDAY (2) gives index (1 + i) % 7 + 1, so i = 0 reads 2
            // (Monday) and i = 6 wraps to 1 (Sunday).
            names[i] = shortWeekdays[(firstDayOfWeek - Calendar.SUNDAY + i) % 7 + Calendar.SUNDAY];
        }
        return names;
    }

    /**
     * Title of the day group a chat message falls in: today, yesterday or the date.
     */
    public String getDateNameForChatMessage(Date date) {
        Context context = AbsContext.getInstance().getContext();
        // The start of today in device time; a date at or after it, including a future one, counts
        // as today.
        long dayStart = clearTime(System.currentTimeMillis());
        if (date.getTime() >= dayStart) {
            return App.getString(context, SR.today_text).toString();
        }
        // One fixed day before today's midnight marks the start of yesterday; anything older gets
        // the locale's date with the year.
        if (date.getTime() >= dayStart - DAY) {
            return App.getString(context, SR.yesterday_text).toString();
        }
        return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * How long ago a discussion board message was written: just now, minutes or hours within a
     * day, the date and time after that.
     */
    public String getRelativeTimeStringForDiscussionBoard(Date date) {
        Context context = AbsContext.getInstance().getContext();
        // A date in the future gives a negative gap and reads as just now.
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < MINUTE) {
            return App.getString(context, SR.just_now_text).toString();
        }
        if (ago < HOUR) {
            // Integer division drops the remainder: 150,000 ms gives 2 minutes, and 59 minutes 59
            // seconds still gives 59.
            return ago / MINUTE + " " + App.getString(context, SR.minutes_text);
        }
        if (ago < DAY) {
            // Likewise, 5 hours 59 minutes gives 5 hours; from 24 hours on, the full date and time
            // are shown.
            return ago / HOUR + " " + App.getString(context, SR.hours_text);
        }
        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    public static Calendar getNewGMTCalendarInstance() {
        // A calendar fixed to GMT, whatever the device zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }

    /**
     * The device-time midnight that starts the day of timestamp.
     */
    public static long clearTime(long timestamp) {
        // Uses the device zone, so the same instant can clear to different midnights on devices in
        // different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int currentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight of the given day in device time; month is zero-based as in Calendar.
     */
    public static long fullDateTimestamp(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Without clear, the hour, minute and second would keep the current time's values; month 0
        // is January.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static String fullDate(long timestamp) {
        return DateUtils.formatDateTime(AbsContext.getInstance().getContext(), timestamp,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * The seven days, Monday first, of the week that holds timestamp.
     */
    public static Date[] getWeekDays(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clearTime(timestamp));
        // Days back to Monday: Sunday (1) gives (1 - 2 + 7) % 7 = 6, Wednesday (4) gives 2 and
        // Monday gives 0.
        int shift = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -shift);
        Date[] days = new Date[7];
        for (int i = 0; i < 7; i++) {
            days[i] = calendar.getTime();
            // Calendar.add rolls over month and year ends, so the seven dates stay consecutive.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Calendar days from the day of `from` to the day of `to`, negative when `to` is earlier.
     */
    public static int getDayDiffs(long to, long from) {
        // Rounding absorbs days of 23 or 25 hours around clock changes, since 23 hours gives 0.96,
        // which rounds to 1. Example: 23:00 on one day to 01:00 on the next gives 1.
        return Math.round((clearTime(to) - clearTime(from)) / (float) DAY);
    }

    public static int getYearsDiffs(long to, long from) {
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(to);
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(from);
        // Compares the year fields only, so the last day of one year to the first day of the next
        // gives 1, though only one day has passed.
        return toCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR);
    }

    /**
     * Less than a minute away from now.
     */
    public static boolean isNow(Date date) {
        // Uses the absolute difference, so a date up to a minute ahead also counts.
        return Math.abs(System.currentTimeMillis() - date.getTime()) < MINUTE;
    }

    /**
     * Same calendar day, each read in its own time zone.
     */
    public static boolean isSameDate(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDate(Date date, String pattern) {
        // Device zone and locale, though server patterns still get Locale.US through createFormat.
        return createFormat(pattern, TimeZone.getDefault()).format(date);
    }

    /**
     * DateUtils formatting with the given flags, in timeZone (the device's when null).
     */
    public static String formatInTimeZone(Context context, long timestamp, TimeZone timeZone, int flags) {
        // A range whose two ends are equal formats as a single moment.
        return formatDateRangeInTimeZone(context, timestamp, timestamp, timeZone, flags);
    }

    public static String formatInTimeZone(Context context, long timestamp, String timeZoneId, int flags) {
        // A fresh Formatter per call, since DateUtils.formatDateRange writes into the one it is
        // given.
        return DateUtils.formatDateRange(context, new Formatter(new StringBuilder(), Locale.getDefault()),
                timestamp, timestamp, flags, timeZoneId).toString();
    }

    public static String formatDateRangeInTimeZone(Context context, long from, long to, TimeZone timeZone, int flags) {
        return DateUtils.formatDateRange(context, new Formatter(new StringBuilder(), Locale.getDefault()),
                from, to, flags, timeZone == null ? null : timeZone.getID()).toString();
    }

    /**
     * A server time, UTC or zoned, as milliseconds; 0 when it can't be read.
     */
    public static long stringToTimestamp(String value) {
        Date date = parseServerDate(value);
        return date == null ? 0 : date.getTime();
    }

    /**
     * This and the next name parse exactly as stringToTimestamp does, since parseServerDate
     * already accepts either form.
     */
    public static long stringToTimestampTZ(String value) {
        return stringToTimestamp(value);
    }

    public static long stringToTimestampWithTZ(String value) {
        return stringToTimestamp(value);
    }

    /**
     * A server time in UTC ("...'Z'"), the form the server takes times in.
     */
    public static String timestampToString(long timestamp) {
        // Always in UTC with Locale.US, so the text does not depend on the device zone or
        // language.
        return createFormat(SERVER_UTC_FORMAT, UTC).format(new Date(timestamp));
    }

    /**
     * timestamp with pattern in device time.
     */
    public static String timestampToString(long timestamp, String pattern) {
        return createFormat(pattern, TimeZone.getDefault()).format(new Date(timestamp));
    }

    /**
     * The server's UTC form written with the device's clock; callers pass a timestamp already
     * shifted by the zone offset, so the text is the wall time of the original zone.
     */
    public static String timestampToStringOrigin(long timestamp) {
        return createFormat(SERVER_UTC_FORMAT, TimeZone.getDefault()).format(new Date(timestamp));
    }

    /**
     * A date without time, "yyyy-MM-dd", at device midnight; 0 when it can't be read.
     */
    public static long stringToTimestamSimple(String value) {
        // Parsed in the device zone, so the result is local midnight, and the same text gives
        // different timestamps in different zones.
        Date date = getInstance().parse(value, SIMPLE_DATE_FORMAT, true);
        return date == null ? 0 : date.getTime();
    }

    public static String timestampToStringSimple(long timestamp) {
        return createFormat(SIMPLE_DATE_FORMAT, TimeZone.getDefault()).format(new Date(timestamp));
    }

    /**
     * A zoned server time rewritten as the same moment in UTC; left as it is when it can't be read.
     */
    public static String toUTC_0(String value) {
        Date date = parseServerDate(value);
        // Example: "...T12:30:45+03:00" becomes "...T09:30:45Z"; an unreadable value comes back
        // unchanged rather than null.
        return date == null ? value : createFormat(SERVER_UTC_FORMAT, UTC).format(date);
    }

    private static Date parseServerDate(String value) {
        if (value == null) {
            return null;
        }
        // Trims, turns every space into 'T' and drops the first fraction of seconds, so "date
        // time.123+03:00" becomes "dateTtime+03:00" before the offset is read.
        String text = value.trim().replace(' ', 'T').replaceFirst("\\.\\d+", "");
        // A trailing Z means UTC and matches the quoted 'Z' of the UTC pattern.
        if (text.endsWith("Z")) {
            return getInstance().parse(text, SERVER_UTC_FORMAT, UTC);
        }
        // The offset is brought to the RFC 822 form that the 'Z' pattern reads: +03:00 or +03
        // become +0300.
        text = text.replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2").replaceFirst("([+-]\\d\\d)$", "$100");
        // The offset in the text fixes the instant; the UTC zone passed in only sets the format's
        // default.
        return getInstance().parse(text, SERVER_ZONED_FORMAT, UTC);
    }

    private static SimpleDateFormat createFormat(String pattern, TimeZone timeZone) {
        // The three server patterns get Locale.US, so digits and symbols stay ASCII whatever the
        // device language; other patterns follow the device locale.
        boolean serverPattern = SERVER_UTC_FORMAT.equals(pattern) || SERVER_ZONED_FORMAT.equals(pattern)
                || SIMPLE_DATE_FORMAT.equals(pattern);
        // A new instance per call, so no SimpleDateFormat is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, serverPattern ? Locale.US : Locale.getDefault());
        // A null zone leaves the format on the device default.
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format;
    }

    /**
     * A span of time between two timestamps.
     */
    public static class DateInterval {
        public final long from;
        public final long to;

        public DateInterval(long from, long to) {
            this.from = from;
            this.to = to;
        }
    }
}
