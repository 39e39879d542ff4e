package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import co.galtefen.alsma.utils.DeviceUtils;

/**
 * Image view whose bottom edge is drawn as a row of half circles, so the colour set as its source
 * ends in a scalloped edge under the toolbar.
 */
public class CurlyEdgesImageView extends AppCompatImageView {

    private static final float CURL_RADIUS_DP = 4f;

    private final Path mClipPath = new Path();
    private final RectF mArcBounds = new RectF();
    private float mCurlRadius;

    public CurlyEdgesImageView(Context context) {
        this(context, null);
    }

    public CurlyEdgesImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurlyEdgesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurlRadius = DeviceUtils.convertDpToPixel(CURL_RADIUS_DP, context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        float radius = Math.min(mCurlRadius, h / 2f);
        mClipPath.moveTo(0, 0);
        mClipPath.lineTo(w, 0);
        mClipPath.lineTo(w, h - radius);
        // Half circles from right to left, each bulging down to the bottom edge; the last one may
        // be cut by the left edge.
        for (float right = w; radius > 0 && right > 0; right -= 2 * radius) {
            mArcBounds.set(right - 2 * radius, h - 2 * radius, right, h);
            mClipPath.arcTo(mArcBounds, 0, 180, false);
        }
        mClipPath.lineTo(0, h - radius);
        mClipPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
