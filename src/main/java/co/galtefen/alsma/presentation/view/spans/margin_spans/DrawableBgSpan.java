/*
 * Reserves a leading margin as wide as the drawable's intrinsic width plus a padding, and draws
 * the drawable starting at the margin position. The one-argument constructor leaves the padding at
 * 0.
 */
package co.galtefen.alsma.presentation.view.spans.margin_spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class DrawableBgSpan implements LeadingMarginSpan {

    private Drawable mDrawable;
    private int mPad;


    public DrawableBgSpan(Drawable drawable) {
        mDrawable = drawable;
    }

    public DrawableBgSpan(Drawable drawable, int pad) {
        this.mDrawable = drawable;
        this.mPad = pad;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Example: an intrinsic width of 24 and a pad of 8 reserve 32px on every line the span
        // covers, whether first or not.
        return mDrawable.getIntrinsicWidth() + mPad;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Bounds run from the margin start to the layout's right edge, with bottom set to the
        // layout's bottom edge.
        mDrawable.setBounds(x, top, layout.getWidth(), layout.getHeight());

        // This runs for each covered line, so the drawable is drawn again on every line, each time
        // starting at that line's top.
        mDrawable.draw(c);
    }
}
