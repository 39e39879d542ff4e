/*
 * Supplies Glide with loaders that turn three kinds of models into image byte streams. GlideUrl
 * values and ImageData references are fetched over HTTP through one lazily built OkHttp client.
 * VideoFrameData becomes a PNG of a single frame read from the video. The no-argument constructor
 * takes the shared client from getInternalClient, and each provide method wraps it in a new
 * ModelLoaderFactory. Glide calls build on each factory to get a loader, then getResourceFetcher
 * for each request. GlideConfiguration creates a fresh instance for each registration, yet all of
 * them share the same static client.
 */
package co.galtefen.alsma.presentation.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import co.galtefen.R;
import co.galtefen.alsma.Config;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.FileUrProvider;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class GlideOkHttpLoadFactory {

	/**
	 * Held in a volatile static so the double-checked lock in getInternalClient publishes a fully
	 * built client to other threads; it stays null until the first no-argument construction.
	 */
	private static volatile Call.Factory internalClient;
	/**
	 * Seconds, used for both the read and the connect timeout of the shared client.
	 */
	private static final int   TIMEOUT     = 20;

	/**
	 * Client handed to the URL and ImageData factories; the video frame factory does not use it.
	 */
	private Call.Factory client;

	/**
	 * Creates a new factory that uses a singleton internal {@link OkHttpClient} to fetch images.
	 */
	GlideOkHttpLoadFactory()
	{
		this(getInternalClient());
	}

	/**
	 * Creates a new factory that uses the given client to fetch images.
	 *
	 * @param client The client to use.
	 */
	public GlideOkHttpLoadFactory(Call.Factory client)
	{
		this.client = client;
	}

	/**
	 * The unsynchronized null test skips the class lock once the client exists. The second test
	 * inside the lock stops two threads that both saw null from building two clients.
	 */
	private static Call.Factory getInternalClient()
	{
		if (internalClient == null) {
			synchronized (GlideOkHttpLoadFactory.class) {
				if (internalClient == null) {
					OkHttpClient.Builder builder = new OkHttpClient.Builder();

					// Header-level HTTP logging is added as a network interceptor only when
					// Config.Build.isRelease() returns false.
					if (!Config.Build.isRelease()) {
						builder.addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
					}

					internalClient = builder
							.readTimeout(TIMEOUT, TimeUnit.SECONDS)
							.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
							.build();
				}
			}
		}

		return internalClient;
	}

	ModelLoaderFactory<GlideUrl, InputStream> provideUrlLoadFactory()
	{
		return new UrlLoadFactory(client);
	}

	ModelLoaderFactory<ImageData, InputStream> provideImageDataLoadFactory()
	{
		return new ImageDataLoadFactory(client);
	}

	ModelLoaderFactory<VideoFrameData, InputStream> provideVideoFrameLoadFactory()
	{
		return new VideoFrameDataLoadFactory();
	}

	private static class VideoFrameDataLoadFactory implements ModelLoaderFactory<VideoFrameData, InputStream>
	{
		@Override
		public ModelLoader<VideoFrameData, InputStream> build(Context context, GenericLoaderFactory factories)
		{
			return new VideoFrameModelLoader(App.getApplication(context).getFileUrlProvider());
		}

		@Override
		public void teardown()
		{

		}

		private static class VideoFrameModelLoader implements ModelLoader<VideoFrameData, InputStream>
		{
			private final FileUrProvider mUrlProvider;

			VideoFrameModelLoader(FileUrProvider urlProvider)
			{
				mUrlProvider = urlProvider;
			}

			/**
			 * Reads one frame with MediaMetadataRetriever from the URL the model builds and
			 * re-encodes it as PNG in memory; the quality argument 0 is ignored because PNG is
			 * lossless.
			 */
			@Override
			public DataFetcher<InputStream> getResourceFetcher(final VideoFrameData model, int width, int height)
			{
				return new DataFetcher<InputStream>()
				{
					@Override
					public InputStream loadData(Priority priority) throws Exception
					{
						MediaMetadataRetriever retriever = new MediaMetadataRetriever();

						try
						{
							String url = model.getFullUrl(mUrlProvider);
							retriever.setDataSource(url, new HashMap<String, String>());

							Bitmap frame = retriever.getFrameAtTime();

							// When no frame can be extracted, the fetcher returns null instead of
							// throwing.
							if (frame == null)
							{
								return null;
							}

							ByteArrayOutputStream os = new ByteArrayOutputStream();

							frame.compress(Bitmap.CompressFormat.PNG, 0, os);

							return new ByteArrayInputStream(os.toByteArray());
						}
						finally
						{
							// Runs in finally so the retriever is released on success, on a null
							// frame and on any exception. Nothing stays open after loadData, which
							// is why cancel and cleanup are empty.
							retriever.release();
						}
					}

					@Override
					public void cancel()
					{

					}

					@Override
					public void cleanup()
					{

					}

					@Override
					public String getId()
					{
						return model.getUsedId();
					}
				};
			}
		}
	}

	private static class ImageDataLoadFactory implements ModelLoaderFactory<ImageData, InputStream>
	{

		private Call.Factory networkClient;

		ImageDataLoadFactory(Call.Factory networkClient)
		{
			this.networkClient = networkClient;
		}

		@Override
		public ModelLoader<ImageData, InputStream> build(Context context, GenericLoaderFactory factories)
		{
			final App application = App.getApplication(context);
			return new ImageDataModelLoader(context, networkClient, application.getFileUrlProvider());
		}

		@Override
		public void teardown()
		{
		}

		private static class ImageDataModelLoader implements ModelLoader<ImageData, InputStream>
		{
			private final Call.Factory   client;
			private final FileUrProvider mUrlProvider;

			private Map<String, String> mLocalImagesList;
			private Context mContext;

			/**
			 * Reads the raw resource icons as a JSON object into a string-to-string map, once per
			 * loader. If opening or parsing throws, the error is logged and an empty map is used,
			 * so every request goes to the network.
			 */
			ImageDataModelLoader(Context context, Call.Factory client, FileUrProvider urlProvider)
			{
				this.client = client;
				mUrlProvider = urlProvider;

				mContext = context.getApplicationContext();

				Gson gson = new Gson();

				try
				{
					InputStream inputStream = context.getResources().openRawResource(R.raw.icons);
					JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
					mLocalImagesList = gson.fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());

				}
				catch (Exception ex)
				{
					Timber.e(ex, "Error parsing icons file");
					mLocalImagesList = Collections.emptyMap();
				}
			}

			@Override
			public DataFetcher<InputStream> getResourceFetcher(ImageData model, int width, int height)
			{
				// A model whose used id is a key in the icon map is served from a bundled raw
				// resource instead of the network. Only the part of the mapped file name before
				// its first dot is kept, so icon.png becomes icon.
				final String availableIconSrc = mLocalImagesList.get(model.getUsedId());

				if (availableIconSrc != null)
				{
					Timber.i("Used local image %s", availableIconSrc);

					String resName = availableIconSrc.split("\\.")[0];

					return new LocalImageStreamFetcher(mContext, resName);
				}

				// For models that ignore size, -1 is passed for both dimensions in place of
				// Glide's target size when the URL is built.
				if (model.isIgnoreSize())
				{
					width = -1;
					height = -1;
				}

				String url = model.getFullUrl(mUrlProvider, width, height);
				return new OkHttpStreamFetcher(client, new GlideUrl(url));
			}
		}
	}

	private static class UrlLoadFactory implements ModelLoaderFactory<GlideUrl, InputStream>
	{

		private Call.Factory client;

		UrlLoadFactory(Call.Factory networkClient)
		{
			client = networkClient;
		}

		@Override
		public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories)
		{
			return new UrlModelLoader(client);
		}

		@Override
		public void teardown()
		{
		}

		private static class UrlModelLoader implements ModelLoader<GlideUrl, InputStream>
		{

			private final Call.Factory client;

			UrlModelLoader(Call.Factory client)
			{
				this.client = client;
			}

			@Override
			public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height)
			{
				// The GlideUrl is fetched as given, with no rewriting of the address.
				return new OkHttpStreamFetcher(client, model);
			}
		}
	}
}
