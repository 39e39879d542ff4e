/*
 * Draws one rounded rectangle behind all the lines the span covers, using a fill color that starts
 * as white and can be replaced through updateColor. drawBackground reads the Layout of the
 * TextView passed to updateTextView, so that call has to happen before the first draw. It returns
 * without drawing while the view has no layout yet. The corner radius is 5dp, converted to pixels
 * once in the constructor.
 */
package co.galtefen.alsma.presentation.view.spans.line_spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.widget.TextView;

import co.galtefen.alsma.presentation.view.spans.ColorDependableSpan;
import co.galtefen.alsma.presentation.view.spans.TextViewDependableSpan;
import co.galtefen.alsma.utils.DeviceUtils;

public class CodeStyleSpan implements LineBackgroundSpan, TextViewDependableSpan, ColorDependableSpan {

    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private TextView mTextView;

    public CodeStyleSpan(Context context) {
        mRectPaint.setColor(Color.WHITE);
        // The radius is fixed at construction, so a later density change does not resize the
        // corners.
        mRadius = DeviceUtils.convertDpToPixel(5, context);
    }

    @Override
    public void updateColor(int color) {
        mRectPaint.setColor(color);
    }

    @Override
    public void updateTextView(TextView textView) {
        mTextView = textView;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // The span's own start and end in the text set the vertical extent. The framework's
        // current line (lnum) is ignored, so every per-line call draws the same rectangle.
        Spanned spanned = (Spanned) text;
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return;
        }
        final int spanStart = spanned.getSpanStart(this);
        final int spanEnd = spanned.getSpanEnd(this);
        final int l = (int) layout.getLineTop(layout.getLineForOffset(spanStart));
        final int r = (int) layout.getLineBottom(layout.getLineForOffset(spanEnd));
        canvas.drawRoundRect(left, l, right, r, mRadius, mRadius, mRectPaint);
    }
}
