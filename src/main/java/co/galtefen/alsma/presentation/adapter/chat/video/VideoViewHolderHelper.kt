/*
 * Adapts a CustomExoPlayable to Toro's ToroPlayerHelper, so a video holder can be driven by a Toro
 * Container. The constructors chain from a Container to its Context, then to a CustomExoCreator
 * with a default Config, then to a playable built from creator, Uri and name. The constructor that
 * ends the chain accepts only players whose view is an ExoPlayer PlayerView. initialize resets and
 * prepares the playable before attaching that view. release detaches the view before releasing the
 * playable. The remaining overrides forward to the playable.
 */
package co.galtefen.alsma.presentation.adapter.chat.video

import android.content.Context
import android.net.Uri

import co.galtefen.alsma.utils.video.CustomExoCreator
import co.galtefen.alsma.utils.video.CustomExoPlayable

import com.google.android.exoplayer2.ui.PlayerView

import im.ene.toro.ToroPlayer
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.ToroExo
import im.ene.toro.helper.ToroPlayerHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container

class VideoViewHolderHelper : ToroPlayerHelper {

    private val playable: CustomExoPlayable

    /**
     * Uses the container's context to build the creator.
     */
    @JvmOverloads
    constructor(container: Container, player: ToroPlayer, uri: Uri) : this(container.context, player,
            uri)

    @JvmOverloads
    constructor(context: Context, player: ToroPlayer, uri: Uri, name: String? = null) : this(player, uri, name,
            CustomExoCreator(context, Config.Builder().build()))

    /**
     * The Config path takes its creator from ToroExo using the player view's context and throws if
     * that view is null.
     */
    internal constructor(player: ToroPlayer, uri: Uri, name: String?,
                         config: Config) : this(player, uri, name, ToroExo.with(player.playerView!!.context)
            .getCreator(config))

    constructor(player: ToroPlayer, uri: Uri, name: String?,
                creator: ExoCreator) : this(player, CustomExoPlayable(creator, uri, name))

    constructor(player: ToroPlayer, playable: CustomExoPlayable) : super(player) {
        // initialize casts the view to PlayerView, so other view types are rejected here.
        if (player.playerView == null || player.playerView !is PlayerView) {
            throw IllegalArgumentException("Require non-null PlayerView")
        }

        this.playable = playable
    }

    override fun initialize(playbackInfo: PlaybackInfo) {
        // Reset runs first so earlier state is cleared before the new playback info is applied.
        playable.reset()
        playable.setPlaybackInfo(playbackInfo)
        playable.prepare(false /** don't prepare */)
        // The view is attached only after the playable is prepared.
        this.playable.playerView = player.playerView as PlayerView
    }

    override fun release() {
        // The base helper is released first, then the view is detached before the playable itself
        // is released.
        super.release()
        playable.setPlayerView(null)
        playable.release()
    }

    override fun play() {
        playable.play()
    }

    override fun pause() {
        playable.pause()
    }

    override fun isPlaying(): Boolean {
        return playable.isPlaying
    }

    override fun setVolume(volume: Float) {
        playable.volume = volume
    }

    override fun getVolume(): Float {
        return playable.volume
    }

    override fun setVolumeInfo(volumeInfo: VolumeInfo) {
        playable.setVolumeInfo(volumeInfo)
    }

    override fun getVolumeInfo(): VolumeInfo {
        return playable.getVolumeInfo()
    }

    override fun getLatestPlaybackInfo(): PlaybackInfo {
        return playable.getPlaybackInfo()
    }

    override fun addOnVolumeChangeListener(listener: ToroPlayer.OnVolumeChangeListener) {
        playable.addOnVolumeChangeListener(listener)
    }

    override fun removeOnVolumeChangeListener(listener: ToroPlayer.OnVolumeChangeListener) {
        playable.removeOnVolumeChangeListener(listener)
    }

    override fun addErrorListener(errorListener: ToroPlayer.OnErrorListener) {
        playable.addErrorListener(errorListener)
    }

    override fun removeErrorListener(errorListener: ToroPlayer.OnErrorListener) {
        playable.removeErrorListener(errorListener)
    }

    /**
     * Passing null clears the listener.
     */
    fun setPlayerListener(listener: CustomExoPlayable.PlayerListener?) {
        playable.playerListener = listener
    }


}
