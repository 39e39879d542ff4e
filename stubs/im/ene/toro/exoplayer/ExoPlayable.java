/*
 * Stand-in for im.ene.toro.exoplayer.ExoPlayable (Toro's ExoPlayer support, not served by any
 * registry here). Hands on to ExoPlayer 2.14.2: one SimpleExoPlayer from the ExoCreator, made on
 * prepare or play, playing the creator's MediaSource for the URI in the attached PlayerView; keeps the
 * playback position and volume across player re-creation and tells its listeners of volume changes
 * and player errors.
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;

public class ExoPlayable {

    /** A player event listener for subclasses to extend; every event is optional. */
    public static class PlayableStateChangedListener implements Player.EventListener {
    }

    protected SimpleExoPlayer player;

    private final ExoCreator mCreator;
    private final Uri mMediaUri;
    private final String mFileExt;
    private MediaSource mMediaSource;
    private PlayerView mPlayerView;
    private PlaybackInfo mPlaybackInfo = new PlaybackInfo();
    private VolumeInfo mVolumeInfo = new VolumeInfo(false, 1f);

    private final Set<Player.EventListener> mEventListeners = new CopyOnWriteArraySet<>();
    private final Set<ToroPlayer.OnVolumeChangeListener> mVolumeListeners = new CopyOnWriteArraySet<>();
    private final Set<ToroPlayer.OnErrorListener> mErrorListeners = new CopyOnWriteArraySet<>();

    private final Player.EventListener mErrorRelay = new Player.EventListener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            for (ToroPlayer.OnErrorListener listener : mErrorListeners) {
                listener.onError(error);
            }
        }
    };

    public ExoPlayable(ExoCreator creator, Uri uri, String fileExt) {
        mCreator = creator;
        mMediaUri = uri;
        mFileExt = fileExt;
    }

    public void addEventListener(Player.EventListener listener) {
        if (listener != null && mEventListeners.add(listener) && player != null) {
            player.addListener(listener);
        }
    }

    /** Makes the player; with prepareSource true, also loads the media. */
    public void prepare(boolean prepareSource) {
        ensurePlayer();
        if (prepareSource) {
            ensureMediaSource();
        }
    }

    public void play() {
        ensurePlayer();
        ensureMediaSource();
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    /** Back to the start, with no media loaded; the player stays. */
    public void reset() {
        mPlaybackInfo = new PlaybackInfo();
        if (player != null) {
            player.stop(true);
        }
        mMediaSource = null;
    }

    public void release() {
        setPlayerView(null);
        if (player != null) {
            getPlaybackInfo();
            player.release();
            player = null;
        }
        mMediaSource = null;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public void setPlayerView(PlayerView playerView) {
        if (mPlayerView == playerView) {
            return;
        }
        if (mPlayerView != null) {
            mPlayerView.setPlayer(null);
        }
        mPlayerView = playerView;
        if (playerView != null && player != null) {
            playerView.setPlayer(player);
        }
    }

    public PlaybackInfo getPlaybackInfo() {
        if (player != null && mMediaSource != null) {
            mPlaybackInfo = new PlaybackInfo(player.getCurrentWindowIndex(), Math.max(0, player.getCurrentPosition()));
        }
        return mPlaybackInfo;
    }

    public void setPlaybackInfo(PlaybackInfo playbackInfo) {
        mPlaybackInfo = playbackInfo;
        if (player != null && mMediaSource != null && playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
            player.seekTo(playbackInfo.getResumeWindow(), playbackInfo.getResumePosition());
        }
    }

    public float getVolume() {
        return mVolumeInfo.getVolume();
    }

    public void setVolume(float volume) {
        setVolumeInfo(new VolumeInfo(volume == 0f, volume));
    }

    public VolumeInfo getVolumeInfo() {
        return mVolumeInfo;
    }

    /** Returns whether the volume changed. */
    public boolean setVolumeInfo(VolumeInfo volumeInfo) {
        boolean changed = !mVolumeInfo.equals(volumeInfo);
        mVolumeInfo = volumeInfo;
        applyVolume();
        if (changed) {
            for (ToroPlayer.OnVolumeChangeListener listener : mVolumeListeners) {
                listener.onVolumeChanged(volumeInfo);
            }
        }
        return changed;
    }

    public void addOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener) {
        if (listener != null) {
            mVolumeListeners.add(listener);
        }
    }

    public void removeOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener) {
        mVolumeListeners.remove(listener);
    }

    public void addErrorListener(ToroPlayer.OnErrorListener listener) {
        if (listener != null) {
            mErrorListeners.add(listener);
        }
    }

    public void removeErrorListener(ToroPlayer.OnErrorListener listener) {
        mErrorListeners.remove(listener);
    }

    private void ensurePlayer() {
        if (player != null) {
            return;
        }
        // A new player is made here and freed in release, where Toro's ExoPlayable borrows players
        // from ToroExo's pool for its creator and gives them back.
        player = mCreator.createPlayer();
        player.addListener(mErrorRelay);
        for (Player.EventListener listener : mEventListeners) {
            player.addListener(listener);
        }
        applyVolume();
        if (mPlayerView != null) {
            mPlayerView.setPlayer(player);
        }
    }

    private void ensureMediaSource() {
        if (mMediaSource != null) {
            return;
        }
        mMediaSource = mCreator.createMediaSource(mMediaUri, mFileExt);
        boolean resume = mPlaybackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET;
        player.setMediaSource(mMediaSource, !resume);
        if (resume) {
            player.seekTo(mPlaybackInfo.getResumeWindow(), mPlaybackInfo.getResumePosition());
        }
        player.prepare();
    }

    private void applyVolume() {
        if (player != null) {
            player.setVolume(mVolumeInfo.isMute() ? 0f : mVolumeInfo.getVolume());
        }
    }
}
