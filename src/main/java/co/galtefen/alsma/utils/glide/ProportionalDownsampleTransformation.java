/*
 * CenterCrop variant that caps one source dimension at its requested size and works out the other
 * from the source's aspect ratio. Sources already within bounds are passed to CenterCrop at their
 * own size.
 */
package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.IntDef;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProportionalDownsampleTransformation extends CenterCrop {

	public ProportionalDownsampleTransformation(Context context, @Target int target) {
		super(context);
		mTarget = target;
	}

	public ProportionalDownsampleTransformation(BitmapPool pool, @Target int target) {
		super(pool);
		mTarget = target;
	}

	@IntDef ({TARGET_HEIGHT, TARGET_WIDTH})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Target {}

	public static final int TARGET_HEIGHT = 0;

	public static final int TARGET_WIDTH = 1;


	private final int mTarget;

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		float ratio;
		int scaledWidth;
		int scaledHeight;
		Bitmap transformed;
		// For example, a 1000x500 source with outHeight 200 gives a ratio of 2.0, so outWidth
		// becomes 400 and CenterCrop scales to 400x200 without cropping. The requested outWidth is
		// discarded in this branch.
		if (mTarget == TARGET_HEIGHT && toTransform.getHeight() > outHeight) { // If we want to clap height
			ratio = (float) toTransform.getWidth() / toTransform.getHeight(); // divide width multiply by height
			scaledWidth = (int) (ratio * outHeight); // get the widget width
			outWidth = scaledWidth;
		} else if (mTarget == TARGET_WIDTH && toTransform.getWidth() > outWidth) { // If we want to clap width
			ratio = (float) toTransform.getHeight() / toTransform.getWidth(); // divide height multiply by width
			scaledHeight = (int) (ratio * outWidth); // get the widget height
			outHeight = scaledHeight;
		} else {
			outWidth = toTransform.getWidth();
			outHeight = toTransform.getHeight();
		}
		// CenterCrop then works with the adjusted dimensions; the int truncation in the scaled
		// side can crop a pixel at most.
		transformed = super.transform(pool, toTransform, outWidth, outHeight);
		return transformed;
	}

	@Override
	public String getId() {
		// The id separates the height and width modes for Glide's cache.
		return getClass().getName() + (" target is " + ((mTarget == TARGET_HEIGHT) ? "height" : "width"));
	}
}
