/*
 * Text span that draws a drawable in place of a run of characters, scaled to the font's
 * ascent-to-descent height while keeping the drawable's aspect ratio. Both getSize and draw
 * rescale the drawable's bounds from the current paint first, so the measured width and the drawn
 * image always match. draw then shifts the canvas so the image's bottom edge lines up with the
 * font's bottom metric below the baseline.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import co.galtefen.alsma.utils.ResourcesUtils;

public class EmojiImageSpan extends ReplacementSpan {

    private Drawable mDrawable;
    private final Emoji mEmoji;

    public EmojiImageSpan(Drawable drawable, Emoji emoji) {
        this.mEmoji = emoji;
        setDrawable(drawable);
    }

    public EmojiImageSpan(Context context, Emoji emoji, int res) {
        this(ResourcesUtils.getDrawableCompat(context, res), emoji);
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        applyDrawablesBounds(paint);
        // The width is the right edge just set. fm is left untouched, so the line height still
        // comes from the font.
        return mDrawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        applyDrawablesBounds(paint);
        canvas.save();
        int transY = y;
        // Example: with baseline y 100, fm.bottom 10 and a bounds bottom of 38, transY is 72, so
        // the image spans 72 to 110.
        transY += fm.bottom - mDrawable.getBounds().bottom;
        canvas.translate(x, transY);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    private void applyDrawablesBounds(Paint paint) {
        float ratio;
        float textSize = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
        int intrinsicWidth = mDrawable.getIntrinsicWidth();
        int intrinsicHeight = mDrawable.getIntrinsicHeight();
        // Example: ascent -30 and descent 8 give textSize 38; a 64x32 drawable has ratio 2, so the
        // bounds become 76 wide and 38 tall.
        ratio = intrinsicWidth / (float) intrinsicHeight;
        mDrawable.setBounds(0, 0, (int) (ratio * textSize), (int) textSize);
    }

    public Emoji getEmoji() {
        return mEmoji;
    }
}
