/*
 * Stand-in for im.ene.toro.helper.ToroPlayerHelper (Toro list video playback, not served by any
 * registry here): the base a ToroPlayer's playback helper extends.
 */
package im.ene.toro.helper;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

public abstract class ToroPlayerHelper {

    protected final ToroPlayer player;

    public ToroPlayerHelper(ToroPlayer player) {
        this.player = player;
    }

    /** A null playbackInfo starts from the beginning. */
    public final void initialize(Container container, PlaybackInfo playbackInfo) {
        // The container argument is dropped in this stub; Toro's helper keeps a reference to it
        // until release.
        initialize(playbackInfo != null ? playbackInfo : new PlaybackInfo());
    }

    protected abstract void initialize(PlaybackInfo playbackInfo);

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void setVolume(float volume);

    public abstract float getVolume();

    public abstract void setVolumeInfo(VolumeInfo volumeInfo);

    public abstract VolumeInfo getVolumeInfo();

    public abstract PlaybackInfo getLatestPlaybackInfo();

    public abstract void addOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener);

    public abstract void removeOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener);

    public abstract void addErrorListener(ToroPlayer.OnErrorListener errorListener);

    public abstract void removeErrorListener(ToroPlayer.OnErrorListener errorListener);

    public void release() {
    }
}
