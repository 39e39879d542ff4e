/*
 * Stand-in for im.ene.toro.exoplayer.DefaultExoCreator (Toro's ExoPlayer support, not served by any
 * registry here). Hands on to ExoPlayer 2.14.2: players from SimpleExoPlayer.Builder, media sources
 * from ProgressiveMediaSource over a DefaultDataSourceFactory. Subclasses replace createMediaSource.
 */
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class DefaultExoCreator implements ExoCreator, MediaSourceEventListener {

    private final ToroExo mToro;
    private final Config mConfig;

    public DefaultExoCreator(ToroExo toro, Config config) {
        mToro = toro;
        mConfig = config;
    }

    @Override
    public Context getContext() {
        return mToro.context;
    }

    @Override
    public SimpleExoPlayer createPlayer() {
        return new SimpleExoPlayer.Builder(getContext()).build();
    }

    @Override
    public MediaSource createMediaSource(Uri uri, String fileExt) {
        // Every URI plays as a progressive stream, and fileExt and mConfig are ignored, where
        // Toro's creator lets the Config's MediaSourceBuilder choose DASH, HLS or SmoothStreaming.
        MediaSource source = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext()))
                .createMediaSource(uri);
        source.addEventListener(new Handler(), this);
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DefaultExoCreator that = (DefaultExoCreator) o;
        return mToro == that.mToro && mConfig == that.mConfig;
    }

    @Override
    public int hashCode() {
        return 31 * mToro.hashCode() + mConfig.hashCode();
    }
}
