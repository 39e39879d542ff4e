/*
 * Fetches image data for Glide over OkHttp. loadData builds a request from the GlideUrl and its
 * headers, runs it synchronously and returns the body's byte stream, keeping the call, body and
 * stream in fields. cleanup closes the stream and body afterwards. cancel aborts the call from
 * another thread, and getId supplies the url's cache key.
 */
package co.galtefen.alsma.presentation.media;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads an image's bytes for Glide over OkHttp, with the headers of the Glide url.
 */
class OkHttpStreamFetcher implements DataFetcher<InputStream>
{
	private final Call.Factory mClient;
	private final GlideUrl     mUrl;

	/**
	 * Volatile so that a cancel running on another thread sees the call that loadData has just
	 * set.
	 */
	private volatile Call mCall;
	private ResponseBody  mResponseBody;
	private InputStream   mInputStream;

	OkHttpStreamFetcher(Call.Factory client, GlideUrl url)
	{
		mClient = client;
		mUrl = url;
	}

	@Override
	public InputStream loadData(Priority priority) throws Exception
	{
		Request.Builder requestBuilder = new Request.Builder().url(mUrl.toStringUrl());
		for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet())
		{
			requestBuilder.addHeader(header.getKey(), header.getValue());
		}
		mCall = mClient.newCall(requestBuilder.build());
		Response response = mCall.execute();
		mResponseBody = response.body();
		// A failed request is an error for Glide, which then shows the error drawable.
		if (!response.isSuccessful() || mResponseBody == null)
		{
			throw new IOException("Request failed with code: " + response.code());
		}
		mInputStream = mResponseBody.byteStream();
		return mInputStream;
	}

	@Override
	public void cleanup()
	{
		try
		{
			if (mInputStream != null)
			{
				mInputStream.close();
			}
		} catch (IOException e)
		{
			// Ignored: the stream is done with either way.
		}
		// The body is closed even when the request failed, because loadData stores it before
		// checking for success.
		if (mResponseBody != null)
		{
			mResponseBody.close();
		}
	}

	@Override
	public String getId()
	{
		return mUrl.getCacheKey();
	}

	@Override
	public void cancel()
	{
		Call call = mCall;
		if (call != null)
		{
			call.cancel();
		}
	}
}
