/*
 * Plain stand-in for the indoor-maps SDK's MeridianIconDrawable, which draws placemark-type icons from
 * the SDK's icon font. The font is not rebuilt: the drawable draws the given text with the given
 * paint, scaled to its bounds, and a type's "icon" is its initial letter. Label types ("label_...")
 * and untyped placemarks have none.
 */
package com.valrorio.meridian.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.internal.util.Strings;

import java.util.Locale;

public class MeridianIconDrawable extends Drawable {

    private static final float TYPE_ICON_SIZE_DP = 24;

    private final TextPaint mPaint;
    private final String mText;
    private final int mWidth;
    private final int mHeight;

    public MeridianIconDrawable(Context context, TextPaint paint, String text) {
        mPaint = new TextPaint(paint);
        mText = text;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        mWidth = (int) Math.ceil(mPaint.measureText(text));
        mHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    /** The icon for a placemark type, or null when the type has none. */
    public static Drawable getDrawableForType(Context context, String type) {
        String text = TypeHandler.getStringForType(type);
        if (text == null) {
            return null;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Dev.get().dpToPix(TYPE_ICON_SIZE_DP));
        return new MeridianIconDrawable(context, paint, text);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) mWidth, bounds.height() / (float) mHeight);
        canvas.drawText(mText, 0, -mPaint.getFontMetrics().ascent, mPaint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class TypeHandler {

        /** The icon text for a placemark type, or null when the type has no icon. */
        public static String getStringForType(String type) {
            if (Strings.isNullOrEmpty(type) || type.startsWith("label_")) {
                return null;
            }
            return type.substring(0, 1).toUpperCase(Locale.ROOT);
        }
    }
}
