/*
 * Stand-in for im.ene.toro.exoplayer.ExoCreator (Toro's ExoPlayer support, not served by any registry
 * here): makes the ExoPlayer 2.14.2 players and media sources an ExoPlayable uses.
 */
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Toro's ExoCreator also has createPlayable, which this stub lacks.
 */
public interface ExoCreator {

    Context getContext();

    SimpleExoPlayer createPlayer();

    MediaSource createMediaSource(Uri uri, String fileExt);
}
