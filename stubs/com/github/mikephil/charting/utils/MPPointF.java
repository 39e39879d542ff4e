/*
 * Stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart 3.1, not served by any
 * registry here): a point. There is no pool: getInstance makes a new point, recycleInstance drops it.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static void recycleInstance(MPPointF instance) {
    }
}
