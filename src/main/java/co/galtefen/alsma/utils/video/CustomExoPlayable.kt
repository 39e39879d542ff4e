/*
 * A Toro ExoPlayable that holds back a volume change requested before the player exists and
 * reports when playback is about to start. The listener registered in init applies the stored
 * volume once the state reaches READY, then clears it.
 */
package co.galtefen.alsma.utils.video

import android.net.Uri

import com.google.android.exoplayer2.Player

import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.ExoPlayable
import im.ene.toro.media.VolumeInfo

class CustomExoPlayable(
        exoCreator: ExoCreator,
        uri: Uri,
        fileExt: String?
) : ExoPlayable(exoCreator, uri, fileExt) {

    interface PlayerListener {
        fun willStartPlaying()
    }

    init {
        addEventListener(object : PlayableStateChangedListener() {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                //Volume info was set before prepare
                if (playbackState == Player.STATE_READY && swapVolumeInfo != null) {
                    setVolumeInfo(swapVolumeInfo!!)
                    swapVolumeInfo = null
                }

                // Fires whenever playWhenReady is true in BUFFERING or READY. A single start can
                // therefore call willStartPlaying more than once, for example BUFFERING followed
                // by READY.
                if (playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)) {
                    playerListener?.willStartPlaying()
                }

            }
        })
    }
    var playerListener: PlayerListener? = null
    private var swapVolumeInfo: VolumeInfo? = null

    /**
     * With no player yet, the value is stored and false is returned. A later call before READY
     * replaces the stored value.
     */
    override fun setVolumeInfo(volumeInfo: VolumeInfo): Boolean {
        return if (player != null) super.setVolumeInfo(volumeInfo) else {
            swapVolumeInfo = volumeInfo
            return false
        }
    }

}
