/*
 * Leading-margin span that draws a checked or unchecked box drawable at the start of a paragraph,
 * indented by its tab order. Sizes come from dp values resolved through the application-wide
 * context, so no Context is passed in.
 */
package co.galtefen.alsma.presentation.view.spans.bullet_spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.utils.DeviceUtils;

public class CheckboxSpan implements LeadingMarginSpan {
    private int mGapWidth;
    private int mTabOrder;
    private boolean mIsChecked;
    private Drawable mDrawable;
    private int mWidth;
    private int mHeight;

    public CheckboxSpan(int tabOrder, boolean checked) {
        mTabOrder = tabOrder;
        mIsChecked = checked;
        int drawableRes = checked ? R.drawable.ic_span_checkbox_on : R.drawable.ic_span_checkbox_off;
        Context context = AbsContext.getInstance().getContext();
        mGapWidth = DeviceUtils.convertDpToPixel(10, context);
        mDrawable = ContextCompat.getDrawable(context, drawableRes);
        mWidth = DeviceUtils.convertDpToPixel(20, context);
        mHeight = DeviceUtils.convertDpToPixel(20, context);
        mDrawable.setBounds(0, 0, mWidth, mHeight);
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Example at density 2: a 40px box and a 20px gap at tab order 2 give 40 + 20 * 2 = 80px
        // of margin.
        return mWidth + mGapWidth * mTabOrder;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        Spanned spanned = (Spanned) text;
        int spanStart = spanned.getSpanStart(this);

        // Draws only on the line that starts at the span's start, so wrapped lines keep the margin
        // but get no box.
        if (spanStart == start) {
            c.save();
            // Tab order 1 puts the box at x + dir, and each further level adds one gap; the box is
            // centred between the line's top and bottom.
            c.translate(x + dir + (mTabOrder - 1) * mGapWidth,
                    ((float) top + bottom) / 2.0f - mHeight / 2f);
            mDrawable.draw(c);
            c.restore();
        }
    }
}
