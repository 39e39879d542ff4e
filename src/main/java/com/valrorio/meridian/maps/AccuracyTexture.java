/*
 * Builds a solid, filled disc bitmap in a fixed accent colour for the map renderer. The
 * constructor sets the disc size once from the default display width, and each getBitmap call
 * draws a new bitmap.
 */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrorio.meridian.maprender.TextureProvider;

public class AccuracyTexture extends TextureProvider {
    private final Paint paint;
    private final float radius;

    @ColorInt static int accentColor = Color.parseColor("#FF33B5E5");

    protected AccuracyTexture(@NonNull Context context) {
        paint = new Paint();
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float radius = 0;
        if (wm != null) {
            wm.getDefaultDisplay().getSize(point);
            // The radius is a quarter of the display width, so the disc spans half the screen. For
            // example, a 1080 px wide display gives a radius of 270 and a 540x540 bitmap. The
            // radius stays 0 when no window manager is returned.
            radius = point.x / 4f;
        }
        this.radius = radius;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        int w = (int) Math.ceil(radius * 2f);
        int h = (int) Math.ceil(radius * 2f);
        // The half-pixel shift puts the centre on pixel centres. For w=540 the centre is 269.5 and
        // r is 269.5, so the disc ends inside the last pixel column.
        float center_x = w / 2f - 0.5f;
        float center_y = h / 2f - 0.5f;
        // ARGB_8888 starts fully transparent, so the corners outside the disc stay clear.
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, conf);
        Canvas canvas = new Canvas(bmp);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        float r = (float) w / 2f;
        r -= 0.5f;
        canvas.drawCircle(center_x, center_y, r, paint);
        return bmp;
    }
}
