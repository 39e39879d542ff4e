/*
 * Draws a filled circle in a background colour with white initials centred on it and, when
 * configured, a stroked border ring. Text size scales with the bounds width by a resource fraction
 * but never drops below a minimum dimension. The border constructors chain to the plain ones, so
 * border colour and size stay zero, and no border is drawn, unless one of them is used.
 * setInitials swaps the text and invalidates.
 */
package co.galtefen.alsma.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import co.galtefen.R;
import co.galtefen.alsma.utils.ResourcesUtils;

public class InitialsDrawable extends Drawable {
    private String mLetters;

    private final float mTextSizeProportion; // text size = drawable size * mTextSizeProportion
    private final int mMinTextSize;
    private final int mTextColor;
    private final int mBgColor;
    /**
     * The border is drawn only when the size is positive and the colour's alpha is above zero.
     */
    private int mBorderColor;
    private int mBorderSize;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBorderPaint;

    public InitialsDrawable(Context context, String letters) {
        mTextSizeProportion =
                context.getResources().getFraction(R.fraction.initials_drawable_text_size_proportion, 0, 1);
        mMinTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.initials_drawable_min_text_size);
        mTextColor = Color.WHITE;
        mBgColor = ResourcesUtils.getColorCompat(context, R.color.initials_drawable_bg_color);
        mLetters = letters;
    }

    public InitialsDrawable(Context context, String letters, int bgColor) {
        mTextSizeProportion =
                context.getResources().getFraction(R.fraction.initials_drawable_text_size_proportion, 0, 1);
        mMinTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.initials_drawable_min_text_size);
        mTextColor = Color.WHITE;
        mBgColor = bgColor;
        mLetters = letters;
    }

    public InitialsDrawable(Context context, String letters, int borderColor,
            int borderSize) {
        this(context, letters);

        mBorderColor = borderColor;
        mBorderSize = borderSize;
    }

    public InitialsDrawable(Context context, String letters, int borderColor,
            int borderSize, int backgroundColor) {
        this(context, letters, backgroundColor);

        mBorderColor = borderColor;
        mBorderSize = borderSize;
    }

    public void setInitials(String letters) {
        mLetters = letters;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        mPaint.setColor(mBgColor);

        // The circle's size comes from the bounds height alone; the radius is half of it.
        int radius = (bounds.bottom - bounds.top) / 2;
        float cx = bounds.left + radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, mPaint);

        // Null or empty letters leave only the background circle and any border.
        if (!TextUtils.isEmpty(mLetters)) {
            mPaint.setColor(mTextColor);
            // For a 100px-wide drawable and a proportion of 0.4 the text size is 40, unless the
            // minimum is larger.
            mPaint.setTextSize(Math.max(mMinTextSize, bounds.width() * mTextSizeProportion));
            float width = mPaint.measureText(mLetters);
            float x = bounds.left + radius - width / 2;
            // The baseline sits half a text size below the centre, raised by half the descent,
            // which roughly centres the glyphs vertically.
            float y = cy + mPaint.getTextSize() / 2 - mPaint.descent() / 2;
            canvas.drawText(mLetters, x, y, mPaint);
        }

        if (mBorderSize > 0 && Color.alpha(mBorderColor) > 0) {
            // The border paint is created on first use and reused on later draws.
            if (mBorderPaint == null) {
                mBorderPaint = new Paint();
                mBorderPaint.setAntiAlias(true);
                mBorderPaint.setStyle(Paint.Style.STROKE);
            }

            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderSize);

            // The radius is inset by half the stroke so the ring's outer edge stays within the
            // filled circle.
            canvas.drawCircle(cy, cy, radius - (mBorderSize / 2f), mBorderPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
