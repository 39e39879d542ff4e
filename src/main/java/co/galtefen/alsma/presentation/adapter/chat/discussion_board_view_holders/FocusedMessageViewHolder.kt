/*
 * Binds one focused discussion board message to its data-binding layout. The base holder's hooks
 * write straight into that layout: title, message and text, avatar, attachment, progress spinner
 * and background. The message text is made clickable for links when the holder is built.
 * Attachments are sized to the full container width, and size overrides are ignored.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import co.galtefen.alsma.data.models.chat.AlsmChatAttachment
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemDiscussionBoardFocusedBinding

import com.bumptech.glide.DrawableRequestBuilder

class FocusedMessageViewHolder(private val binding: ItemDiscussionBoardFocusedBinding, listener: IMessageActionListener, noReply: Boolean, width: Int)
    : FocusedFeedMessageViewHolder(binding.root, listener, noReply, width) {
    private val paddingMultiplier: Int
    private val padding: Int

    init {

        // Sets the link movement method only when the field does not already have one, so links in
        // the spanned message text respond to taps.
        if (binding.messageField.movementMethod !is LinkMovementMethod) {
            binding.messageField.movementMethod = LinkMovementMethod.getInstance()
        }

        // Both pixel sizes are converted once when the holder is built, from 18dp and 26dp.
        paddingMultiplier = DeviceUtils.convertDpToPixel(18f, binding.rootView.context)
        padding = DeviceUtils.convertDpToPixel(26f, binding.rootView.context)
        binding.setNoReply(noReply)
    }

    override fun intoAvatarImageView(glide: DrawableRequestBuilder<ImageData>?) {
        glide?.into(binding.userAvatar)
    }

    override fun setTitle(s: Spannable?) {
        binding.setTitle(s)
    }

    override fun setMessage(message: SynergyChatMessage?) {
        binding.setMessage(message)
        // A null message clears both bindings, because the safe call yields null text.
        binding.setMessageText(message?.spannedMessage)
    }

    override fun showImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.VISIBLE
    }

    override fun cancelImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.GONE
    }

    override fun getAttachmentImageView(): ImageView {
        // Both attachment getters assume the layout contains the attachment binding; the !! throws
        // if it does not.
        return binding.attachment!!.attachmentPic
    }

    override fun getAttachment(): ViewDataBinding {
        return binding.attachment!!
    }

    override fun setAttachment(attachment: AlsmChatAttachment?) {
        binding.setAttachment(attachment)
    }

    /**
     * The focused layout lets an attachment take the whole container width. For example, a
     * container width of 720 returns 720.
     */
    override fun getAttachmentViewMaxWidth(attachmentContainerWidth : Int): Int {
        return attachmentContainerWidth
    }

    /**
     * Does nothing, so requested override sizes never change this layout.
     */
    override fun setOverride(newWidth : Int, newHeight : Int) {}

    override fun handleBackground(drawableId: Int) {
        binding.bgLayer.setBackgroundResource(drawableId)
    }

    override fun getMessageField(): TextView {
        return binding.messageField
    }
}
