/*
 * Binds a root video message in the flat discussion board feed to its data-binding layout,
 * implementing the same FlatFeedDbVideoViewHolder hooks as the child holder. The init block caches
 * dimensions and wires the fullscreen, play and mute controls found inside the attachment layout
 * to the base class handlers. bindVideoAttachment makes the player a square sized from the parent
 * width less all horizontal insets. It differs from the child holder in taking its avatar width
 * from the root avatar dimension and in tinting only the background layer.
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
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootVideoBinding

import com.annimon.stream.Optional
import com.bumptech.glide.DrawableRequestBuilder

class DBFlatRootVideoViewHolder(
        private val binding: ItemDiscussionBoardFlatFeedRootVideoBinding,
        messageActionListener: DiscussionBoardMessageViewHolder.IMessageActionListener,
        messageProvider: FlatFeedMessageViewHolder.IMessageProvider,
        bubbleColor: Int?,
        noReply: Boolean,
        width: Int
) : FlatFeedDbVideoViewHolder(binding.root, messageActionListener, messageProvider, Optional.ofNullable(bubbleColor), noReply, width) {

    /**
     * Cached pixel sizes used only by getAttachmentViewMaxWidth; the indicator size is rounded by
     * getDimensionPixelSize, the others truncated by getDimensionPixelOffset.
     */
    private val indicatorWidth: Int
    private val avatarWidth: Int
    private val avatarStartMargin: Int
    private val attachmentStartMargin: Int
    private val attachmentEndMargin: Int
    private val decoratorContainerStartMargin: Int
    private val decoratorContainerEndMargin: Int
    private val previewImageView: ImageView
    private val previewPlayBtn: ImageView
    private val muteButton: ImageView

    init {
        binding.root.context.resources.run {
            indicatorWidth = getDimensionPixelSize(R.dimen.message_flat_unread_indicator_size)
            // The root avatar dimension, not the child one, so the root player's width differs by
            // the gap between the two avatar sizes.
            avatarWidth = getDimensionPixelOffset(R.dimen.message_flat_root_avatar_size)
            avatarStartMargin = getDimensionPixelOffset(R.dimen.message_flat_avatar_margin_start)
            attachmentStartMargin = getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_start)
            attachmentEndMargin = getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_end)
            decoratorContainerStartMargin = getDimensionPixelOffset(R.dimen.item_db_flat_start_margin)
            decoratorContainerEndMargin = getDimensionPixelOffset(R.dimen.item_db_flat_end_margin)
        }

        // The !! makes the constructor throw if the attachment layout lacks any of these ids.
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
        // Both views show only when playback is not starting and not running; any other
        // combination hides them so the player surface is uncovered.
        previewImageView.visibility = if (!willStartPlaying && !isPlaying()) View.VISIBLE else View.GONE
        previewPlayBtn.visibility = if (willStartPlaying || isPlaying()) View.GONE else View.VISIBLE
    }

    override fun bindVideoAttachment(message: SynergyChatMessage) {
        val layoutParams = binding.attachment.layoutParams
        // Side length comes from mParentWidth; e.g. 1080px minus 240px of insets gives a 840x840
        // player. Nothing clamps it, so insets exceeding the parent give zero or a negative size.
        val size = getAttachmentViewMaxWidth(mParentWidth)
        layoutParams.width = size
        layoutParams.height = size
        binding.attachment.layoutParams = layoutParams
    }

    override fun getPreviewImageView(): ImageView {
        return previewImageView
    }

    override fun getAttachmentViewMaxWidth(containerWidth: Int): Int {
        // Only a VISIBLE indicator takes space; INVISIBLE and GONE both count as 0, so the result
        // follows the indicator's state at call time.
        val indicatorWidth = if (binding.indicator.visibility == View.VISIBLE) indicatorWidth else 0
        val containerWidth = containerWidth -
                decoratorContainerEndMargin -
                decoratorContainerStartMargin -
                indicatorWidth -
                (binding.root.paddingStart + binding.root.paddingEnd) -
                avatarWidth -
                avatarStartMargin -
                attachmentEndMargin -
                attachmentStartMargin

        return containerWidth
    }

    override fun setAttachment(attachment: AlsmChatAttachment?) {
    }

    override fun getAttachment(): ViewDataBinding? {
        return null
    }

    override fun intoAvatarImageView(glide: DrawableRequestBuilder<ImageData>?) {
        // A null request builder leaves the avatar unchanged.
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

    override fun getPlayerView(): View {
        return binding.attachment
    }

    override fun setBubbleColor(color: Int) {
        // Only the background layer is tinted here, unlike the child holder, which also tints its
        // quoted text.
        BindingAdapters.setTintBg(binding.bgLayer, color)
    }

    override fun getAttachmentImageView(): ImageView? {
        return null
    }

    override fun getMessageField(): TextView {
        return binding.messageField
    }

    override fun showImageAttachmentProgress() {
        // Toggled by the base class while attachment media loads.
        binding.attachmentProgress.visibility = View.VISIBLE
    }

    override fun cancelImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.GONE
    }

    override fun setOverride(x: Int, y: Int) {

    }
}
