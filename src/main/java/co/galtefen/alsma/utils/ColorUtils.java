/*
 * Returns darker or lighter variants of a color; both results are fully opaque, whatever the input
 * alpha.
 */
package co.galtefen.alsma.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    public static int darken(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the HSV value by 0.8, keeping hue and saturation, so a value of 1.0 becomes
        // 0.8.
        hsv[2] *= 0.8f;
        color = Color.HSVToColor(hsv);

        return color;
    }

    public static int lighten(@ColorInt int color) {
        // Each channel c maps to about 51 + 0.8·c, truncated, pulling it toward 255; black becomes
        // 51, 51, 51.
        return Color.rgb(
                (int) ((0.2f + Color.red(color) * 0.8f / 255.0f) * 255.0f),
                (int) ((0.2f + Color.green(color) * 0.8f / 255.0f) * 255.0f),
                (int) ((0.2f + Color.blue(color) * 0.8f / 255.0f) * 255.0f)
        );
    }
}
