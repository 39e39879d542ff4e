/*
 * Describes one sub-line of a list item: a text value with an icon code, plus an optional
 * timestamp, rating and time period, all read from JSON as strings. Timestamps are parsed lazily
 * into Calendars through DateTimeUtils and cached. Formatted display strings are not computed
 * here; callers store them through setDateFormatted and setRatingDateString. Period normalizes its
 * offset strings before parsing, and getPeriod hands it this item's tz each time it is returned.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import co.galtefen.alsma.data.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SublineItem {

    private String value;
    private String icon_sn;
    private String timestamp;
    private String tz;

    private String rating_date;
    private String rating_value;

    private String __valueTrimmed;
    private Calendar __dateTime;
    private String __dateFormatted;

    private Calendar __rating_date;
    private String __ratingDateFormatted;

    private Period period;

    public SublineItem() {
    }

    public SublineItem(String icon, String value) {
        this.icon_sn = icon;
        this.value = value;
    }

    public String getDateFormatted() {
        return __dateFormatted;
    }

    public void setDateFormatted(String dateFormatted) {
        this.__dateFormatted = dateFormatted;
    }

    public Calendar getDateTime() {
        // Parsed once, expecting a literal Z at the end. If parsing returns null, the calendar
        // keeps the current time it was created with. A null or empty timestamp yields null.
        if (__dateTime == null && !TextUtils.isEmpty(timestamp)) {
            __dateTime = new GregorianCalendar();
            Date d = DateTimeUtils.getInstance().parse(timestamp, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
            if (d != null)
                __dateTime.setTimeInMillis(d.getTime());
        }
        return __dateTime;
    }

    public String getIconSn() {
        return icon_sn;
    }

    public String getValueTrimmed() {
        // A null value leaves the cache null, so the check repeats on each call and still returns
        // null.
        if (__valueTrimmed == null)
            __valueTrimmed = value == null ? null : value.trim();
        return __valueTrimmed;
    }

    public boolean isRatingBar() {
        return "base-rating".equals(icon_sn);
    }

    public float getRatingValue() {
        // Null gives 0, while a non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        return rating_value == null ? 0f : Float.parseFloat(rating_value);
    }

    public Calendar getRatingDate() {
        // Same lazy parse as getDateTime: the current time is kept on a failed parse, and an empty
        // rating_date gives null.
        if (__rating_date == null && !TextUtils.isEmpty(rating_date)) {
            __rating_date = new GregorianCalendar();
            Date d = DateTimeUtils.getInstance().parse(rating_date, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
            if (d != null)
                __rating_date.setTimeInMillis(d.getTime());
        }
        return __rating_date;
    }

    public Period getPeriod() {
        // Copies this item's tz into the period on every call, so the period has it only after
        // being fetched through here.
        if (period != null)
            period.tz = tz;
        return period;
    }

    public String getRatingDateRaw() {
        return rating_date;
    }

    public void setRatingDateString(String formatted) {
        this.__ratingDateFormatted = formatted;
    }

    public String getFormattedRatingDate() {
        return __ratingDateFormatted;
    }

    public static class Period {
        private String from_dt;
        private String to_dt;
        private String tz;

        private Calendar __from;
        private Calendar __to;

        public Calendar getFromCalendar() {
            // Rewrites from_dt in place before parsing, so getFromDt returns the normalized string
            // afterwards; from_dt must not be null. For "yyyy-MM-dd HH:mm:ss+hh:mm" (25 chars),
            // the colon at index 22 is dropped and the space becomes T, giving
            // "yyyy-MM-ddTHH:mm:ss+hhmm", which fits the ssZ pattern.
            if (__from == null) {
                __from = new GregorianCalendar();
                if (from_dt.length() > 22) // drop the character at index 22 (e.g. the colon of a "+03:00" offset)
                    from_dt = from_dt.substring(0, 22) + from_dt.substring(23);
                // replace swaps every space in the string, not only the one at index 10.
                if (from_dt.length() > 10 && from_dt.charAt(10) == ' ')
                    from_dt = from_dt.replace(' ', 'T');
                if (from_dt.length() == 22) // hour-only offset: append minutes
                    from_dt = from_dt.concat("00");
                Date d = DateTimeUtils.getInstance().parse(from_dt, "yyyy-MM-dd'T'HH:mm:ssZ", false);
                if (d != null)
                    __from.setTimeInMillis(d.getTime());
            }
            return __from;
        }

        public Calendar getToCalendar() {
            // Same normalization as getFromCalendar, applied to to_dt, which also rewrites the
            // field in place.
            if (__to == null) {
                __to = new GregorianCalendar();
                if (to_dt.length() > 22) // drop the character at index 22 (e.g. the colon of a "+03:00" offset)
                    to_dt = to_dt.substring(0, 22) + to_dt.substring(23);
                if (to_dt.length() > 10 && to_dt.charAt(10) == ' ')
                    to_dt = to_dt.replace(' ', 'T');
                if (to_dt.length() == 22) // hour-only offset: append minutes
                    to_dt = to_dt.concat("00");
                Date d = DateTimeUtils.getInstance().parse(to_dt, "yyyy-MM-dd'T'HH:mm:ssZ", false);
                if (d != null)
                    __to.setTimeInMillis(d.getTime());
            }
            return __to;
        }

        public String getDtFromForFilter() {
            Calendar c = getFromCalendar();
            // Formats the start time from its millisecond value. An unparsed start gives the
            // current time, since the calendar defaults to it.
            return DateTimeUtils.timestampToString(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss.SSSSZ");
        }

        public boolean isSameDay(int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH, and the fields are read in the
            // calendar's default time zone.
            Calendar from = getFromCalendar();
            return from.get(Calendar.YEAR) == year && from.get(Calendar.MONTH) == monthOfYear && from.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
        }

        public String getFromDt() {
            return from_dt;
        }

        public String getToDt() {
            return to_dt;
        }
    }
}
