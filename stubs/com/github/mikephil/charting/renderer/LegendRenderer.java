/*
 * Stand-in for com.github.mikephil.charting.renderer.LegendRenderer (MPAndroidChart 3.1, not served by
 * any registry here). Draws nothing; offers the paint legend labels would use, at the legend's text
 * size.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LegendRenderer {

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mLabelPaint.setTextSize(legend.getTextSize());
    }

    public Paint getLabelPaint() {
        return mLabelPaint;
    }
}
