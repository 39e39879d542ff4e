/*
 * Binds a root-level video message in the structured discussion board layout, handing the video
 * holder base class the preview image, player view, mute button, avatar and text fields it drives.
 * At construction, the fullscreen, play and mute buttons inside the attachment view are wired to
 * the base-class methods `onFullScreen`, `play` and `onMutePressed`. The attachment is laid out as
 * a square whose side is the parent width minus the fixed margins, the root paddings, the avatar
 * and the unread indicator when it is visible. The image-attachment hooks are stubs.
 */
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
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootVideoBinding

import com.bumptech.glide.DrawableRequestBuilder

class DBStructuredRootVideoViewHolder(
        private val binding: ItemDiscussionBoardStructuredRootVideoBinding,
        messageActionListener: DiscussionBoardMessageViewHolder.IMessageActionListener,
        noReply: Boolean,
        width: Int
) : DBVideoViewHolder(binding.root, messageActionListener, noReply, width) {

    /**
     * Read once at construction, but subtracted in `getAttachmentViewMaxWidth` only while the
     * indicator view is visible. `getDimensionPixelSize` rounds, whereas the
     * `getDimensionPixelOffset` calls below truncate.
     */
    private val indicatorWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen.message_structured_unread_indicator_size)
    private val avatarWidth = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_root_avatar_size)
    private val avatarStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_avatar_margin_start)
    private val attachmentStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_start)
    private val attachmentEndMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_end)

    private val decoratorContainerStartMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.item_db_structured_start_margin)
    private val decoratorContainerEndMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.item_db_structured_end_margin)

    /**
     * These views live inside the included attachment layout, so they are looked up by id; `!!`
     * throws at construction if the layout lacks any of them.
     */
    private val previewImageView = binding.attachment.findViewById<ImageView>(R.id.preview_image_view)!!
    private val previewPlayBtn = binding.attachment.findViewById<ImageView>(R.id.preview_play_button)!!
    private val muteButton = binding.attachment.findViewById<ImageView>(R.id.mute_button)!!

    init {
        // Listeners are set once per holder, not per bind, because the holder is reused across
        // messages.
        binding.attachment.findViewById<AppCompatImageButton>(R.id.fullscreen_button)!!.setOnClickListener { onFullScreen() }
        previewPlayBtn.setOnClickListener { play() }
        muteButton.setOnClickListener { onMutePressed() }
    }

    /**
     * The preview and play button stay hidden while a start is pending or playback is already
     * running. For example, `willStartPlaying = false` with `isPlaying() = true` still gives
     * `GONE`.
     */
    override fun willStartPlaying(willStartPlaying: Boolean) {
        previewImageView.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
        previewPlayBtn.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
    }

    override fun getPreviewImageView(): ImageView = previewImageView

    override fun setMuteDrawable(drawable: Int) = muteButton.setImageResource(drawable)

    override fun getPlayerView(): View = binding.attachment

    /**
     * A null request builder leaves the avatar view untouched.
     */
    override fun intoAvatarImageView(glide: DrawableRequestBuilder<ImageData>?) {
        glide?.into(binding.userAvatar)
    }

    override fun setTitle(spannable: Spannable?) = binding.setTitle(spannable)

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

    override fun bindVideoAttachment(message: SynergyChatMessage) {
        // Width and height both get the same value, so the video box is a square sized to the
        // horizontal space left over.
        val attachmentSize = getAttachmentViewMaxWidth(mParentWidth)
        with(binding.attachment) {
            layoutParams = layoutParams.apply {
                width = attachmentSize
                height = attachmentSize
            }
        }
    }

    /**
     * Example: container 1080, decorator margins 16+16, visible indicator 8, paddings 0+0, avatar
     * 40, avatar margin 8, attachment margins 8+8 gives 1080-32-8-0-40-8-16 = 976. No lower bound
     * is applied.
     */
    override fun getAttachmentViewMaxWidth(containerWidth: Int): Int {
        // This local shadows the field, so a hidden indicator contributes 0.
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

    override fun setOverride(x: Int, y: Int) {
        //Not implemented on video holder
    }

    override fun setAttachment(attachment: AlsmChatAttachment?) {
        //Not implemented on video holder
    }

    override fun getAttachment(): ViewDataBinding? {
        //Not implemented on video holder
        return null
    }

    override fun getAttachmentImageView(): ImageView? {
        //Not implemented on video holder
        return null
    }
}
