/*
 * Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart 3.1, not served
 * by any registry here): turns an axis value into its label; by default the number itself.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
