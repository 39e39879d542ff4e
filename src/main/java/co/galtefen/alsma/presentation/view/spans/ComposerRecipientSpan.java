/*
 * Draws a recipient chip in place of a text run: the name in small grey text over a background
 * drawable, after an optional reply arrow. getSize reserves the chip width and imposes the line
 * metrics of a 21sp font, and draw paints the background, arrow and text inside that space.
 */
package co.galtefen.alsma.presentation.view.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import co.galtefen.R;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

public class ComposerRecipientSpan extends ReplacementSpan {
    private final int mArrowWidth;
    private final boolean mIsNoArrow;
    private String mRecipientName;
    private int mSidePadding;
    private Drawable mArrow;
    private Drawable mBackground;
    private final int mArrowHeight;
    private TextPaint mTextPaint;
    private Paint.FontMetricsInt mFontMetrics;
    /**
     * Trailing gap that getSize counts but the background bounds in draw leave out, so a blank
     * strip follows each chip.
     */
    private final int mSpanEndPadding;

    public ComposerRecipientSpan(Context context, Typeface typeface, String recipientName, boolean isNoArrow) {
        mRecipientName = recipientName;
        mIsNoArrow = isNoArrow;
        mBackground = ResourcesUtils.getDrawableCompat(context, R.drawable.bg_composer_recipient);
        mArrow = mIsNoArrow ? null : ResourcesUtils.getDrawableCompat(context, R.drawable.ic_reply_composer);
        mArrowWidth = mIsNoArrow ? 0 : DeviceUtils.convertDpToPixel(7, context);
        mArrowHeight = mIsNoArrow ? 0 : DeviceUtils.convertDpToPixel(6, context);
        mSpanEndPadding = DeviceUtils.convertDpToPixel(2, context);
        if (mArrow != null) {
            mArrow.setBounds(0, 0, mArrowWidth, mArrowHeight);
        }
        mSidePadding = DeviceUtils.convertDpToPixel(6, context);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#c1c1c1"));
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                context.getResources().getDisplayMetrics()));
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21f,
                context.getResources().getDisplayMetrics()));
        // Only this 21sp paint's metrics are kept, and getSize copies them out, so the line
        // holding the chip is as tall as 21sp text even though the name is drawn at 12sp.
        mFontMetrics = paint.getFontMetricsInt();
    }

    public String getRecipientName() {
        return mRecipientName;
    }

    public boolean isReply() {
        return !mIsNoArrow;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = mFontMetrics.ascent;
            fontMetricsInt.top = mFontMetrics.top;
            fontMetricsInt.descent = mFontMetrics.descent;
            fontMetricsInt.bottom = mFontMetrics.bottom;
        }
        float textMeasure = mTextPaint.measureText(text, start, end);
        // Example at density 2: arrow 14px, side padding 12px, end padding 4px and a name 80px
        // wide give 80 + 24 + 14 + 4 = 122px.
        return (int) (textMeasure + mSidePadding * 2 + mArrowWidth + mSpanEndPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        canvas.save();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        int width = (int) mTextPaint.measureText(text, start, end);
        int spanContextHeight = (mFontMetrics.bottom - mFontMetrics.top);
        // Chip height is 1.25 times the host paint's line height, not the 21sp height; the
        // translate below shifts the chip down by the absolute difference between the two heights.
        int height = (int) ((fontMetrics.bottom - fontMetrics.top) * 1.25f);
        int textHeight = fontMetrics.descent - fontMetrics.ascent;

        mBackground.setBounds(0, 0, width + mSidePadding * 2 + mArrowWidth, height);
        canvas.translate(x, top + Math.abs((spanContextHeight - height)));
        mBackground.draw(canvas);


        canvas.save();
        // The arrow sits half a side padding in and is centred vertically in the chip; the nested
        // save keeps this offset from moving the text.
        canvas.translate(mSidePadding * 0.5f, (height - mArrowHeight) * 0.5f);
        if (mArrow != null) {
            mArrow.draw(canvas);
        }
        canvas.restore();

        // Text starts after the full side padding plus the arrow width; the y offset centres the
        // host paint's ascent-to-descent box in the chip and then moves down to the baseline.
        canvas.translate(mSidePadding + mArrowWidth, (height - textHeight) * 0.5f + Math.abs(fontMetrics.ascent));
        canvas.drawText(text, start, end, 0, 0, mTextPaint);
        canvas.restore();
    }
}
