/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 3.1, not served
 * by any registry here): what chart parts (legend, axis, description) share.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = Utils.convertDpToPixel(10f);

    public boolean isEnabled() {
        return mEnabled;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
