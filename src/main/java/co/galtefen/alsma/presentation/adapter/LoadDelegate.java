/*
 * Loads data page by page from an IAdapterDataProvider. Each loadData call subscribes to the
 * provider's observable for mPage and delivers each emission to the callback on the Android main
 * thread. The page counter goes up by one after every emission.
 */
package co.galtefen.alsma.presentation.adapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Internal paging delegate
 *
 * @param <T> paging data type
 */
public abstract class LoadDelegate<T>  {
    private final ILoadDelegateCallback<T> mCallback;
    private final IAdapterDataProvider<T> mDataProvider;
    /** data page for paging requests */
    protected int mPage = 1;
    protected Subscription mMessagesSubscription;

    public LoadDelegate(ILoadDelegateCallback<T> callback,
                        IAdapterDataProvider<T> dataProvider) {
        mCallback = callback;
        mDataProvider = dataProvider;
    }

    public void loadData(boolean resetPageCount) {
        // A call without reset is ignored while the previous request is still subscribed. A reset
        // call cancels that request and starts again from page 1.
        if (!resetPageCount && mMessagesSubscription!= null && !mMessagesSubscription.isUnsubscribed()) return;
        if (mCallback == null) return;
        if(resetPageCount){
            if (mMessagesSubscription != null) mMessagesSubscription.unsubscribe();
            mPage = 1;
        }
        mMessagesSubscription = mDataProvider.getDataProvider(mPage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                // isFirstLoad is true only for page 1. After a reset, the first emission reports
                // true and moves mPage to 2.
                mCallback.onData(data, mPage == 1);
                mPage++;
            }, mCallback::onError);
    }

    protected int getLastPage(){
        return mPage;
    }

    protected ILoadDelegateCallback<T> getCallback() {
        return mCallback;
    }

    protected IAdapterDataProvider<T> getDataProvider() {
        return mDataProvider;
    }

    public void initialLoad() {
        loadData(false);
    }
}
