/*
 * Binds a top-level discussion-board message that has replies into its data-binding layout, and
 * supplies the view references and sizing hooks that the base message holder calls. The
 * constructor reads pixel dimensions once, and getAttachmentViewMaxWidth later subtracts them and
 * the root's current padding from the line width to cap the attachment. bind delegates to the base
 * class, then sets the binding flags for text-over-image and reply visibility. clear also cancels
 * the avatar image load.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootBinding;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Discussion item view holder representing message with children (reply root)
 */
public class StructuredDiscussionBoardRootViewHolder extends DiscussionBoardMessageViewHolder {

    /**
     * Pixel dimensions resolved once per holder in the constructor; only getAttachmentViewMaxWidth
     * reads them.
     */
    private final int mAvatarWidth;
    private final int mAvatarStartMargin;
    private final int mAttachmentStartMargin;
    private final int mAttachmentEndMargin;
    private final int mIndicatorWidth;
    private final int mDecoratorContainerStartMargin;
    private final int mDecoratorContainerEndMargin;

    private ItemDiscussionBoardStructuredRootBinding mBinding;

    /**
     * Constructor
     * @param itemView ItemDiscussionBoardStructuredRootBinding view
     * @param actionListener listener of message related actions
     * @param noReply is reply button should not be visible for message
     * @param decoratorColor color for message bubble
     */
    StructuredDiscussionBoardRootViewHolder(ItemDiscussionBoardStructuredRootBinding itemView, IMessageActionListener actionListener, boolean noReply, int decoratorColor) {
        super(itemView.getRoot(), actionListener, noReply, decoratorColor);
        mBinding = itemView;
        // Installs LinkMovementMethod only when it is absent, so link spans in the message text
        // react to taps; without a movement method they are drawn but not clickable.
        if (!(mBinding.messageField.getMovementMethod() instanceof LinkMovementMethod)) {
            mBinding.messageField.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Resources res = mBinding.getRoot().getContext().getResources();
        // getDimensionPixelSize rounds and keeps any non-zero dimension at least one pixel, while
        // the getDimensionPixelOffset calls below truncate.
        mIndicatorWidth = res.getDimensionPixelSize(R.dimen.message_structured_unread_indicator_size);
        mAvatarWidth = res.getDimensionPixelOffset(co.galtefen.R.dimen.message_structured_root_avatar_size);
        mAvatarStartMargin = res.getDimensionPixelOffset(R.dimen.message_structured_avatar_margin_start);
        mAttachmentStartMargin = res.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_start);
        mAttachmentEndMargin = res.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_end);
        mDecoratorContainerStartMargin = res.getDimensionPixelOffset(R.dimen.item_db_structured_start_margin);
        mDecoratorContainerEndMargin = res.getDimensionPixelOffset(R.dimen.item_db_structured_end_margin);
    }


    @Override
    public void bind(@NonNull SynergyChatMessage messageItem, @NonNull RequestManager glide, IHtmlParser parser) {
        // The flags are set after the base bind, so these are the values the binding ends up with
        // for this message.
        super.bind(messageItem, glide, parser);
        mBinding.setIsShowTextOnImage(false);
        mBinding.setNoReply(mNoReply);
    }

    @Override
    protected int getPaddingStart(SynergyChatMessage message) {
        // Root messages are not indented, while the reply holder returns a depth-based value
        // instead.
        return 0;
    }

    @Override
    protected void intoAvatarImageView(@NonNull DrawableRequestBuilder<ImageData> loader) {
        loader.into(mBinding.userAvatar);
    }

    @Override
    protected void setOverride(int width, int height) {
        // Only the width reaches the binding; the height argument is ignored.
        mBinding.setOverrideWidth(width);
    }

    @Override
    protected ImageView getAttachmentImageView() {
        return mBinding.attachment.attachmentPic;
    }

    @Override
    protected void showImageAttachmentProgress() {
        mBinding.attachmentProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void cancelImageAttachmentProgress() {
        mBinding.attachmentProgress.setVisibility(View.GONE);
    }

    @Override
    protected ViewDataBinding getAttachment() {
        return mBinding.attachment;
    }

    @Override
    protected void setAttachment(AlsmChatAttachment attachment) {
        mBinding.setAttachment(attachment);
    }

    @Override
    public void handleBackground(int background) {
        mBinding.bgLayer.setBackgroundResource(background);
    }

    @Override
    public void clear() {
        super.clear();
        // Cancels any pending avatar request so that a recycled holder does not show the previous
        // message's avatar.
        Glide.clear(mBinding.userAvatar);
    }

    @Override
    protected void setTitle(Spannable messageText) {
        mBinding.setTitle(messageText);
    }

    @Override
    protected void setMessage(SynergyChatMessage message) {
        mBinding.setMessage(message);
        mBinding.setMessageText(message.getSpannedMessage());
    }

    @Override
    protected TextView getMessageField() {
        return mBinding.messageField;
    }

    @Override
    protected int getAttachmentViewMaxWidth(int lineWidth) {
        // Any visibility other than VISIBLE counts the indicator as zero width.
        final boolean showIndicator = mBinding.indicator.getVisibility() == View.VISIBLE;
        final int indicatorWidth = showIndicator ? mIndicatorWidth : 0;

        final int paddingStart = mBinding.getRoot().getPaddingStart();
        final int horizontalPadding = mBinding.getRoot().getPaddingEnd() + paddingStart;
        // Worked example: lineWidth 1080, decorator margins 16 and 16, a visible indicator of 8,
        // padding 0 and 0, an avatar of 40 with a start margin of 12, and attachment margins of 8
        // and 8 give 1080-16-16-8-0-40-12-8-8 = 972 px.
        return lineWidth - mDecoratorContainerEndMargin
                - mDecoratorContainerStartMargin - indicatorWidth - horizontalPadding
                - mAvatarWidth - mAvatarStartMargin
                - mAttachmentStartMargin - mAttachmentEndMargin;
    }
}
