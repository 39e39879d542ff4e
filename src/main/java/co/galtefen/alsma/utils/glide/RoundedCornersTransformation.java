/*
 * Draws the source bitmap through a shader into a same-sized ARGB_8888 bitmap, taken from Glide's
 * pool when one is free, and clips it to a rounded rectangle. The requested outWidth and outHeight
 * are ignored, so the output keeps the source size.
 */
package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a bitmap with radius, inset by margin; the corners outside stay
 * transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL, TOP
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A pooled bitmap may still hold old pixels, so it is cleared to transparent before
        // drawing.
        result.eraseColor(0);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float right = width - mMargin;
        float bottom = height - mMargin;
        if (mCornerType == CornerType.TOP) {
            // A rounded rectangle only 2 * radius tall gives the top corners, and the plain
            // rectangle from radius down covers its rounded lower corners. For 100x100 with radius
            // 10 and margin 0, that is a round rect over 0..20 and a rect over 10..100. min keeps
            // both inside the bottom edge on short bitmaps.
            canvas.drawRoundRect(new RectF(mMargin, mMargin, right, Math.min(mMargin + mRadius * 2, bottom)), mRadius, mRadius, paint);
            canvas.drawRect(new RectF(mMargin, Math.min(mMargin + mRadius, bottom), right, bottom), paint);
        } else {
            canvas.drawRoundRect(new RectF(mMargin, mMargin, right, bottom), mRadius, mRadius, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys, so it includes every setting that changes the output.
        return getClass().getName() + "(radius=" + mRadius + ", margin=" + mMargin + ", cornerType=" + mCornerType + ")";
    }
}
