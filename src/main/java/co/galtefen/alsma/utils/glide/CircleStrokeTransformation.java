/*
 * Glide bitmap transformation that draws the source into a circle on a square bitmap taken from
 * the pool, and adds an optional ring-shaped border.
 */
package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleStrokeTransformation extends BitmapTransformation {

	private final int mBorderColor;
	private final int mBorderSize;

	/**
	 * Create the transformation.
	 *
	 * @param context The application context.
	 */
	public CircleStrokeTransformation(Context context, int borderColor, int borderSize) {
		super(context);
		mBorderColor = borderColor;
		mBorderSize = borderSize;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// Only outWidth sets the square's side, and outHeight is not read.
		int size = outWidth; //We need to crop so we have square picture
		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
		Matrix m = new Matrix();
		// ScaleToFit.CENTER scales the whole source uniformly to fit inside the square and centers
		// it. With CLAMP tiling, any gap left by a non-square source is filled with repeated edge
		// pixels, not left empty.
		m.setRectToRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), new RectF(0, 0, size, size), Matrix.ScaleToFit.CENTER);
		shader.setLocalMatrix(m);
		paint.setShader(shader);
		paint.setAntiAlias(true);

		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		// The border is drawn only when the color has some alpha and the width is positive. The
		// stroke is centered on r minus half its width so its outer edge meets the circle's edge:
		// at size 100 and border 4 the radius is 48 and the stroke covers 46 to 50.
		if (Color.alpha(mBorderColor) > 0 && mBorderSize > 0) {
			paint.setColor(mBorderColor);
			paint.setShader(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(mBorderSize);
			canvas.drawCircle(r, r, r - (mBorderSize / 2f), paint);
		}
		return result;
	}

	@Override
	public String getId() {
		// The id includes color and border size so Glide caches each styling separately.
		return getClass().getCanonicalName().concat(String.format(" color %s, border size %s", mBorderColor, mBorderSize));
	}
}
