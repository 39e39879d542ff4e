/*
 * Draws the stripe straight onto the text canvas while the layout draws each line. It borrows the
 * text paint and hands it back unchanged.
 */
package co.galtefen.alsma.presentation.view.spans.margin_spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Block quote: a vertical stripe of the given width at the start of every line, followed by the
 * given gap before the text.
 */
public class CustomQuoteSpan implements LeadingMarginSpan {

    private static final int STRIPE_COLOR = Color.LTGRAY;

    private final int mGapWidth;
    private final int mStripeWidth;

    public CustomQuoteSpan(int gapWidth, int stripeWidth) {
        mGapWidth = gapWidth;
        mStripeWidth = stripeWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The same value applies to first and later lines: a stripe of 4 and a gap of 12 indent
        // every line by 16 px.
        return mStripeWidth + mGapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Style and colour are saved because the same Paint then draws the line's text; without
        // restoring them, the text would come out grey.
        Paint.Style style = p.getStyle();
        int color = p.getColor();

        p.setStyle(Paint.Style.FILL);
        p.setColor(STRIPE_COLOR);
        // dir is 1 for left-to-right text and -1 for right-to-left. With x 100, dir -1 and a
        // stripe of 4, edge is 96, and min and max give the rectangle 96 to 100.
        int edge = x + dir * mStripeWidth;
        c.drawRect(Math.min(x, edge), top, Math.max(x, edge), bottom, p);

        p.setStyle(style);
        p.setColor(color);
    }
}
