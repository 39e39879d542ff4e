package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding

import co.galtefen.R
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser
import co.galtefen.databinding.ItemDiscussionBoardStructuredVideoBinding

import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.RequestManager

class DBStructuredVideoViewHolder(
        private val binding: ItemDiscussionBoardStructuredVideoBinding,
        messageActionListener: DiscussionBoardMessageViewHolder.IMessageActionListener,
        noReply: Boolean,
        width: Int
) : DBVideoViewHolder(binding.root, messageActionListener, noReply, width) {

    /**
     * Base start indent in pixels, applied at every depth.
     */
    private val depthPadding = DeviceUtils.convertDpToPixel(26f, binding.root.context)
    /**
     * Extra start indent added per level of `message.depth`.
     */
    private val depthPaddingMultiplier = DeviceUtils.convertDpToPixel(18f, binding.root.context)
    private val indicatorWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen.message_structured_unread_indicator_size)
    /**
     * Uses the non-root avatar dimension, so the attachment width differs from the root holder's
     * for the same container.
     */
    private val avatarWidth = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_avatar_size)
    private val avatarStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_avatar_margin_start)
    private val attachmentStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_start)
    private val attachmentEndMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_end)

    private val decoratorContainerStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.item_db_structured_start_margin)
    private val decoratorContainerEndMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.item_db_structured_end_margin)

    /**
     * Looked up inside the included attachment layout; `!!` throws at construction if an id is
     * absent.
     */
    private val previewImageView = binding.attachment.findViewById<ImageView>(R.id.preview_image_view)!!
    private val previewPlayBtn = binding.attachment.findViewById<ImageView>(R.id.preview_play_button)!!
    private val muteButton = binding.attachment.findViewById<ImageView>(R.id.mute_button)!!

    init {
        binding.attachment.findViewById<AppCompatImageButton>(R.id.fullscreen_button)!!.setOnClickListener { onFullScreen() }
        previewPlayBtn.setOnClickListener { play() }
        muteButton.setOnClickListener { onMutePressed() }
    }

    /**
     * The condition hides both views if either a start is pending or `isPlaying()` already reports
     * playback, so the preview never covers a running player.
     */
    override fun willStartPlaying(willStartPlaying: Boolean) {
        previewImageView.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
        previewPlayBtn.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
    }

    override fun bindVideoAttachment(message: SynergyChatMessage) {
        // Both sides get the computed width, making the video area square.
        val attachmentSize = getAttachmentViewMaxWidth(mParentWidth)
        with(binding.attachment) {
            layoutParams = layoutParams.apply {
                width = attachmentSize
                height = attachmentSize
            }
        }
    }

    override fun getAttachmentImageView(): ImageView? {
        //Not implemented on video holder
        return null
    }

    override fun getPreviewImageView(): ImageView = previewImageView

    override fun setMuteDrawable(drawable: Int) = muteButton.setImageResource(drawable)


    override fun getPlayerView(): View = binding.attachment

    override fun setOverride(x: Int, y: Int) {
        //Not implemented on video holder
    }

    /**
     * When the builder is null, nothing is loaded and the avatar keeps its current image.
     */
    override fun intoAvatarImageView(glide: DrawableRequestBuilder<ImageData>?) {
        glide?.into(binding.userAvatar)
    }

    override fun setAttachment(attachment: AlsmChatAttachment?) {
        //Not implemented on video holder
    }

    override fun getAttachment(): ViewDataBinding? {
        //Not implemented on video holder
        return null
    }

    override fun setTitle(spannable: Spannable?) = binding.setTitle(spannable)

    /**
     * Example: if 26dp and 18dp convert to 52px and 36px, depth 0 yields 52px and depth 2 yields
     * 52 + 2*36 = 124px.
     */
    override fun getPaddingStart(message: SynergyChatMessage): Int = depthPadding + (message.depth * depthPaddingMultiplier)

    /**
     * Start padding is set before `super.bind`, so the row is indented by the time the base class
     * binds content. `setNoReply` runs after it, using the base-class `mNoReply` value.
     */
    override fun bind(message: SynergyChatMessage, requestManager: RequestManager?, htmlParser: IHtmlParser?) {
        with(binding.rootView) {
            // Only the start padding is replaced; top, end and bottom are kept. It is recomputed
            // on every bind, so a recycled holder drops the indent of its previous message's
            // depth.
            setPaddingRelative(getPaddingStart(message), paddingTop, paddingEnd, paddingBottom)
        }
        super.bind(message, requestManager, htmlParser)
        binding.setNoReply(mNoReply)
    }

    override fun setMessage(message: SynergyChatMessage?) = binding.setMessage(message)

    override fun handleBackground(drawable: Int) {
        binding.bgLayer.setBackgroundResource(drawable)
    }

    override fun getMessageField(): TextView = binding.messageField

    override fun showImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.VISIBLE
    }

    override fun cancelImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.GONE
    }

    /**
     * The formula matches the root holder's, except that the avatar term uses the smaller
     * structured avatar dimension. The indicator is subtracted only while it is visible.
     */
    override fun getAttachmentViewMaxWidth(containerWidth: Int): Int {
        val indicatorWidth = if (binding.indicator.visibility == View.VISIBLE) indicatorWidth else 0
        return containerWidth -
                decoratorContainerEndMargin -
                decoratorContainerStartMargin -
                indicatorWidth -
                (binding.root.paddingStart + binding.root.paddingEnd) -
                avatarWidth -
                avatarStartMargin -
                attachmentStartMargin -
                attachmentEndMargin
    }
}
