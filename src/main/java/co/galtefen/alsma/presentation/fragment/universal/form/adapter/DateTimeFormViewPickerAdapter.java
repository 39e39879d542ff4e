/*
 * Describes a date-and-time picker with a day wheel around today, an hour wheel, a minute wheel,
 * and an AM/PM wheel only when the device is not in 24-hour mode. The 24-hour setting is read once
 * at construction, so the wheel count and hour range do not follow later changes. Labels are built
 * per call from the index. setLocale has no effect.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.adapter;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeFormViewPickerAdapter implements PickerViewAdapter {

    /**
     * Covers 736 days starting 368 days before today, so index 368 is today and index 735 is 367
     * days ahead.
     */
    public static final int DAY_PICKER_SIZE = 736;
    public static final int MINUTE_PICKER_SIZE = 60;

    public static final int DAY_PICKER_INDEX = 0;
    public static final int HOURS_PICKER_INDEX = 1;
    public static final int MINUTE_PICKER_INDEX = 2;

    public static final int AM_PM_PICKER_INDEX = 3;
    /**
     * Only reached when getPickerCount reports four wheels.
     */
    public static final int AM_PM_PICKER_SIZE = 2;

    private boolean is24HourFormat;

    public DateTimeFormViewPickerAdapter(Context context) {
        is24HourFormat = DateFormat.is24HourFormat(context);
    }

    @Override
    public int getPickerCount() {
        return is24HourFormat ? 3 : 4;
    }

    public boolean is24HourFormat() {
        return is24HourFormat;
    }

    @Override
    public int getItemCountAtPicker(int pickerIndex) {
        switch (pickerIndex) {
            case DAY_PICKER_INDEX:
                return DAY_PICKER_SIZE;

            case HOURS_PICKER_INDEX:
                // In 12-hour mode there are 12 entries, and index 0 is labelled "12".
                return is24HourFormat ? 24 : 12;

            case MINUTE_PICKER_INDEX:
                return MINUTE_PICKER_SIZE;

            case AM_PM_PICKER_INDEX:
                return AM_PM_PICKER_SIZE;
        }
        return 0;
    }

    @Override
    public String getValue(int pickerIndex, int index) {
        String value = "";
        switch (pickerIndex) {
            case DAY_PICKER_INDEX:
                Calendar calendar = Calendar.getInstance();
                // Index 0 is 368 days ago and index 368 is today.
                calendar.add(Calendar.DATE, -368);
                calendar.add(Calendar.DATE, index);
                // No locale is passed, so day and month names use the default locale.
                value = new SimpleDateFormat("EEE MMM d").format(calendar.getTime());
                break;
            case HOURS_PICKER_INDEX:
                if (index == 0) {
                    value = is24HourFormat ? "0" : "12";
                } else {
                    // Non-zero hours get a space on each side, so index 7 gives " 7 ", while index
                    // 0 stays unpadded.
                    value = " " + String.valueOf(index) + " ";
                }
                break;
            case MINUTE_PICKER_INDEX:
                // Minutes are not zero-padded, so index 5 shows "5".
                value = "" + index;
                break;

            case AM_PM_PICKER_INDEX:
                // Index 0 is AM and any other index is PM.
                if (index == 0) value = "AM"; else value = "PM";
                break;
        }
        return value;
    }

    @Override
    public void setLocale(Locale locale) {

    }
}
