/*
 * Wraps an optional child drawable and draws it scaled to fit inside the bounds with its aspect
 * ratio kept, centred along the spare axis. A fixed intrinsic size can be given; otherwise the
 * current bounds are reported. Alpha, colour filter, state and state jumps are forwarded to the
 * child, and with no child nothing is drawn and the opacity is transparent.
 */
package co.galtefen.alsma.presentation.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawablePlaceholder extends Drawable {
    private Integer mWidth;
    private Integer mHeight;
    private Drawable mChild;

    public DrawablePlaceholder() {
    }

    public DrawablePlaceholder(int width, int height, Drawable child) {
        mWidth = width;
        mHeight = height;
        mChild = child;
    }

    @Override
    public int getIntrinsicHeight() {
        // With no size set, both getters fall back to the current bounds.
        return mHeight == null ? getBounds().height() : mHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth == null ? getBounds().width() : mWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mChild != null) {
            Rect bounds = getBounds();
            canvas.save();
            float ratio = (float) mChild.getIntrinsicWidth() / (float) mChild.getIntrinsicHeight();
            int height;
            int width;
            // If fitting the full width would overflow the height, the height limits the size.
            // Example: bounds 200x100 and a 50x50 child give ratio 1, so the child becomes 100x100
            // and is shifted 50 to the right.
            if (bounds.width() / ratio > bounds.height()) {
                height = bounds.height();
                width = (int) (height * ratio);
            } else {
                width = bounds.width();
                height = (int) (width / ratio);
            }
            mChild.setBounds(0, 0, width, height);
            canvas.translate((bounds.width() - width) / 2f, (bounds.height() - height) / 2f);
            mChild.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mChild != null)
            mChild.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (mChild != null)
            mChild.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        if (mChild == null) {
            return PixelFormat.TRANSPARENT;
        } else {
            return mChild.getOpacity();
        }
    }

    @Override
    public boolean setState(final int[] stateSet) {
        // The child is updated first; the result is true when either the child or this drawable
        // changed state.
        boolean childChanged = mChild != null && mChild.setState(stateSet);
        return super.setState(stateSet) | childChanged;
    }

    @Override
    public boolean isStateful() {
        return ((mChild != null && mChild.isStateful()) ||
                super.isStateful());
    }

    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        if (mChild != null) {
            mChild.jumpToCurrentState();
        }
    }
}
