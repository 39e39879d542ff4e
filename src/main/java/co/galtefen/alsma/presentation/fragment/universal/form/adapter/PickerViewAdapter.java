/*
 * Contract a multi-wheel picker queries for wheel count, sizes, labels and locale.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.adapter;

import java.util.Locale;

public interface PickerViewAdapter {

    int getPickerCount();

    int getItemCountAtPicker(int pickerIndex);

    String getValue(int pickerIndex, int itemIndex);

    void setLocale(Locale locale);
}
