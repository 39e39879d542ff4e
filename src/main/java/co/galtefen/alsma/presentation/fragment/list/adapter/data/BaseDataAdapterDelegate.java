/*
 * Tracks the background work of one data adapter: the main load subscription obtained from the
 * listener, and per-item subscriptions stored in a nested SparseArray keyed first by type and then
 * by position. Attaching marks the delegate attached and starts a load. Detaching unsubscribes the
 * load and every stored item task and empties both levels of the map. It also holds a load-error
 * flag that adapters read to decide whether to keep paging and what their footer shows.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import android.util.SparseArray;

import co.galtefen.alsma.data.error.NetworkError;

import com.annimon.stream.Stream;

import rx.Subscription;

class BaseDataAdapterDelegate {
    private final DataAdapterDelegateListener mListener;
    private final IDataAdapter mAdapter;

    private boolean isAttached=false;
    private Subscription mDataLoadSubscription;
    private final SparseArray<SparseArray<Subscription>> mPositionsDataSubscriptions =new SparseArray<>();
    /**
     * Starts true, so hasLoadDataError reports an error until setDataError is first called; the
     * adapters call setDataError(null) at the start of every load.
     */
    private boolean hasLoadDataError = true;




    BaseDataAdapterDelegate(IDataAdapter adapter, DataAdapterDelegateListener listener) {
        this.mAdapter = adapter;
        this.mListener = listener;

    }

    boolean isAttached() {
        return isAttached;
    }

    void onDetached() {
        isAttached=false;
        cancelAllTasks();
    }

    void onAttached() {
        isAttached=true;
        loadData();
    }


    void loadData() {
        // Cancelling first means at most one load subscription is held; a refresh during a running
        // load drops the old one.
        cancelDataSubscription();
        mDataLoadSubscription =mListener.requestLoad();
    }

    void cancelTask(int type, int position) {
        Subscription removeTask = removeTask(type, position);
        if (removeTask != null)
            removeTask.unsubscribe();
    }

    /**
     * A second task for the same type and position replaces the first one in the map.
     */
    void putTask(int type, int position, Subscription subscription) {
        SparseArray<Subscription> subscriptionSparseArray = mPositionsDataSubscriptions.get(type);
        if(subscriptionSparseArray==null) {
            subscriptionSparseArray=new SparseArray<>();
            mPositionsDataSubscriptions.put(type,subscriptionSparseArray);
        }
        subscriptionSparseArray.put(position,subscription);
    }

    private Subscription removeTask(int type, int position) {
        SparseArray<Subscription> subscriptionSparseArray = mPositionsDataSubscriptions.get(type);
        if(subscriptionSparseArray==null)
            return null;

        Subscription subscription = subscriptionSparseArray.get(position);
        if(subscription !=null)
            subscriptionSparseArray.delete(position);

        return subscription;
    }

    private void cancelAllTasks() {
        cancelDataSubscription();

        // Walks the outer array by index, maps each index to its key and then to the inner array,
        // unsubscribes every stored subscription, then clears the inner array and finally the
        // outer one.
        Stream.range(0,mPositionsDataSubscriptions.size())
                .map(mPositionsDataSubscriptions::keyAt)
                .map(mPositionsDataSubscriptions::get)
                .forEach(positionsDataSubscriptionsSubArray-> {
                    Stream.range(0, positionsDataSubscriptionsSubArray.size())
                            .map(positionsDataSubscriptionsSubArray::keyAt)
                            .map(positionsDataSubscriptionsSubArray::get)
                            .forEach(Subscription::unsubscribe);

                    positionsDataSubscriptionsSubArray.clear();
                });
        mPositionsDataSubscriptions.clear();
    }

    private void cancelDataSubscription() {
        if(mDataLoadSubscription !=null) {
            mDataLoadSubscription.unsubscribe();
            mDataLoadSubscription=null;
        }
    }

    public boolean hasLoadDataError() {
        return hasLoadDataError;
    }

    void setDataError(Throwable error) {
        // Only errors other than NetworkError set the flag; null and NetworkError both clear it,
        // so after a network failure paging and the footer behave as if no error happened.
        if(error==null || error instanceof NetworkError)
            hasLoadDataError=false;
        else
            hasLoadDataError=true;
    }

    boolean hasDataLoadTask() {
        // True only while a load subscription exists and has not been unsubscribed; forceLoad uses
        // this to avoid starting a second load.
        return mDataLoadSubscription!=null&&!mDataLoadSubscription.isUnsubscribed();
    }

    interface DataAdapterDelegateListener {
        Subscription requestLoad();
    }
}
