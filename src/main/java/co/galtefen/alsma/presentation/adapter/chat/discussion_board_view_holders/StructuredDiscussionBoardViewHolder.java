/*
 * Binds a reply message in the discussion board, indenting it by its reply depth, and supplies the
 * view references and sizing hooks that the base message holder calls. The constructor converts
 * the base indent and the per-depth step from dp to pixels and reads the remaining dimensions from
 * resources. bind first writes the depth indent as start padding on rootView, then delegates to
 * the base class and sets the binding flags. getAttachmentViewMaxWidth reads the root's current
 * padding, so its result depends on the padding the layout holds when it is called. clear also
 * cancels the avatar load.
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
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.databinding.ItemDiscussionBoardStructuredBinding;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Discussion item view holder representing reply message
 */
public class StructuredDiscussionBoardViewHolder extends DiscussionBoardMessageViewHolder {

    /**
     * Pixel dimensions read once from resources; they match the root holder's, except that the
     * avatar size uses a reply-specific dimension.
     */
    private final int mAvatarWidth;
    private final int mAvatarStartMargin;
    private final int mAttachmentStartMargin;
    private final int mAttachmentEndMargin;
    private final int mIndicatorWidth;
    private final int mDecoratorContainerStartMargin;
    private final int mDecoratorContainerEndMargin;

    /**
     * Base indent and extra indent per reply level, in pixels, converted from 26 dp and 18 dp.
     */
    private int mPadding;
    private int mPaddingMultiplier;
    private ItemDiscussionBoardStructuredBinding mBinding;

    /**
     * Constructor
     * @param itemView ItemDiscussionBoardStructuredBinding view
     * @param actionListener listener of message related actions
     * @param noReply is reply button should not be visible for message
     * @param decoratorColor color for message bubble
     */
    StructuredDiscussionBoardViewHolder(ItemDiscussionBoardStructuredBinding itemView, IMessageActionListener actionListener, boolean noReply, int decoratorColor) {
        super(itemView.getRoot(), actionListener, noReply, decoratorColor);
        mBinding = itemView;

        mPadding = DeviceUtils.convertDpToPixel(26, mBinding.getRoot().getContext());
        mPaddingMultiplier = DeviceUtils.convertDpToPixel(18, mBinding.getRoot().getContext());
        // Installs LinkMovementMethod only when it is absent, so link spans in the message text
        // respond to taps instead of only being drawn.
        if (!(mBinding.messageField.getMovementMethod() instanceof LinkMovementMethod)) {
            mBinding.messageField.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Resources res = mBinding.getRoot().getContext().getResources();
        mIndicatorWidth = res.getDimensionPixelSize(R.dimen.message_structured_unread_indicator_size);
        // Reply avatar dimension, distinct from the root holder's, so the attachment width is
        // computed for this layout.
        mAvatarWidth = res.getDimensionPixelOffset(co.galtefen.R.dimen.message_structured_avatar_size);
        mAvatarStartMargin = res.getDimensionPixelOffset(R.dimen.message_structured_avatar_margin_start);
        mAttachmentStartMargin = res.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_start);
        mAttachmentEndMargin = res.getDimensionPixelOffset(R.dimen.message_structured_attachment_margin_end);
        mDecoratorContainerStartMargin = res.getDimensionPixelOffset(R.dimen.item_db_structured_start_margin);
        mDecoratorContainerEndMargin = res.getDimensionPixelOffset(R.dimen.item_db_structured_end_margin);
    }

    @Override
    public void bind(@NonNull SynergyChatMessage messageItem, @NonNull RequestManager glide, IHtmlParser parser) {
        // indent the item according to its reply depth
        mBinding.rootView.setPaddingRelative(
                getPaddingStart(messageItem),
                mBinding.rootView.getPaddingTop(),
                mBinding.rootView.getPaddingEnd(),
                mBinding.rootView.getPaddingBottom());


        super.bind(messageItem, glide, parser);
        mBinding.setIsShowTextOnImage(false);
        mBinding.setNoReply(mNoReply);
    }

    @Override
    protected int getPaddingStart(SynergyChatMessage message) {
        // Depth 0 gets the base 26 dp, and depth 2 gives 26 + 2*18 = 62 dp; each term is converted
        // to pixels separately before adding.
        return mPadding + (message).getDepth() * mPaddingMultiplier;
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
        // For a fixed lineWidth the result shrinks as the root's padding grows; for example, 10 px
        // more start padding yields 10 px less attachment width.
        return lineWidth - mDecoratorContainerEndMargin
                - mDecoratorContainerStartMargin - indicatorWidth - horizontalPadding
                - mAvatarWidth - mAvatarStartMargin
                - mAttachmentStartMargin - mAttachmentEndMargin;
    }
}
