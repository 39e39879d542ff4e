/*
 * Fetches message pages from the data provider, observed on the main thread, and hands each result
 * to a MessageToTreeTransformationHandler that wraps a MessageToTreeTransformer and the adapter's
 * callbacks. All requests share one subscription: paged and forced loads return early while it is
 * active, whereas fillDataHole cancels it and takes over. hasMore and page track paging, and the
 * adapter reads LIMIT to decide whether all data has been loaded.
 */
package co.galtefen.alsma.presentation.adapter.chat.structured;

import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.LoadDelegate;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITransformerHelperCallbacks;
import co.galtefen.alsma.utils.ChatMessageTree;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class StructuredMessagesLoadDelegate extends LoadDelegate<List<SynergyChatMessage>> {

    private final ILoadDelegateCallback<List<SynergyChatMessage>> mCallback;
    /**
     * Set false when a result is null or empty; only a forced reload sets it back to true.
     */
    private boolean hasMore = true;
    private int page = 1;

    /**
     * Row-growth threshold read by StructuredChatAdapter.onReady; growth below it marks all data
     * as loaded.
     */
    public static final int LIMIT = 50;

    StructuredMessagesLoadDelegate(ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> callbacks, IDiscussionBoardAdapterDataProvider dataProvider) {
        super(null, dataProvider);
        MessageToTreeTransformer transformer = new MessageToTreeTransformer();
        mCallback = new MessageToTreeTransformationHandler(transformer, callbacks);
    }

    @Override
    protected IDiscussionBoardAdapterDataProvider getDataProvider() {
        return (IDiscussionBoardAdapterDataProvider) super.getDataProvider();
    }

    void fillDataHole(SynergyChatMessage afterMessage, StreamLoadDirection direction) {
        // Any active load is cancelled so the hole request always runs.
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) {
            mMessagesSubscription.unsubscribe();
        }
        mMessagesSubscription = getDataProvider().fillDataHoleAtIndex(afterMessage, direction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataList -> mCallback.onData(dataList, false), mCallback::onError);
    }

    @Override
    public void loadData(boolean isNew) {
        loadData(isNew, false, null);
    }

    public void loadData(boolean isNew, boolean isScrollPosition, SynergyChatMessage latest) {
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) return;
        if (isNew) {
            hasMore = true;
            // hasMore follows each emission of the forced reload.
            mMessagesSubscription = getDataProvider().getForceReloadData(isScrollPosition, latest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(synergyChatMessages -> hasMore = synergyChatMessages != null && synergyChatMessages.size() != 0)
                    .subscribe(dataList -> mCallback.onData(dataList, false), mCallback::onError);
            // A forced reload advances the page counter as soon as the request is issued, before
            // its result arrives.
            page++;
        } else {
            // Paging stops after a null or empty page until a forced reload.
            if (!hasMore) return;
            // Page 1 can come twice (cache, then network), so the next page is set, not counted.
            final int requestedPage = page;
            mMessagesSubscription = getDataProvider().getDataProvider(requestedPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(synergyChatMessages -> {
                        hasMore = synergyChatMessages != null && synergyChatMessages.size() != 0;
                        page = requestedPage + 1;
                    })
                    .subscribe(dataList -> mCallback.onData(dataList, false), mCallback::onError);
        }
    }

    @Override
    public void initialLoad() {
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) return;
        // Loads page 1 first, then force-reloads around the last message of that page. If page 1
        // is empty, it reloads without a scroll position. This subscription is stored, so the
        // guard above blocks later loads during it.
        page = 2;
        mMessagesSubscription = getDataProvider().getDataProvider(1)
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnNext(dataList -> mCallback.onData(dataList, true))
                             .flatMap(synergyChatMessages -> {
                                 SynergyChatMessage message = null;
                                 // Each emission of page 1 starts its own forced reload, anchored
                                 // on that emission's last message.
                                 if (synergyChatMessages.size() > 0) {
                                     message = synergyChatMessages.get(synergyChatMessages.size() - 1);
                                 }
                                 return getDataProvider().getForceReloadData(message != null, message);
                             })
                             .subscribe(dataList -> mCallback.onData(dataList, false), mCallback::onError);
    }
}
