/*
 * Sets one typeface on the paint for both measuring and drawing, so the widths the layout measures
 * match the glyphs that are drawn.
 */
package co.galtefen.alsma.presentation.view.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypeFaceSpan extends MetricAffectingSpan {

    private final Typeface mTypeFace;

    public CustomTypeFaceSpan(Typeface typeface) {
        this.mTypeFace = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(mTypeFace);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(mTypeFace);
    }
}
