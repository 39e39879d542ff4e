/*
 * Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 3.1, not served by any
 * registry here): a bar at x; a stacked bar holds its values and its y is their sum.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    @Override
    public BarEntry copy() {
        return mYVals != null ? new BarEntry(getX(), mYVals.clone()) : new BarEntry(getX(), getY());
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
