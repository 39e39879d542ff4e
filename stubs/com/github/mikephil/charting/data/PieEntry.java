/*
 * Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart 3.1, not served by any
 * registry here): a pie slice's value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return mLabel;
    }

    @Override
    public PieEntry copy() {
        return new PieEntry(getY(), mLabel);
    }
}
