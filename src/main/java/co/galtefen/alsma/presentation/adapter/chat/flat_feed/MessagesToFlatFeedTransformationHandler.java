package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.ChatMessageIdHelper;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.presentation.adapter.chat.helpers.IFlatFeedTransformerHelperCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Sets the grouping, quote and parent flags for each new batch against the last shown element,
 * then passes the batch to the helper.
 */
class MessagesToFlatFeedTransformationHandler implements ILoadDelegateCallback<List<SynergyChatMessage>> {

    private final IFlatFeedTransformer mTransformer;
    private final IFlatFeedTransformerHelperCallbacks mHelper;

    MessagesToFlatFeedTransformationHandler(IFlatFeedTransformer transformer,
                                            IFlatFeedTransformerHelperCallbacks transformationHelper) {
        this.mTransformer = transformer;
        this.mHelper = transformationHelper;
    }

    @Override
    public void onData(List<SynergyChatMessage> data, boolean firstPage) {
        // Iterates by the input size, which assumes the transformer adds exactly one element per
        // message.
        int size = data.size();
        Map<String, SynergyChatMessage> mJustProcessedMessages = new HashMap<>(size);

        List<IGroupElement<SynergyChatMessage>> list = new ArrayList<>();
        mTransformer.transform(data, list);

        IGroupElement<SynergyChatMessage> previous = mHelper.getLastElement();

        for (int i = 0; i < size; i++) {
            IGroupElement<SynergyChatMessage> current = list.get(i);

            /*
              * Fast Comparison
              * The current message is the same as the previous element,
              * so the previous element's state is kept with the new message data.
              * */
            if (previous != null && compare(current.get(), previous.get())) {
                // Same message as before: the old flags are kept on a new element. previous then
                // moves to the new element in the list, so the next step sets its flags.
                IGroupElement<SynergyChatMessage> newInstance = new FlatMessageGroupElement(previous, current.get());
                list.set(i, newInstance);
                previous = newInstance;
                continue;
            }

            // Keyed by id string so later replies in the same batch can find their parent before
            // the helper is asked.
            mJustProcessedMessages.put(current.get().getIdString(), current.get());

            // Solution for First and Last Element from provider
            if (i == 0 && previous == null) {
                // With nothing shown yet, the first message starts its own group.
                current.setIsFirst(true);
                current.setIsLast(true);
            } else if (current.get().getDepth() != 0 && current.get().getParentMessageId() != null) {
                // Common case, the message should be group with previous, or just a reply!
                if ((compareWithParentId(previous.get(), current.get().getParentMessageId())
                        || current.get().getParentMessageId().equals(previous.get().getParentMessageId()))
                        && current.get().getDepth() >= previous.get().getDepth()) {
                    // Message should be group with previous.
                    current.setIsFirst(false);
                    // The newest element closes the group until a later one joins it.
                    current.setIsLast(true);
                    previous.setIsLast(false);
                    // Previous message is the parent when the current one replies to it directly
                    previous.setIsParent(compareWithParentId(previous.get(), current.get().getParentMessageId()));
                } else if (!compareWithParentId(previous.get(), current.get().getParentMessageId())) {
                    // Message should be displayed with quote!
                    current.setHasQuote(true);
                    current.setIsLast(true);

                    SynergyChatMessage parent = null;
                    if (current.get().getParentMessage() != null) {
                        parent = current.get().getParentMessage();
                    } else {
                        // Lookup order: embedded parent, then this batch, then shown elements; the
                        // parent may still be null.
                        parent = mJustProcessedMessages.get(current.get().getParentMessageId());
                        if (parent == null) {
                            parent = provideMessageById(current.get().getParentMessageId());
                        }
                    }
                    current.setQuotedParent(parent);
                    previous.setIsLast(true);
                } else {
                    // Skips the step that moves previous, so the next message is compared with the
                    // same element.
                    continue;
                }
            } else {
                // Element without a parent id starts its own group
                current.setIsFirst(true);
                current.setIsLast(true);
                // Ends the previous group so its lower corners are rounded.
                previous.setIsLast(true);
            }
            previous = current;
        }
        // The whole list is passed on, including elements replaced by the state-keeping copies.
        mHelper.onDoneUpdate(list, firstPage);
    }

    /**
     * Compare with string id
     */
    private boolean compareWithParentId(SynergyChatMessage local, String parentId) {
        return ChatMessageIdHelper.compareIds(local, parentId);
    }

    /**
     * Compare with SynergyChatMessage
     */
    private boolean compare(SynergyChatMessage local, SynergyChatMessage provided) {
        return ChatMessageIdHelper.compareMessages(local, provided);
    }

    private SynergyChatMessage provideMessageById(String id) {
        IGroupElement<SynergyChatMessage> message = mHelper.getMessageById(id);
        return message != null ? message.get() : null;
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error);
    }

}
