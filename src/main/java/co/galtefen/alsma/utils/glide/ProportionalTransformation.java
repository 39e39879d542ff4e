/*
 * CenterCrop variant whose output dimensions are changed to match the source's aspect ratio before
 * cropping, so the crop removes next to nothing.
 */
package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.IntDef;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProportionalTransformation extends CenterCrop {

	public ProportionalTransformation(Context context, @Target int target) {
		super(context);
		mTarget = target;
	}

	public ProportionalTransformation(BitmapPool pool, @Target int target) {
		super(pool);
		mTarget = target;
	}

	@IntDef ({TARGET_HEIGHT, TARGET_WIDTH, TARGET_SCALE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Target {}
	public static final int TARGET_HEIGHT = 0;
	public static final int TARGET_WIDTH = 1;
	public static final int TARGET_SCALE = 2;

	private final int mTarget;

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		int width = toTransform.getWidth();
		int height = toTransform.getHeight();
		switch (mTarget) {
			case TARGET_HEIGHT:
				// TARGET_HEIGHT keeps outHeight and derives the width: a 800x400 source with
				// outHeight 100 gives outWidth 200.
				outWidth = (int) (toTransform.getWidth() / (float)toTransform.getHeight() * outHeight);
				break;
			case TARGET_WIDTH:
				// TARGET_WIDTH keeps outWidth: a 800x400 source with outWidth 300 gives outHeight
				// 150.
				outHeight = (int) (toTransform.getHeight() / (float)toTransform.getWidth() * outWidth);
				break;
			case TARGET_SCALE:
			default:
				// TARGET_SCALE, and any unknown mode, fits the source inside the requested box.
				// For a 800x400 source in a 300x300 box, the scaled width of 600 exceeds 300, so
				// outHeight becomes 150 and the output is 300x150.
				float scale = width / (float) height;
				float scaledWidth = scale * outHeight;
				if(scaledWidth > outWidth) {
					outHeight = (int) (outWidth / scale);
				} else {
					outWidth = (int) scaledWidth;
				}
				break;
		}

		return super.transform(pool, toTransform, outWidth, outHeight);
	}

	@Override
	public String getId() {
		// The id carries the mode number so the three modes cache apart.
		return getClass().getName() + (" target is " + mTarget);
	}
}
