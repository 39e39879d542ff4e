/*
 * Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart 3.1, not served by any
 * registry here): dp to pixel conversion by the system display density.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Works without init, whereas the library returns dp unscaled until Utils.init has been
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
