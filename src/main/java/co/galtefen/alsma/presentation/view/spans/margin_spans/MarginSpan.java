/*
 * Indents every line of the spanned paragraph by a fixed number of pixels and leaves the indent
 * blank.
 */
package co.galtefen.alsma.presentation.view.spans.margin_spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Plain leading margin of the given width on every line, drawing nothing in it.
 */
public class MarginSpan implements LeadingMarginSpan {

    private final int mMargin;

    public MarginSpan(int margin) {
        mMargin = margin;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The first flag is ignored, so a margin of 20 indents wrapped lines exactly as much as
        // the first line.
        return mMargin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
