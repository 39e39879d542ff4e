package co.galtefen.alsma.presentation.view.spans.bullet_spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A {@link android.text.style.LeadingMarginSpan} which should be attached to the first
 * character in the line that is to be converted into a bullet.
 * Uses {@link android.graphics.Path} other then built-in android.text.style.BulletSpan
 */
public class CustomBulletSpan implements LeadingMarginSpan {
    private static final int BULLET_RADIUS = 3;
    public static final int STANDARD_GAP_WIDTH = 2;
    private static final int BULLET_START_MARGIN = 3;
    /**
     * One shared path for all instances, built with the radius of the first span drawn on a
     * hardware canvas; other radii reuse it.
     */
    private static Path sBulletPath;
    private final int mGapWidth;
    private final boolean mWantColor;
    private final int mColor;
    private final int mRadius;
    private final int mBulletStartMargin;
    private int mTabOrder;

    /**
     * Uses the default insets.
     */
    public CustomBulletSpan() {
        mGapWidth = STANDARD_GAP_WIDTH;
        mWantColor = false;
        mColor = 0;
        mRadius = BULLET_RADIUS;
        mBulletStartMargin = BULLET_START_MARGIN;
    }

    /**
     * Sets a custom gap width.
     */
    public CustomBulletSpan(int gapWidth) {
        mGapWidth = gapWidth;
        mWantColor = false;
        mColor = 0;
        mRadius = BULLET_RADIUS;
        mBulletStartMargin = BULLET_START_MARGIN;
    }

    /**
     * Sets a custom gap width and color.
     */
    public CustomBulletSpan(int gapWidth, int color) {
        mGapWidth = gapWidth;
        mWantColor = true;
        mColor = color;
        mRadius = BULLET_RADIUS;
        mBulletStartMargin = BULLET_START_MARGIN;
    }

    public CustomBulletSpan(int tabOrder, int gapWidth, int color, int radius, int startMargin) {
        mTabOrder = tabOrder;
        mGapWidth = gapWidth;
        // This constructor never applies its color, since mWantColor is false.
        mWantColor = false;
        mColor = color;
        mRadius = radius;
        mBulletStartMargin = startMargin;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Tab order is 0 in the other constructors; they get the same margin as tab order 1.
        return 2 * mRadius + mGapWidth * Math.max(mTabOrder, 1);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Draws only on the span's first line; later lines of the paragraph get indent only.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style prevStyle = p.getStyle();
            int prevColor = 0;
            if (mWantColor) {
                prevColor = p.getColor();
                p.setColor(mColor);
            }

            p.setStyle(Paint.Style.FILL);

            // Hardware canvases draw the cached path; software ones draw a plain circle at the
            // same centre.
            if (c.isHardwareAccelerated()) {
                if (sBulletPath == null) {
                    sBulletPath = new Path();
                    sBulletPath.addCircle(0.0f, 0.0f, mRadius, Path.Direction.CW);
                }

                c.save();
                // With tab order 0 the gap term is zero, the same as for tab order 1.
                c.translate(x + dir * mRadius + Math.max(mTabOrder - 1, 0) * mGapWidth + mBulletStartMargin,
                        ((float) top + bottom) / 2.0f);
                c.drawPath(sBulletPath, p);

                c.restore();
            } else {
                c.drawCircle(x + dir * mRadius + Math.max(mTabOrder - 1, 0) * mGapWidth + mBulletStartMargin,
                        (top + bottom) / 2.0f, mRadius, p);
            }

            // Paint color and style are put back because the same paint draws the following text.
            if (mWantColor) {
                p.setColor(prevColor);
            }

            p.setStyle(prevStyle);
        }
    }
}
