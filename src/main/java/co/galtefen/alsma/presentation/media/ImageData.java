/*
 * Describes an image to load by its relative URL, plus a flag telling the ImageData loader to skip
 * the requested size. The static factories return null when the URL is missing. The loader then
 * uses getUsedId as its lookup and cache key and getFullUrl to build the network address.
 */
package co.galtefen.alsma.presentation.media;

import android.text.TextUtils;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IImaginable;

public class ImageData
{
	private       String  imageId;
	private final boolean ignoreSize;
	private       String  imageRelativeUrl;

	public static ImageData ofRelativeUrl(String relativeUrl)
	{
		return ofRelativeUrl(relativeUrl, false);
	}

	public static ImageData ofRelativeUrl(String relativeUrl, boolean ignoreSize)
	{
		// An empty string and the literal text null both count as no image, so callers get null
		// rather than an instance.
		if (TextUtils.isEmpty(relativeUrl) || relativeUrl.equals("null"))
		{
			return null;
		}

		return new ImageData(null, relativeUrl, ignoreSize);
	}

	public static ImageData ofImaginable(IImaginable imaginable)
	{
		return ofImaginable(imaginable, false);
	}

	public static ImageData ofImaginable(IImaginable imaginable, boolean ignoreSize)
	{
		if (imaginable == null)
		{
			return null;
		}

		if (TextUtils.isEmpty(imaginable.getImageUrl()) || imaginable.getImageUrl().equals("null"))
		{
			return null;
		}

		return new ImageData(null, imaginable.getImageUrl(), ignoreSize);
	}

	/**
	 * Every factory passes null for imageId, so for instances built here getUsedId returns the
	 * relative URL.
	 */
	private ImageData(String imageId, String relativeImageUrl, boolean ignoreSize)
	{
		this.imageId = imageId;
		this.ignoreSize = ignoreSize;
		this.imageRelativeUrl = relativeImageUrl;
	}

	public boolean isIgnoreSize()
	{
		return ignoreSize;
	}

	public String getImageRelativeUrl()
	{
		return imageRelativeUrl;
	}

	public String getFullUrl(FileUrProvider urProvider, int width, int height)
	{
		return TextUtils.isEmpty(this.imageRelativeUrl) ? null : urProvider.provideFullImageUrl(this.imageRelativeUrl, width, height);
	}

	public String getUsedId()
	{
		return TextUtils.isEmpty(this.imageRelativeUrl) ? this.imageId : this.imageRelativeUrl;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		ImageData imageData = (ImageData) o;

		if (ignoreSize != imageData.ignoreSize)
		{
			return false;
		}
		if (imageId != null ? !imageId.equals(imageData.imageId) : imageData.imageId != null)
		{
			return false;
		}
		return imageRelativeUrl != null ? imageRelativeUrl.equals(imageData.imageRelativeUrl) : imageData.imageRelativeUrl == null;

	}

	@Override
	public String toString()
	{
		return imageRelativeUrl == null ? "null" : imageRelativeUrl;
	}

	@Override
	public int hashCode()
	{
		// equals and hashCode cover the same three fields, so instances with the same URL and flag
		// are interchangeable as Glide models. Two that differ only in ignoreSize are unequal, and
		// their hashes differ by exactly 1.
		int result = imageId != null ? imageId.hashCode() : 0;
		result = 31 * result + (imageRelativeUrl != null ? imageRelativeUrl.hashCode() : 0);
		result = 31 * result + (ignoreSize ? 1 : 0);
		return result;
	}
}
