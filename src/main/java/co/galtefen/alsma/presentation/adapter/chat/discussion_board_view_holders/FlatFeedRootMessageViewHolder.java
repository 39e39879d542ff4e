/*
 * Binds a top-level message in the flat feed. It supplies the views of the root layout to the flat
 * base class, which fills in the title, text, avatar and attachment, and it tints only the bubble
 * layer. Unlike the child holder it shows no quote, and it sizes attachments with the root avatar
 * dimension in place of the child one. The constructor caches dimension sizes once, and
 * getAttachmentViewMaxWidth subtracts them, along with the live indicator visibility and root
 * padding, from the width it is given.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootBinding;

import com.annimon.stream.Optional;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * VH for Root flat feed items
 */
public class FlatFeedRootMessageViewHolder extends FlatFeedMessageViewHolder {

    /**
     * Pixel sizes read once in the constructor and subtracted in getAttachmentViewMaxWidth.
     */
    private final int mIndicatorWidth;
    private final int mAvatarWidth;
    private final int mAvatarStartMargin;
    private final int mAttachmentStartMargin;
    private final int mAttachmentEndMargin;
    private final int mDecoratorContainerStartMargin;
    private final int mDecoratorContainerEndMargin;
    private ItemDiscussionBoardFlatFeedRootBinding mBinding;

    /**
     * @param binding                - binding of layout
     * @param discussionBoardMessageViewHolder - listener for reply click action
     * @param messageProvider        - provider to get parent message by ID
     * @param bubbleColor            - color of bg drawable
     * @param isReadOnly             - tells if viewholder in read only mode
     * @param parentWidth
     */
    FlatFeedRootMessageViewHolder(ItemDiscussionBoardFlatFeedRootBinding binding, IMessageActionListener discussionBoardMessageViewHolder, IMessageProvider messageProvider, Optional<Integer> bubbleColor, boolean isReadOnly, int parentWidth) {
        // The base keeps the listener, provider, color, read-only flag and width; this class keeps
        // only the binding.
        super(binding.getRoot(), discussionBoardMessageViewHolder, messageProvider, bubbleColor, isReadOnly, parentWidth);

        mBinding = binding;

        // Installs the shared LinkMovementMethod only when the field lacks one, so links in the
        // message text respond to taps.
        if (!(mBinding.messageField.getMovementMethod() instanceof LinkMovementMethod)) {
            mBinding.messageField.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Resources res = mBinding.getRoot().getContext().getResources();

        mIndicatorWidth = res.getDimensionPixelSize(R.dimen.message_flat_unread_indicator_size);
        // Root rows use their own avatar size, which is the only cached value that differs from
        // the child holder's.
        mAvatarWidth = res.getDimensionPixelOffset(R.dimen.message_flat_root_avatar_size);
        mAvatarStartMargin = res.getDimensionPixelOffset(R.dimen.message_flat_avatar_margin_start);
        mAttachmentStartMargin = res.getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_start);
        mAttachmentEndMargin = res.getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_end);
        mDecoratorContainerStartMargin = res.getDimensionPixelOffset(R.dimen.item_db_flat_start_margin);
        mDecoratorContainerEndMargin = res.getDimensionPixelOffset(R.dimen.item_db_flat_end_margin);
    }

    @Override
    public void bind(IGroupElement<SynergyChatMessage> message, RequestManager requestManager, IHtmlParser parser) {
        // The base bind must run first, since it binds the message and applies the color before
        // the layout flags below are set.
        super.bind(message, requestManager, parser);

        mBinding.setIsShowTextOnImage(true);
        // mNoReply comes from the base holder and controls the reply affordance in the layout.
        mBinding.setNoReply(mNoReply);
    }

    @Override
    public void handleBackground(int resId) {
        // Whatever background the caller chooses goes straight onto the bubble layer; root rows
        // have no quote that would replace it.
        mBinding.bgLayer.setBackgroundResource(resId);
    }

    @Override
    protected void intoAvatarImageView(DrawableRequestBuilder<ImageData> rb) {
        rb.into(mBinding.userAvatar);
    }

    @Override
    protected void setBubbleColor(Integer bubbleColor) {
        // Only the bubble layer is tinted, since the root layout has no quote box.
        BindingAdapters.setTintBg(mBinding.bgLayer, bubbleColor);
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
    protected void setOverride(int overrideWidth, int overrideHeight) {
        // The height argument is ignored; only the width is bound.
        mBinding.setOverrideWidth(overrideWidth);
    }

    @Override
    protected void setTitle(Spannable title) {
        mBinding.setTitle(title);
    }

    @Override
    protected void setMessage(SynergyChatMessage message) {
        mBinding.setMessage(message);
        // The spanned text may be null if the message was never parsed; it is bound separately
        // from the message object.
        mBinding.setMessageText(message.getSpannedMessage());
    }

    @Override
    protected TextView getMessageField() {
        return mBinding.messageField;
    }

    @Override
    protected ImageView getAttachmentImageView() {
        return mBinding.attachment.attachmentPic;
    }

    @Override
    protected ViewDataBinding getAttachment() {
        return mBinding.attachment;
    }

    @Override
    protected void setAttachment(AlsmChatAttachment attachedFile) {
        mBinding.setAttachment(attachedFile);
    }

    @Override
    public void clear() {
        super.clear();
        // Cancels any pending avatar load so a recycled holder does not show the previous item's
        // picture.
        Glide.clear(mBinding.userAvatar);
    }

    @Override
    protected int getAttachmentViewMaxWidth(int maxWidth) {
        // Subtracts the same items as the child holder, but with the root avatar size. For
        // example, with maxWidth 1080, the indicator visible at 24, padding 16+16, avatar 48 plus
        // margin 12, attachment margins 8+8 and container margins 16+16, the result is 1080 − 24 −
        // 32 − 60 − 16 − 32 = 916. Nothing clamps the result, so a width of 0 gives a negative
        // value.
        int actualContainerWidth = maxWidth;
        int indicatorWidth = mBinding.indicator.getVisibility() == View.VISIBLE ? mIndicatorWidth : 0;
        actualContainerWidth -= indicatorWidth;
        int rootViewCompensation = mBinding.getRoot().getPaddingStart() + mBinding.getRoot().getPaddingEnd();
        actualContainerWidth -= rootViewCompensation;
        actualContainerWidth -= mAvatarWidth + mAvatarStartMargin;
        actualContainerWidth = actualContainerWidth - mAttachmentStartMargin - mAttachmentEndMargin - mDecoratorContainerEndMargin - mDecoratorContainerStartMargin;
        return actualContainerWidth;
    }
}
