/*
 * Small working replacement for the indoor-maps SDK's LineOverlapSpan: the line where the span ends
 * takes no height, so the next line is drawn over it (a right-aligned line then shares its row).
 */
package com.valrorio.meridian.internal.util;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public class LineOverlapSpan implements LineHeightSpan {

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Earlier lines of a wrapped paragraph keep their height.
        if (text instanceof Spanned && end < ((Spanned) text).getSpanEnd(this)) {
            return;
        }
        fm.descent = fm.ascent;
        fm.bottom = fm.top;
    }
}
