/*
 * Overwrites the line's font metrics with those of a default Paint at a fixed text size, so line
 * height follows that size instead of the real text. The four-argument chooseHeight delegates with
 * a null paint, so there mSize is used as raw pixels. The WithDensity variant scales mSize by the
 * paint's density.
 */
package co.galtefen.alsma.presentation.view.spans.line_spans;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

public class CustomLineHeightSpan implements LineHeightSpan.WithDensity {

    private int mSize;

    public CustomLineHeightSpan(int size) {
        mSize = size;
    }

    public void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        chooseHeight(charSequence, start, end, spanstartv, lineHeight, fm, null);
    }

    public void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm, TextPaint paint) {
        // Example: mSize 20 on a paint with density 2.0 gives a text size of 40px. With no paint,
        // it stays 20px.
        int lineHeightInPx = mSize;
        if (paint != null) {
            lineHeightInPx = (int) (mSize * paint.density);
        }

        // A fresh Paint uses the default typeface, so the metrics do not depend on the font of the
        // text the span covers.
        Paint p = new Paint();
        p.setTextSize(lineHeightInPx);

        Rect bounds = new Rect();
        String testString = "ABCDEFGy";
        p.getTextBounds(testString, 0, 7, bounds);

        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        // The layout measures line height from these fields, so copying all five makes the line as
        // tall as text of the chosen size.
        fm.descent = fontMetrics.descent;
        fm.top = fontMetrics.top;
        fm.bottom = fontMetrics.bottom;
        fm.ascent = fontMetrics.ascent;
        fm.leading = fontMetrics.leading;
    }
}
