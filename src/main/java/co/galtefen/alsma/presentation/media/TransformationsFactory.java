/*
 * Maps an ImageType to the bitmap transformation Glide applies, and returns null when no type is
 * given.
 */
package co.galtefen.alsma.presentation.media;

import android.content.Context;
import android.graphics.Bitmap;

import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class TransformationsFactory
{
	public static Transformation<Bitmap> getTransformations(ImageType type, Context context)
	{
		if (type == null)
		{
			return null;
		}

		Transformation<Bitmap> transformation;

		switch (type)
		{
			// CIRCLE first center-crops, then passes the cropped bitmap to
			// CircleStrokeTransformation; every other type only fits the image inside the target.
			case CIRCLE:
				transformation = new MultiTransformation<>(
						new CenterCrop(context),
						new CircleStrokeTransformation(context, 0, 0)
				);
				break;

			default:
				transformation = new FitCenter(context);
		}

		return transformation;
	}
}
