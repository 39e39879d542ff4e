/*
 * Describes a three-wheel date picker with month first, then day, then year. Labels are built on
 * each getValue call from the wheel and item index. Months show the full month name in the
 * formatter's locale. Days are 1 to 31 for every month, and years form a 120-year window ending at
 * the current year. setLocale swaps the month formatter so later month labels use the new locale.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.adapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormViewPickerAdapter implements PickerViewAdapter {

    /**
     * Fixed at 31, so shorter months still offer days up to 31.
     */
    public static final int DAY_PICKER_SIZE = 31;
    public static final int MONTH_PICKER_SIZE = 12;
    public static final int YEAR_PICKER_SIZE = 120;

    public static final int MONTH_PICKER_INDEX = 0;
    public static final int DAY_PICKER_INDEX = 1;
    public static final int YEAR_PICKER_INDEX = 2;

    private SimpleDateFormat monthFormat;

    public DateFormViewPickerAdapter(Locale locale) {
        monthFormat = new SimpleDateFormat("MMMM", locale);
    }

    @Override
    public int getPickerCount() {
        return 3;
    }

    @Override
    public int getItemCountAtPicker(int pickerIndex) {
        switch (pickerIndex) {
            case DAY_PICKER_INDEX:
                return DAY_PICKER_SIZE;

            case MONTH_PICKER_INDEX:
                return MONTH_PICKER_SIZE;

            case YEAR_PICKER_INDEX:
                return YEAR_PICKER_SIZE;
        }
        // An unknown wheel index reports an empty wheel.
        return 0;
    }

    @Override
    public String getValue(int pickerIndex, int index) {
        String value = "";
        Calendar calendar;
        switch (pickerIndex) {
            case YEAR_PICKER_INDEX:
                calendar = Calendar.getInstance();
                // Starting 119 years back makes index 0 the oldest year and index 119, the last of
                // 120, the current year; in year Y, index 19 gives Y minus 100.
                calendar.add(Calendar.YEAR, -119);
                calendar.add(Calendar.YEAR, index);
                value = "" + calendar.get(Calendar.YEAR);
                break;
            case DAY_PICKER_INDEX:
                value = "" + (index + 1);
                break;
            case MONTH_PICKER_INDEX:
                calendar = Calendar.getInstance();
                calendar.set(Calendar.MONTH, index);
                // Setting day 1 keeps a month with fewer days than today's date from rolling over;
                // on the 31st, index 1 still formats as February.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                value = monthFormat.format(calendar.getTime());
                break;
        }
        return value;
    }

    @Override
    public void setLocale(Locale locale) {
        monthFormat = new SimpleDateFormat("MMMM", locale);
    }
}
