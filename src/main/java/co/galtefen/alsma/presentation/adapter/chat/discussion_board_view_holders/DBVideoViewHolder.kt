/*
 * Shows a video attachment in a discussion board message and lets a Toro container drive its
 * playback. Binding loads a still frame from the attachment's relative URL into the subclass's
 * preview image, then passes the message to a VideoViewHolderDelegate and to the subclass's
 * bindVideoAttachment. The container's calls (initialize, play, pause, release, playback info) are
 * forwarded to that same delegate, which also keeps the mute state. Subclasses supply the preview
 * view, the mute icon and the playing indicator. Each bind removes the playback listener, and only
 * initialize installs it again.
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

abstract class DBVideoViewHolder(itemView: View, private val listener: IMessageActionListener, noReply: Boolean, width: Int) : DiscussionBoardMessageViewHolder(itemView, listener, noReply, width), ToroPlayer {
    private var currentAttachment: AlsmChatAttachment? = null
    abstract fun getPreviewImageView(): ImageView

    //Delegate
    private var videoDelegate = VideoViewHolderDelegate()


    abstract fun bindVideoAttachment(message: SynergyChatMessage)
    abstract fun setMuteDrawable(drawableResId : Int)

    fun onMutePressed() {
        setMute(!videoDelegate.isMute)
    }

    private fun setMute(isMute: Boolean) {
        val drawableResId = if (isMute) R.drawable.ic_volume_off_white_24dp else R.drawable.ic_volume_on_white_24dp
        setMuteDrawable(drawableResId)
        videoDelegate.setMute(isMute)
    }

    /**
     * Each bind starts muted, with the not-playing look and no progress spinner. It also drops the
     * listener from initialize, so a reused holder gets no playback callback until the container
     * initializes it again. The message must carry an attachment with a fileUrl, or the !! below
     * throws.
     */
    final override fun bindAttachment(message: SynergyChatMessage, requestManager: RequestManager) {
        currentAttachment = message.attachment
        setMute(true)
        willStartPlaying(false)
        cancelImageAttachmentProgress()
        videoDelegate.setPlayerListener(null)

        //Video preview
        val context = itemView.rootView.context
        // Glide decodes one frame of the video with VideoFrameBitmapResourceDecoder and stores the
        // decoded bitmap in its disk cache as PNG. PNG is lossless, so the quality 0 has no
        // effect. Cache hits are read back through the stream bitmap decoder.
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
        // Playback is wanted once at least half the item is visible inside its parent. For
        // example, 300 of 600 pixels shown gives 0.5, which qualifies.
        return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.50
    }

    override fun play() {
        videoDelegate.play()
    }

    override fun getPlayerOrder(): Int {
        return adapterPosition
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return videoDelegate.getCurrentPlaybackInfo()
    }

    override fun release() {
        videoDelegate.release()
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        videoDelegate.initialize(this, container, playbackInfo)
        videoDelegate.setPlayerListener(object : CustomExoPlayable.PlayerListener{
            override fun willStartPlaying() {
                this@DBVideoViewHolder.willStartPlaying(true)
            }
        })
    }

    override fun clear() {
        super.clear()
        Glide.clear(getPreviewImageView())
    }

    fun onFullScreen() {
        // Throws if no bind has run yet, because currentAttachment starts as null.
        listener.onAttachmentClick(currentAttachment!!)
    }
}
