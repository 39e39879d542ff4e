/*
 * Keeps the video state of one chat holder: the Uri built from the message attachment and a lazily
 * created VideoViewHolderHelper. bindAttachment must run before initialize, because videoUri is
 * lateinit. The helper is built once and reused until release clears it, so a later bind does not
 * change its Uri before that. isMute carries the mute choice between calls and is applied on play.
 */
package co.galtefen.alsma.presentation.adapter.chat.video

import android.net.Uri

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.utils.video.CustomExoPlayable

import im.ene.toro.ToroPlayer
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container

class VideoViewHolderDelegate {
    internal var isMute = true
    private lateinit var videoUri: Uri
    private var playerHelper: VideoViewHolderHelper? = null

    fun bindAttachment(realMessage: SynergyChatMessage) {
        // Throws if the message has no attachment or ofRelativeUrl returns null.
        var fullFileUrl = ImageData.ofRelativeUrl(realMessage.attachment!!.fileUrl)!!
                .getFullUrl(AlsmSDK.getInstance().fileUrProvider, -1, -1)
        videoUri = Uri.parse(fullFileUrl)
        // Keeps the existing helper's mute state and otherwise starts muted.
        isMute = if (playerHelper != null) playerHelper!!.volumeInfo.isMute else true
    }

    fun initialize(toroPlayer: ToroPlayer, container: Container, playbackInfo: PlaybackInfo) {
        //Carefully, each holder has his own delegate and his own uri :)
        if (playerHelper == null) playerHelper = VideoViewHolderHelper(container, toroPlayer, videoUri)
        // Runs on every call, so the playable is reset with the given playback info each time.
        playerHelper!!.initialize(container, playbackInfo)
    }

    fun isPlaying(): Boolean {
        return if (playerHelper == null) false else playerHelper!!.isPlaying
    }

    fun pause() = playerHelper?.pause()

    fun play() {
        // The stored mute flag is applied at full volume before playback starts.
        playerHelper?.setVolumeInfo(VolumeInfo(isMute, 1f))
        playerHelper?.play()
    }

    fun getCurrentPlaybackInfo(): PlaybackInfo {
        // Without a helper a fresh PlaybackInfo is returned.
        return playerHelper?.latestPlaybackInfo ?: PlaybackInfo()
    }

    fun setMute(setMute: Boolean) {
        isMute = setMute
        val curVolume = if (playerHelper != null) playerHelper!!.volumeInfo.getVolume() else 1f

        // The new volume info is pushed only while playing; otherwise the flag waits for the next
        // play().
        if (playerHelper?.isPlaying == true)
            playerHelper?.setVolumeInfo(VolumeInfo(isMute, curVolume))

    }

    fun release() {
        playerHelper?.release()
        // Cleared so the next initialize builds a new helper from the current videoUri.
        playerHelper = null
    }

    fun setPlayerListener(playerListener: CustomExoPlayable.PlayerListener?) {
        playerHelper?.setPlayerListener(playerListener)
    }
}
