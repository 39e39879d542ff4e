/*
 * Draws the current-location dot: a white ring with a dark grey shadow around a disc coloured by
 * the location State. It is sized from the screen's horizontal density, and it cannot be selected.
 * The paints are static and shared, so each constructor call resets the fill colour and stroke
 * width for every instance.
 */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrorio.meridian.R;

class LocationMarker extends Marker {
    private static final int strokeColor = Color.parseColor("#FFFFFFFF");

    private static final Paint strokePaint = new Paint();
    private static final Paint fillPaint = new Paint();

    LocationMarker(@NonNull Context context, @NonNull State state) {
        super(0, 0);
        setName(context.getString(R.string.mr_location_current_location));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setShadowLayer(4.0f, 0.0f, 0.0f, Color.DKGRAY);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(state.COLOR);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The size is xdpi/8.5, rounded up and then bumped to an even number. For example, an xdpi
        // of 420 gives 49.4, then 50, and then stays 50.
        int size = (int) Math.ceil((double) displayMetrics.xdpi / 8.5);
        if (size % 2 != 0) {
            size++;
        }
        setSize(size, size);
        // The stroke width is at least 2, derived from the size and bumped to even. A 50 px marker
        // gives ceil(5.26)=6.
        float strokeWidth = (int) Math.max(Math.ceil(getSize()[0] / 9.5), 2.0);
        if (strokeWidth % 2 != 0) {
            strokeWidth++;
        }
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public boolean canBeSelected() {
        return false;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        int[] size = getSize();
        Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        // The drawing area is 2 px smaller than the bitmap. For a 50 px marker, the centre is 24,
        // the ring is centred at radius 20.5 and spans 17.5 to 23.5, and the fill radius of 17.5
        // stops at the ring's inner edge.
        size[0] -= 2;
        size[1] -= 2;
        Canvas canvas = new Canvas(bitmap);
        float cx = size[0] / 2f;
        float cy = size[1] / 2f;
        float fill_radius = size[0] / 2f - strokePaint.getStrokeWidth() - 0.5f;
        float stroke_radius = size[0] / 2f - strokePaint.getStrokeWidth() / 2f - 0.5f;
        canvas.drawCircle(cx, cy, stroke_radius, strokePaint);
        canvas.drawCircle(cx, cy, fill_radius, fillPaint);
        return bitmap;
    }

    /**
     * Each location state fixes the ARGB fill colour of the dot.
     */
    public enum State {
        BLUETOOTH(Color.parseColor("#FF157dfb")),
        WIFI(Color.argb(0xFF, 0x00, 0xFF, 0x00)),
        SIMULATED(Color.argb(0xFF, 0xFF, 0x00, 0xFF)),
        OLD(Color.argb(0xFF, 0xAF, 0xAF, 0xAF)),
        ;

        public final int COLOR;

        State(int COLOR) {
            this.COLOR = COLOR;
        }
    }
}
