/*
 * Leading-margin span that prints a list number and a period with the host paint on the line where
 * the span starts, indented by tab order. The gap and radius are dp values resolved through the
 * application-wide context.
 */
package co.galtefen.alsma.presentation.view.spans.bullet_spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.utils.DeviceUtils;

public class NumberBulletSpan implements LeadingMarginSpan {
    private final int mGapWidth;
    private final int mRadius;
    private final String mNumber;
    private int mTabOrder;

    public NumberBulletSpan(int tabOrder, String number) {
        mNumber = number;
        mTabOrder = tabOrder;
        Context context = AbsContext.getInstance().getContext();
        mGapWidth = DeviceUtils.convertDpToPixel(26, context);
        mRadius = DeviceUtils.convertDpToPixel(2, context);
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Example at density 2: a 4px radius and a 52px gap at tab order 1 give 8 + 52 = 60px.
        return 2 * mRadius + mGapWidth * mTabOrder;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Spanned spanned = (Spanned) text;
        int spanStart = spanned.getSpanStart(this);

        if (spanStart == start) {
            c.save();
            // The number sits on the line's baseline, starting one radius in from x in the layout
            // direction.
            c.drawText(mNumber + ".", x + dir * mRadius + (mTabOrder - 1) * mGapWidth, baseline, p);
            c.restore();
        }
    }
}
