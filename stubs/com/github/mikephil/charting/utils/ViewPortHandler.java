/*
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.1, not served by
 * any registry here): the chart's size and the content area left inside the offsets.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Keeps the chart size and the content rectangle inside the given offsets, and setChartDimens
 * keeps the current offsets through a resize. For example, with width 100 and right edge 90, a
 * resize to 200 moves the right edge to 190.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        float left = mContentRect.left;
        float top = mContentRect.top;
        float right = mChartWidth - mContentRect.right;
        float bottom = mChartHeight - mContentRect.bottom;
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }
}
