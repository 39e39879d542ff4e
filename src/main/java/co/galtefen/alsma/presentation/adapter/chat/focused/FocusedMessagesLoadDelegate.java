/*
 * Fetches focused-chat messages from IDiscussionBoardAdapterDataProvider, observes them on the
 * Android main thread and hands each list to a MessageToTreeTransformationHandler built around the
 * callbacks passed in. The mMessagesSubscription field is what keeps loadData and initialLoad from
 * starting while a load is still subscribed. Paged loads advance the page counter; forced reloads
 * leave it alone. Both set hasMore from whether the latest emission was non-empty. initialLoad
 * fetches page 1 and then chains a forced reload anchored on that page's last message.
 */
package co.galtefen.alsma.presentation.adapter.chat.focused;

import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.LoadDelegate;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITransformerHelperCallbacks;
import co.galtefen.alsma.presentation.adapter.chat.structured.MessageToTreeTransformationHandler;
import co.galtefen.alsma.presentation.adapter.chat.structured.MessageToTreeTransformer;
import co.galtefen.alsma.utils.ChatMessageTree;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class FocusedMessagesLoadDelegate extends LoadDelegate<List<SynergyChatMessage>> {

    /**
     * Page size threshold; the adapter's onReady treats a flatten that grew by fewer rows than
     * this as all data loaded.
     */
    public static final int LIMIT = 50;

    private final ILoadDelegateCallback<List<SynergyChatMessage>> mCallback;

    /**
     * Next page number to request; initialLoad sets it to 2 after asking for page 1.
     */
    private int page = 1;
    private boolean hasMore = true;

    FocusedMessagesLoadDelegate(ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> champion,
                                IDiscussionBoardAdapterDataProvider dataProvider) {
        super(null, dataProvider);
        MessageToTreeTransformer transformer = new MessageToTreeTransformer();
        mCallback = new MessageToTreeTransformationHandler(transformer, champion);
    }

    @Override
    protected IDiscussionBoardAdapterDataProvider getDataProvider() {
        return (IDiscussionBoardAdapterDataProvider) super.getDataProvider();
    }

    void fillDataHole(SynergyChatMessage message, StreamLoadDirection direction) {
        // Unlike loadData, this cancels any running load instead of yielding to it.
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) {
            mMessagesSubscription.unsubscribe();
        }
        mMessagesSubscription = getDataProvider().fillDataHoleAtIndex(message, direction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (o) -> mCallback.onData(o, false),
                        mCallback::onError);
    }

    @Override
    public void loadData(boolean force) {
        loadData(force, false, null);
    }

    public void loadData(boolean force, boolean afterLatest, SynergyChatMessage previousMessage) {
        // A load already in flight wins, and this request is dropped rather than queued.
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) {
            return;
        }

        if (force) {
            // Re-enables paging before a forced reload; the reload's own result then decides
            // hasMore again.
            hasMore = true;
            mMessagesSubscription = getDataProvider().getForceReloadData(afterLatest, previousMessage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((data) -> hasMore = data != null && data.size() != 0)
                    .subscribe(
                            (o) -> mCallback.onData(o, false),
                            mCallback::onError);
            // Forced reloads do not use the page counter, so it is left as is.
        } else {
            // An earlier empty or null page stops paging until a forced reload resets the flag.
            if (!hasMore) {
                return;
            }
            mMessagesSubscription = getDataProvider().getDataProvider(page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((data) -> hasMore = data != null && data.size() != 0)
                    .subscribe(
                            (o) -> mCallback.onData(o, false),
                            mCallback::onError);
            // The counter advances when the request is issued, before any data arrives.
            page++;
        }
    }

    @Override
    public void initialLoad() {
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) {
            return;
        }

        page = 2;
        getDataProvider().getDataProvider(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((o) -> mCallback.onData(o, true))
                .flatMap(messages -> {
                    // Anchors the follow-up reload on page 1's last message. With a non-empty
                    // page, afterLatest is true and that message is the anchor; with an empty
                    // page, afterLatest is false and the anchor is null.
                    SynergyChatMessage lastMessage = messages.size() > 0 ? messages.get(messages.size() - 1) : null;
                    return getDataProvider().getForceReloadData(lastMessage != null, lastMessage);
                })
                .subscribe(
                    (o) -> mCallback.onData(o, false),
                    mCallback::onError);
    }
}
