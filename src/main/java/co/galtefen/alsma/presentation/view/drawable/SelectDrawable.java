/*
 * Draws a selection marker: a circle in the app's primary colour with a checked-checkbox drawable
 * over it, both faded by the alpha given to setAlpha. At alpha zero nothing is drawn.
 */
package co.galtefen.alsma.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.ResourcesUtils;

public class SelectDrawable extends Drawable {
    /**
     * Starts fully opaque; expected in 0..255, because draw shifts it into the top byte of the
     * colour.
     */
    private int mAlpha = 255;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mSelectionForeground;
    private int mBackgroundColor;

    public SelectDrawable(Context context) {
        mBackgroundColor = App.getApplication(context).getColorResources().getColorInt(CR.colorPrimary);
        mSelectionForeground =
                ResourcesUtils.getDrawableCompat(context, R.drawable.checkbox_on_scaled);
    }


    @Override
    public void draw(Canvas canvas) {
        if (mAlpha > 0) {
            Rect bounds = getBounds();
            float width = bounds.width();
            float height = bounds.height();
            float radius = Math.min(width, height) / 2;
            // keep the background RGB and replace its alpha
            mPaint.setColor((mBackgroundColor & 0x00FFFFFF) | (mAlpha << 24));
            canvas.drawCircle(0, 0, radius, mPaint);
            // The checkbox keeps its intrinsic size and is placed at the canvas origin rather than
            // scaled to the bounds.
            mSelectionForeground.setBounds(0, 0, mSelectionForeground.getIntrinsicWidth(),
                    mSelectionForeground.getIntrinsicHeight());
            mSelectionForeground.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mSelectionForeground.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
