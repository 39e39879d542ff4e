package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RotationTransformation extends BitmapTransformation {
	/**
	 * This field stays 0; the angle is worked out per bitmap in transform, so getId stays stable.
	 */
	private int mRotateAngle = 0;

	/**
	 * Create the transformation.
	 *
	 * @param context The application context.
	 */
	public RotationTransformation(Context context) {
		super(context);
	}

	/**
	 * Create the transformation with a local data pool.
	 *
	 * @param pool The local {@link com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool}.
	 */
	public RotationTransformation(BitmapPool pool) {
		super(pool);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// Landscape bitmaps are turned 90 degrees so they come out portrait.
		int rotateAngle = toTransform.getWidth() > toTransform.getHeight() ? 90 : 0;
		if (rotateAngle == 0)
			return TransformationUtils.rotateImageExif(toTransform, pool, ExifInterface.ORIENTATION_NORMAL);
		else return TransformationUtils.rotateImageExif(toTransform, pool, ExifInterface.ORIENTATION_ROTATE_90);
	}

	@Override
	public String getId() {
		// The id is the same for every image, since the angle depends only on each bitmap.
		return getClass().getName() +(" target is " + mRotateAngle);
	}
}
