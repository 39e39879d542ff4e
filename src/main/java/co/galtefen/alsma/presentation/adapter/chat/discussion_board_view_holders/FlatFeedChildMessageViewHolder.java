/*
 * Binds a reply message in the flat feed. The flat base class fills in the title, text and
 * attachment through this class's overrides, and this class adds a quoted excerpt of the parent
 * message in its own box. The quote is built only inside bind, from whatever parent the group
 * element holds at that moment. The constructor caches dimension sizes once, and
 * getAttachmentViewMaxWidth subtracts them, along with the live indicator visibility and root
 * padding, from the width it is given.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.alsma.utils.RichTextHandler;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildBinding;

import com.annimon.stream.Optional;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * VH for Child flat feed items
 */
public class FlatFeedChildMessageViewHolder extends FlatFeedMessageViewHolder {

    /**
     * Pixel sizes read once in the constructor and subtracted in getAttachmentViewMaxWidth. They
     * are fixed for the holder's lifetime.
     */
    private final int mIndicatorWidth;
    private final int mAvatarWidth;
    private final int mAvatarStartMargin;
    private final int mAttachmentStartMargin;
    private final int mAttachmentEndMargin;
    private final int mDecoratorContainerStartMargin;
    private final int mDecoratorContainerEndMargin;
    private ItemDiscussionBoardFlatFeedChildBinding mBinding;
    /**
     * Used only to build the file placeholder text when the quoted parent is attachment-only.
     */
    private IStringResources mStringResources;

    /**
     * @param binding                - binding of layout
     * @param discussionBoardMessageViewHolder - listener for reply click action
     * @param messageProvider        - provider to get parent message by ID
     * @param bubbleColor
     * @param isReadOnly             - tells if viewholder in read only mode
     * @param parentWidth
     */
    FlatFeedChildMessageViewHolder(ItemDiscussionBoardFlatFeedChildBinding binding, IMessageActionListener discussionBoardMessageViewHolder, IMessageProvider messageProvider, Optional<Integer> bubbleColor, boolean isReadOnly, int parentWidth) {
        super(binding.getRoot(), discussionBoardMessageViewHolder, messageProvider, bubbleColor, isReadOnly, parentWidth);

        mBinding = binding;
        // Reads the string resources from the application object, so the holder never needs its
        // own reference to a Context.
        mStringResources = App.getApplication(binding.getRoot().getContext()).getStringResources();

        // Links in the message text are clickable only with LinkMovementMethod. The shared
        // instance is installed only if the field does not already use one.
        if (!(mBinding.messageField.getMovementMethod() instanceof LinkMovementMethod)) {
            mBinding.messageField.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Resources res = mBinding.getRoot().getContext().getResources();

        // The indicator uses getDimensionPixelSize, which rounds and keeps a non-zero size at
        // least 1px. The other sizes use getDimensionPixelOffset, which truncates.
        mIndicatorWidth = res.getDimensionPixelSize(R.dimen.message_flat_unread_indicator_size);
        mAvatarWidth = res.getDimensionPixelOffset(R.dimen.message_flat_avatar_size);
        mAvatarStartMargin = res.getDimensionPixelOffset(R.dimen.message_flat_avatar_margin_start);
        mAttachmentStartMargin = res.getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_start);
        mAttachmentEndMargin = res.getDimensionPixelOffset(R.dimen.message_flat_attachment_margin_end);
        mDecoratorContainerStartMargin = res.getDimensionPixelOffset(R.dimen.item_db_flat_start_margin);
        mDecoratorContainerEndMargin = res.getDimensionPixelOffset(R.dimen.item_db_flat_end_margin);

    }

    @Override
    protected void intoAvatarImageView(DrawableRequestBuilder<ImageData> rb) {
        rb.into(mBinding.userAvatar);
    }

    @Override
    protected void setBubbleColor(Integer bubbleColor) {
        // The quote box gets the same tint as the bubble so the two read as one surface.
        BindingAdapters.setTintBg(mBinding.bgLayer, bubbleColor);
        BindingAdapters.setTintBg(mBinding.quotedText, bubbleColor);

    }

    @Override
    protected void setOverride(int overrideWidth, int overrideHeight) {
        // Only the width reaches the layout; the height argument is ignored by this holder.
        mBinding.setOverrideWidth(overrideWidth);
    }

    @Override
    public void bind(IGroupElement<SynergyChatMessage> message, RequestManager requestManager, IHtmlParser parser) {
        // The base bind runs first. It binds the message, asks the provider for a missing parent
        // and applies the bubble color, so the quote check below sees any parent that was stored
        // synchronously.
        super.bind(message, requestManager, parser);
        mBinding.setIsShowTextOnImage(true);
        mBinding.setNoReply(mNoReply);

        // Both checks are needed: hasQuote can be true while the parent has not been loaded yet,
        // and in that case no quote is shown on this pass.
        if (message.hasQuote() && message.getQuotedParent() != null) {
            Spanned quotedText = provideQuote(message.getQuotedParent(), parser);
            RichTextHandler richTextHandler = new RichTextHandler();
            // The dependent spans are adjusted against the quote TextView before the text is
            // handed to the binding.
            richTextHandler.updateTextViewDependableSpans(quotedText, mBinding.quotedText);
            mBinding.setParentQuotedMessage(quotedText);
            // A message with a quote swaps the bubble's background for one chosen by the element's
            // position in its group, see handleQuotedBGResource.
            mBinding.bgLayer.setBackgroundResource(handleQuotedBGResource(message));
        } else {
            // Clearing the quote matters because holders are recycled; without it, a previous
            // item's quote would still show.
            mBinding.setParentQuotedMessage(null);
        }
    }

    @Override
    public void handleBackground(int resId) {
        mBinding.bgLayer.setBackgroundResource(resId);
    }

    /**
     * Wraps the parent's content in double quotes. An attachment-only parent with an attachment
     * becomes a file placeholder carrying its file name; otherwise the parent's HTML is parsed on
     * demand and the spanned result is used. For example, a parent whose text is "   " and whose
     * attachment is named a.pdf yields the placeholder text for a.pdf inside quotes.
     */
    private Spanned provideQuote(SynergyChatMessage quotedMessage, IHtmlParser htmlParser) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Add quotes
        builder.append("\"");

        // A message counts as empty only after trimming whitespace, and the placeholder also
        // requires a non-null attachment; otherwise the text branch runs, even for empty text.
        if (TextUtils.isEmpty(quotedMessage.getMessage().trim()) && quotedMessage.getAttachment() != null) {
            String attachedFile = mStringResources.getString(SR.stream_file_placeholder, quotedMessage.getAttachment().getFileName()).toString();
            builder.append(attachedFile);
        } else {
            if (quotedMessage.getSpannedMessage() == null) {
                // Parsing stores the spanned text on the message itself, so later binds of the
                // same parent skip this step.
                quotedMessage.parseMessageHtml(htmlParser, EmojiHandler.Companion.getInstance(itemView.getContext()));
            }
            // If parsing still left no spanned text, the raw message string is appended instead.
            if (quotedMessage.getSpannedMessage() == null) {
                builder.append(quotedMessage.getSpannedMessage() == null
                        ? quotedMessage.getMessage()
                        : quotedMessage.getSpannedMessage().toString().trim());
            } else {
                // Appending the Spanned keeps its spans, such as links and emoji, inside the
                // quote.
                builder.append(quotedMessage.getSpannedMessage());
            }
        }

        // Add quotes
        builder.append("\"");

        return builder;
    }

    /**
     * The last element of a group gets rounded lower corners; any other position gets a background
     * with no rounding.
     */
    private int handleQuotedBGResource(IGroupElement message) {
        if (message.isLast()) {
            return R.drawable.bg_discussion_board_lower_round;
        }

        return R.drawable.bg_discussion_board_none_round;
    }

    @Override
    protected void setTitle(Spannable title) {
        mBinding.setTitle(title);
    }

    @Override
    protected void setMessage(SynergyChatMessage message) {
        mBinding.setMessage(message);
        // The spanned text is bound separately from the message object, so it may be null if the
        // message was never parsed.
        mBinding.setMessageText(message.getSpannedMessage());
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
        // Clearing the avatar cancels a pending Glide load, so a recycled holder does not receive
        // the previous item's picture.
        Glide.clear(mBinding.userAvatar);
    }

    @Override
    protected int getAttachmentViewMaxWidth(int maxWidth) {
        // Starts from the given width and subtracts the unread indicator (only while visible), the
        // root padding, the avatar with its start margin, the attachment margins and the container
        // margins. For example, 1080 − 24 − (16+16) − (40+12) − (8+8) − (16+16) = 924. The result
        // is not clamped, so a small input such as an unmeasured 0 gives a negative width.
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
