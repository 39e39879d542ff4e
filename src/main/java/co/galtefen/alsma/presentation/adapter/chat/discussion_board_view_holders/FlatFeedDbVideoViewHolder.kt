/*
 * Plays video attachments in the flat feed layout, on the same pattern as the discussion board
 * video holder but with nullable constructor inputs. Binding resets the mute state and the playing
 * indicator and clears the playback listener. It then loads a decoded video frame into the preview
 * image through Glide and gives the message to a VideoViewHolderDelegate before the subclass binds
 * it. Toro's player callbacks all go to that delegate. initialize is where the listener that
 * reports playback start is attached.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import co.galtefen.R
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.adapter.chat.video.VideoViewHolderDelegate
import co.galtefen.alsma.presentation.media.VideoFrameData
import co.galtefen.alsma.utils.glide.VideoFrameBitmapResourceDecoder
import co.galtefen.alsma.utils.video.CustomExoPlayable

import com.annimon.stream.Optional
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.load.resource.file.FileToStreamDecoder
import com.bumptech.glide.load.resource.transcode.BitmapToGlideDrawableTranscoder

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container

abstract class FlatFeedDbVideoViewHolder(itemView: View?, private val listener: IMessageActionListener?, messageProvider: IMessageProvider?, bubbleMessageColor: Optional<Int>?, noReply: Boolean, width: Int) : FlatFeedMessageViewHolder(itemView, listener, messageProvider, bubbleMessageColor, noReply, width), ToroPlayer {
    private var currentAttachment: AlsmChatAttachment? = null

    abstract fun getPreviewImageView(): ImageView

    //Delegate
    private var videoDelegate = VideoViewHolderDelegate()


    abstract fun bindVideoAttachment(message: SynergyChatMessage)
    abstract fun setMuteDrawable(drawableResId : Int)


    fun onFullScreen() {
        // If the listener is null, the safe call skips both the call and its argument, so nothing
        // happens. Otherwise a bind must have run first, or currentAttachment!! throws.
        listener?.onAttachmentClick(currentAttachment!!)
    }

    fun onMutePressed() {
        // Flips the delegate's current mute flag. For example, pressing while muted calls
        // setMute(false), which shows ic_volume_on and unmutes the delegate.
        setMute(!videoDelegate.isMute)
    }

    private fun setMute(isMute: Boolean) {
        val drawableResId = if (isMute) R.drawable.ic_volume_off_white_24dp else R.drawable.ic_volume_on_white_24dp
        setMuteDrawable(drawableResId)
        videoDelegate.setMute(isMute)
    }

    /**
     * The steps run in a fixed order: reset mute and the playing look first, then remove the old
     * listener, then start the preview load and bind the delegate. A missing attachment or fileUrl
     * throws at the !! below.
     */
    final override fun bindAttachment(message: SynergyChatMessage, requestManager: RequestManager) {
        currentAttachment = message.attachment
        setMute(true)
        willStartPlaying(false)
        cancelImageAttachmentProgress()
        videoDelegate.setPlayerListener(null)

        //Video preview
        val context = itemView.rootView.context
        // The bitmap decoded from the video frame is cached on disk as PNG and read back from the
        // cache by the stream decoder. It is then transcoded to a GlideDrawable for the preview
        // view.
        requestManager.load(VideoFrameData.ofRelativeUrl(message.attachment!!.fileUrl!!)).asBitmap()
                .transcode(BitmapToGlideDrawableTranscoder(context), GlideDrawable::class.java)
                .decoder(VideoFrameBitmapResourceDecoder(context))
                .encoder(BitmapEncoder(Bitmap.CompressFormat.PNG, 0))
                .cacheDecoder(FileToStreamDecoder<Bitmap>(StreamBitmapDecoder(context)))
                .into(getPreviewImageView())

        //Video
        videoDelegate.bindAttachment(message)
        bindVideoAttachment(message)
    }



    abstract fun willStartPlaying(isPlaying : Boolean)
    override fun isPlaying(): Boolean {
        return videoDelegate.isPlaying()
    }

    override fun pause() {
        videoDelegate.pause()
    }

    override fun wantsToPlay() : Boolean {
        // The item counts as ready to play when half or more of its area is visible in the parent.
        return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.50
    }

    override fun play() {
        videoDelegate.play()
    }

    override fun getPlayerOrder(): Int {
        // The adapter position lets the container rank this player among the other players in the
        // list.
        return adapterPosition
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return videoDelegate.getCurrentPlaybackInfo()
    }

    override fun release() {
        videoDelegate.release()
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // The delegate is set up before the listener is attached. Its start callback is what
        // switches the subclass's indicator to playing.
        videoDelegate.initialize(this, container, playbackInfo)
        videoDelegate.setPlayerListener(object : CustomExoPlayable.PlayerListener{
            override fun willStartPlaying() {
                this@FlatFeedDbVideoViewHolder.willStartPlaying(true)
            }
        })
    }

    /**
     * Cancels any pending preview load and releases the preview image once the base holder has
     * cleared.
     */
    override fun clear() {
        super.clear()
        Glide.clear(getPreviewImageView())
    }

}
