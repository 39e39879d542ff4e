/*
 * Binds a child video message in the flat discussion board feed to its data-binding layout and
 * supplies the view hooks that FlatFeedDbVideoViewHolder calls. The constructor reads the
 * dimension resources once, finds the preview image, play, fullscreen and mute views inside the
 * attachment layout, and sends their clicks to the base class's fullscreen, play and mute
 * handlers. bindVideoAttachment sizes the player as a square whose side is the parent width minus
 * every horizontal inset. The base class then drives playback state back through willStartPlaying
 * and setMuteDrawable.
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
import co.galtefen.alsma.presentation.other.BindingAdapters
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildVideoBinding

import com.annimon.stream.Optional
import com.bumptech.glide.DrawableRequestBuilder

class DBFlatChildVideoViewHolder(
        private val binding: ItemDiscussionBoardFlatFeedChildVideoBinding,
        messageActionListener: DiscussionBoardMessageViewHolder.IMessageActionListener,
        messageProvider: FlatFeedMessageViewHolder.IMessageProvider,
        bubbleColor: Int?,
        noReply: Boolean,
        width: Int
) : FlatFeedDbVideoViewHolder(binding.root, messageActionListener, messageProvider, Optional.ofNullable(bubbleColor), noReply, width) {

    /**
     * Pixel sizes cached for getAttachmentViewMaxWidth; indicatorWidth uses getDimensionPixelSize,
     * which rounds, while the rest use getDimensionPixelOffset, which truncates.
     */
    private val indicatorWidth: Int
    private val avatarWidth: Int
    private val avatarStartMargin: Int
    private val attachmentStartMargin: Int
    private val attachmentEndMargin: Int
    private val decoratorContainerStartMargin: Int
    private val decoratorContainerEndMargin: Int
    /**
     * These controls live inside the included attachment layout, so they are found by id rather
     * than through the binding.
     */
    private val previewImageView: ImageView
    private val previewPlayBtn: ImageView
    private val muteButton: ImageView

    init {
        binding.root.context.resources.run {
            indicatorWidth = getDimensionPixelSize(R.dimen.message_flat_unread_indicator_size)
            avatarWidth = getDimensionPixelOffset(R.dimen.message_flat_avatar_size)
            avatarStartMargin = getDimensionPixelOffset(R.dimen.message_flat_avatar_margin_start)
            attachmentStartMargin = getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_start)
            attachmentEndMargin = getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_end)
            decoratorContainerStartMargin = getDimensionPixelOffset(R.dimen.item_db_flat_start_margin)
            decoratorContainerEndMargin = getDimensionPixelOffset(R.dimen.item_db_flat_end_margin)
        }

        // The !! makes construction throw if the attachment layout lacks any of these ids.
        previewImageView = binding.attachment.findViewById<ImageView>(R.id.preview_image_view)!!
        previewPlayBtn = binding.attachment.findViewById<ImageView>(R.id.preview_play_button)!!
        binding.attachment.findViewById<AppCompatImageButton>(R.id.fullscreen_button)!!
                .setOnClickListener { onFullScreen() }
        previewPlayBtn.setOnClickListener { play() }
        muteButton = binding.attachment.findViewById<ImageView>(R.id.mute_button)!!
        muteButton.setOnClickListener {
            onMutePressed()
        }
    }

    override fun setMuteDrawable(drawable: Int) {
        muteButton.setImageResource(drawable)
    }

    override fun willStartPlaying(willStartPlaying: Boolean) {
        // Preview and play button show only when playback is neither about to start nor running:
        // (false, not playing) shows both, while (true, any) or (false, playing) hides both.
        previewImageView.visibility = if (!willStartPlaying && !isPlaying()) View.VISIBLE else View.GONE
        previewPlayBtn.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
    }

    override fun bindVideoAttachment(message: SynergyChatMessage) {
        val layoutParams = binding.attachment.layoutParams
        // Width and height are both set to the same value, so the player is square; e.g. a 1080px
        // parent with 200px of total insets gives 880x880. The value is not clamped, so insets
        // wider than the parent give zero or less.
        val size = getAttachmentViewMaxWidth(mParentWidth)
        layoutParams.width = size
        layoutParams.height = size
        binding.attachment.layoutParams = layoutParams
    }


    override fun getAttachmentViewMaxWidth(containerWidth: Int): Int {
        // The indicator counts only when VISIBLE; INVISIBLE or GONE adds 0, so its visibility must
        // be set before bindVideoAttachment runs.
        val indicatorWidth = if (binding.indicator.visibility == View.VISIBLE) indicatorWidth else 0
        val containerWidth = containerWidth -
                decoratorContainerEndMargin -
                decoratorContainerStartMargin -
                indicatorWidth -
                (binding.root.paddingStart + binding.root.paddingEnd) -
                avatarWidth -
                avatarStartMargin -
                attachmentStartMargin -
                attachmentEndMargin

        return containerWidth
    }

    override fun setAttachment(attachment: AlsmChatAttachment?) {
    }

    override fun getAttachment(): ViewDataBinding? {
        return null
    }

    override fun intoAvatarImageView(glide: DrawableRequestBuilder<ImageData>?) {
        // A null builder leaves the avatar as it was.
        glide?.into(binding.userAvatar)
    }

    override fun setTitle(text: Spannable) {
        binding.title = text
    }

    override fun setMessage(message: SynergyChatMessage) {
        binding.message = message
    }

    override fun handleBackground(drawable: Int) {
        binding.bgLayer.setBackgroundResource(drawable)
    }

    override fun setBubbleColor(color: Int) {
        // Tints both the bubble background and the quoted-text block; the root holder tints only
        // the background.
        BindingAdapters.setTintBg(binding.bgLayer, color)
        BindingAdapters.setTintBg(binding.quotedText, color)
    }

    override fun getAttachmentImageView(): ImageView? {
        return null
    }

    override fun getPreviewImageView(): ImageView {
        return previewImageView
    }

    override fun getMessageField(): TextView {
        return binding.messageField
    }

    override fun showImageAttachmentProgress() {
        // Shown and hidden by the base class around loading.
        binding.attachmentProgress.visibility = View.VISIBLE
    }

    override fun cancelImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.GONE
    }

    override fun setOverride(x: Int, y: Int) {

    }

    override fun getPlayerView(): View {
        return binding.attachment
    }
}
