/*
 * Binds the focused root message of a discussion board into its data-binding layout and sizes any
 * image attachment before Glide loads it. The constructor passes the root view, listener, no-reply
 * flag and width to FocusedFeedMessageViewHolder, and the overrides hand that base class the bound
 * views and setters it works through. handleImageAttachment shows the progress bar, then picks the
 * target size from the attachment's aspect ratio and mParentWidth. It registers this holder as the
 * Glide request listener.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import co.galtefen.alsma.data.models.chat.AlsmChatAttachment
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.databinding.ItemDiscussionBoardFocusedRootBinding

import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.RequestManager

class FocusedRootMessageViewHolder(private val binding: ItemDiscussionBoardFocusedRootBinding,
                                   listener: DiscussionBoardMessageViewHolder.IMessageActionListener,
                                   isNoReply: Boolean, width: Int)
    : FocusedFeedMessageViewHolder(binding.root, listener, isNoReply, width) {

    init {
        // The movement method is replaced only when it is not already a LinkMovementMethod, so
        // links in the message text respond to taps.
        if (binding.messageField.movementMethod !is LinkMovementMethod)
            binding.messageField.movementMethod = LinkMovementMethod.getInstance()
        binding.setNoReply(isNoReply)
    }

    override fun cancelImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.GONE
    }

    /**
     * Throws NullPointerException if the layout has no attachment sub-binding.
     */
    override fun getAttachment(): ViewDataBinding = binding.attachment!!

    override fun setMessage(message: SynergyChatMessage?) {
        binding.message = message
        // A null message leaves both the message and its spanned text null in the binding.
        binding.messageText = message?.spannedMessage
    }

    override fun showImageAttachmentProgress() {
        binding.attachmentProgress.visibility = View.VISIBLE
    }

    override fun intoAvatarImageView(builder: DrawableRequestBuilder<ImageData>?) {
        builder?.into(binding.userAvatar)
    }

    override fun setAttachment(att: AlsmChatAttachment?) {
        binding.setAttachment(att)

    }

    override fun handleBackground(drawable: Int) {
        binding.bgLayer.setBackgroundResource(drawable)
    }

    override fun setTitle(title: Spannable?) {
        binding.title = title
    }

    override fun getAttachmentImageView(): ImageView = binding.attachment!!.attachmentPic

    override fun getMessageField(): TextView = binding.messageField as TextView

    override fun handleImageAttachment(attach: AlsmChatAttachment, glide: RequestManager) {
        showImageAttachmentProgress()
        // todo think about loading content from url + handling data inset
        val imgRatio = attach.width.div(attach.height.toFloat())
        val imageData = ImageData.ofRelativeUrl(attach.fileUrl)
        val attachPicParams = getAttachmentImageView().layoutParams

        // Ratios from 0.75 to 1.5 inclusive are scaled to the parent width, and the view height
        // wraps the content.
        if (isImageAspectRationInRange(imgRatio)) {
            // Attachment width divided by the parent width, for example 800/400 = 2.0, so a height
            // of 600 is passed as 300.
            val resizeCoeff = attach.width.div(mParentWidth.toFloat())
            val newHeight = attach.height / resizeCoeff

            glide.load(imageData)
                  ?.listener(this)
                  ?.override(mParentWidth, newHeight.toInt())
                  ?.into(getAttachmentImageView())
            attachPicParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val targetWidth: Int
            val targetHeight: Int
            // For tall images outside the range, the height is capped at the view's max height and
            // the width follows, for example 300x900 with a max height of 600 gives a width of
            // 200.
            if (imgRatio < 1F) {
                targetHeight = getAttachmentImageView().getMaxHeight()
                targetWidth = ((targetHeight.toFloat() / attach.height) * attach.width).toInt()
            } else {
                // For wide images the width fills the parent, for example 1600x400 with a parent
                // of 400 gives a height of 100.
                targetWidth = mParentWidth
                targetHeight = ((targetWidth.toFloat() / attach.width) * attach.height).toInt()
            }
            // Outside the range the view height is fixed at its max height rather than wrapping.
            attachPicParams.height = getAttachmentImageView().getMaxHeight()

            glide.load(imageData)
                  ?.listener(this)
                  ?.override(targetWidth, targetHeight)
                  ?.into(getAttachmentImageView())


        }
        // Reassigning the params applies the height change made in either branch.
        getAttachmentImageView().setLayoutParams(attachPicParams)

    }

    private fun isImageAspectRationInRange(ratio: Float): Boolean {
        return ratio in 0.75F..1.5F
    }

    /**
     * The attachment may use the whole parent width.
     */
    override fun getAttachmentViewMaxWidth(parentWidth: Int) = parentWidth

    /**
     * Intentionally empty here, because sizing happens in handleImageAttachment.
     */
    override fun setOverride(w: Int, h: Int) {}
}
