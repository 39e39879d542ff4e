/*
 * Stand-in for im.ene.toro.exoplayer.MediaSourceBuilder (Toro's ExoPlayer support, not served by any
 * registry here): builds an ExoPlayer 2.14.2 MediaSource for a media URI.
 */
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * No DEFAULT or LOOPING builder is defined here, unlike Toro's MediaSourceBuilder.
 */
public interface MediaSourceBuilder {

    MediaSource buildMediaSource(Context context, Uri uri, String fileExt, Handler handler,
            DataSource.Factory manifestDataSourceFactory, DataSource.Factory mediaDataSourceFactory,
            MediaSourceEventListener listener);
}
