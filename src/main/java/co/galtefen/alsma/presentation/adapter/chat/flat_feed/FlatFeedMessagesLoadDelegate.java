/*
 * Pages chat messages from the data provider and hands each batch to
 * MessagesToFlatFeedTransformationHandler, which turns it into flat-feed group elements. The
 * inherited mMessagesSubscription guards loading: loadData and initialLoad return early while a
 * request is live, and fillDataHole cancels it instead. page is the next page to fetch. hasMore
 * stops plain paging after an empty page or a short forced reload. Results are observed on the
 * Android main thread.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.LoadDelegate;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.chat.helpers.IFlatFeedTransformerHelperCallbacks;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class FlatFeedMessagesLoadDelegate extends LoadDelegate<List<SynergyChatMessage>> {

    private final ILoadDelegateCallback<List<SynergyChatMessage>> mCallback;

    private boolean hasMore = true;
    /**
     * A forced reload returning fewer than this many items sets hasMore to false.
     */
    private int limit = 50;
    /**
     * Pages start at 1; initialLoad fetches page 1 and then sets this to 2.
     */
    private int page = 1;

    FlatFeedMessagesLoadDelegate(IFlatFeedTransformerHelperCallbacks transformationHelper,
                                 IDiscussionBoardAdapterDataProvider processRoomMessagesFlow) {
        // The first argument to super is null; messages come from the data provider passed second.
        super(null, processRoomMessagesFlow);
        IFlatFeedTransformer transformer = new FlatFeedMessagesTransformer();
        mCallback = new MessagesToFlatFeedTransformationHandler(transformer, transformationHelper);
    }

    void addMessages(List<SynergyChatMessage> messages) {
        // firstPage is true only while page is still 1, that is, before any load has advanced it.
        mCallback.onData(messages, page == 1);
    }

    /**
     * Cancels the running load and requests the missing messages around the given one.
     */
    void fillDataHole(SynergyChatMessage message, StreamLoadDirection direction) {
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) {
            mMessagesSubscription.unsubscribe();
        }
        // Hole-fill results are always delivered with firstPage false.
        mMessagesSubscription = getDataProvider().fillDataHoleAtIndex(message, direction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> mCallback.onData(messages, false), mCallback::onError);
    }

    @Override
    protected IDiscussionBoardAdapterDataProvider getDataProvider() {
        return (IDiscussionBoardAdapterDataProvider) super.getDataProvider();
    }

    @Override
    public void loadData(boolean reload) {
        loadData(reload, false, null);
    }

    public void loadData(boolean reload, boolean isFirstPage, SynergyChatMessage isDataIsPrepend) {
        // A call made while a request is still running is dropped, not queued.
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()) return;
        if (reload) {
            hasMore = true;
            mMessagesSubscription =
                    getDataProvider().getForceReloadData(isFirstPage, isDataIsPrepend)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(list -> hasMore = (list != null && list.size() >= limit))
                            .subscribe(list -> mCallback.onData(list, false), mCallback::onError);
            // page advances when the request starts, not when it succeeds, so a failed request
            // still uses up that page number.
            page++;
            return;
        }
        if (!hasMore)
            return;
        this.mMessagesSubscription = getDataProvider().getDataProvider(page)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> hasMore = (list != null && list.size() > 0))
                .subscribe(list -> mCallback.onData(list, false), mCallback::onError);
        page++;
    }

    @Override
    public void initialLoad() {
        if (mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed())
            return;

        // This subscription is stored in mMessagesSubscription, so the guard above sees it.
        mMessagesSubscription = getDataProvider()
                .getDataProvider(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> {
                    // Setting page here means later loadData calls continue after page 1, whatever
                    // page held before.
                    page = 2;
                    mCallback.onData(list, true);
                })
                .flatMap(list -> {
                    // This is the last message of page 1, or null when the page is empty. An empty
                    // page leads to getForceReloadData(false, null).
                    SynergyChatMessage message = list.size() > 0 ? list.get(list.size() - 1) : null;
                    return getDataProvider().getForceReloadData(message != null, message);
                })
                .subscribe(list -> mCallback.onData(list, false), mCallback::onError);
    }
}
