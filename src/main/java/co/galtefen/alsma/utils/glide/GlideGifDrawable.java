/*
 * Subclass of Glide's GifDrawable that passes both constructors straight to the superclass and can
 * rebuild an existing GIF drawable as this type.
 */
package co.galtefen.alsma.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GlideGifDrawable extends GifDrawable {
	public GlideGifDrawable(Context context, GifDecoder.BitmapProvider bitmapProvider, BitmapPool bitmapPool, Transformation<Bitmap> frameTransformation, int targetFrameWidth, int targetFrameHeight, GifHeader gifHeader, byte[] data, Bitmap firstFrame) {
		super(context, bitmapProvider, bitmapPool, frameTransformation, targetFrameWidth, targetFrameHeight, gifHeader, data, firstFrame);
	}

	public GlideGifDrawable(GifDrawable other, Bitmap firstFrame, Transformation<Bitmap> frameTransformation) {
		super(other, firstFrame, frameTransformation);
	}

	public static GlideGifDrawable asGlideGifDrawable(GlideDrawable glideDrawable) {
		// The cast throws ClassCastException for any GlideDrawable that is not a GifDrawable. The
		// copy is built from the source's first frame and its frame transformation.
		GifDrawable drawable = (GifDrawable) glideDrawable;
		return new GlideGifDrawable(drawable, drawable.getFirstFrame(), drawable.getFrameTransformation());
	}
}
