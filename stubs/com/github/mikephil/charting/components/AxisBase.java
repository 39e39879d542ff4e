/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart 3.1, not served by any
 * registry here): an axis and the formatter of its labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter mValueFormatter;

    /**
     * Null until a formatter is set, whereas the library supplies a default one.
     */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        mValueFormatter = valueFormatter;
    }
}
