/*
 * Opens an image file bundled as a raw resource in the app package as a stream for Glide,
 * addressing it by an android.resource URI built from the resource name.
 */
package co.galtefen.alsma.presentation.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

class LocalImageStreamFetcher implements DataFetcher<InputStream>
{
	private final ContentResolver mContentResolver;
	private final Uri             mFileUri;

	private InputStream mInputStream;

	LocalImageStreamFetcher(Context context, String resourceFileName)
	{
		mContentResolver = context.getContentResolver();
		mFileUri = Uri.parse(String.format("%s://%s/raw/%s",
				ContentResolver.SCHEME_ANDROID_RESOURCE,
				context.getPackageName(),
				resourceFileName));
	}

	@Override
	public InputStream loadData(Priority priority) throws Exception
	{
		mInputStream = mContentResolver.openInputStream(mFileUri);
		return mInputStream;
	}

	@Override
	public void cancel()
	{

	}

	@Override
	public void cleanup()
	{
		// Close errors are swallowed and the field is cleared, so a repeated cleanup does nothing.
		if (mInputStream != null)
		{
			try
			{
				mInputStream.close();
			} catch (IOException e)
			{

			} finally
			{
				mInputStream = null;
			}
		}
	}

	@Override
	public String getId()
	{
		return mFileUri.toString();
	}
}
