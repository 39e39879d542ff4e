/*
 * Shared base for flat-feed holders. Its bind fills the row from the message, asks the message
 * provider for the quoted parent when it is still missing, and then applies the bubble color if
 * one is cached. Subclasses supply the views and decide how the color is drawn.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.view.View;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.bumptech.glide.RequestManager;

/**
 * Base VH for flat feed items
 */
public abstract class FlatFeedMessageViewHolder extends DiscussionBoardMessageViewHolder {

    private final IMessageProvider mMessageProvider;
    /**
     * The cached bubble color. When the Optional is empty, no tint is applied.
     */
    private Optional<Integer> mBubbleColor;

    /**
     * @param view                     - view of item
     * @param discussionBoardMessageViewHolder - listener for reply click action
     * @param messageProvider          - provider to get parent message by ID
     * @param bubbleColor
     * @param isReadOnly               - tells if viewholder in read only mode
     * @param parentWidth
     */
    FlatFeedMessageViewHolder(View view, IMessageActionListener discussionBoardMessageViewHolder, IMessageProvider messageProvider, Optional<Integer> bubbleColor, boolean isReadOnly, int parentWidth) {
        super(view, discussionBoardMessageViewHolder, isReadOnly, parentWidth);
        this.mMessageProvider = messageProvider;
        this.mBubbleColor = bubbleColor;
    }

    protected abstract void setBubbleColor(Integer bubbleColor);

    public void bind(IGroupElement<SynergyChatMessage> message, RequestManager requestManager, IHtmlParser parser) {
        bind(message.get(), requestManager, parser);
        // The parent is requested only once per element: the consumer stores it with
        // setQuotedParent, so a later bind finds it and skips the lookup.
        if (message.hasQuote() && message.getQuotedParent() == null) {
            getParentMessage(message.get().getParentMessageId(), message::setQuotedParent);
        }

        // The color is applied after the message binding, so the tint is set on the views in their
        // bound state.
        mBubbleColor.executeIfPresent(this::setBubbleColor);
    }

    @Override
    protected int getPaddingStart(SynergyChatMessage message) {
        // Flat items use no message-dependent start padding, whatever the message.
        return 0;
    }

    private void getParentMessage(String parentId, Consumer<SynergyChatMessage> consumer) {
        mMessageProvider.provideMessageById(parentId, consumer);
    }

    public interface IMessageProvider {
        /**
         * Delivers the message through the consumer rather than returning it, so the lookup may
         * finish later than the call.
         */
        void provideMessageById(String msgId, Consumer<SynergyChatMessage> consumer);
    }
}
