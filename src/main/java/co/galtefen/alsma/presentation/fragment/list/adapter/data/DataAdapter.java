/*
 * Base RecyclerView adapter that loads its whole item list in one request from an abstract data
 * provider and keeps it in memory. A DataAdapterDelegate drives the lifecycle: attaching to a
 * RecyclerView triggers a load. A successful load replaces the items and redraws the list, and a
 * failed one sets the delegate's error flag. Start, success and error are each reported to the
 * abstract events listener. Item tasks and view-holder lookups are forwarded to the same delegate.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DataAdapter<DH extends RecyclerView.ViewHolder,D> extends RecyclerView.Adapter<DH> implements IDataAdapter<D> {
    private List<? extends D> mItems;
    private DataAdapterDelegate mDelegate;

    protected DataAdapter() {
        super();
        newAdapterDelegate();
    }

    protected void newAdapterDelegate() {
        // The lambda reads mDelegate only when a load is requested, and by then the assignment on
        // this line has completed.
        mDelegate = new DataAdapterDelegate(this, () -> {
            // Clears the error flag before each load so hasDataLoadError reflects only the latest
            // attempt.
            mDelegate.setDataError(null);
            getEventsListener().onStartDataLoad(0);
            // subscribeOn only chooses the thread the subscription starts on; observeOn delivers the
            // callbacks below, which change adapter state and notify views, on the main thread.
            return getDataProvider().getData().subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> {
                        // The new list replaces the old one as a whole, so notifyDataSetChanged is
                        // used instead of range updates.
                        mItems =items;
                        notifyDataSetChanged();
                        getEventsListener().onSuccessDataLoad(null,0);
                    }, error -> {
                        mDelegate.setDataError(error);
                        getEventsListener().onErrorDataLoad(error,0);
                    });
        });
    }

    @Override
    public int getItemCount() {
        // Zero before the first successful load, while mItems is still null.
        return mItems==null?0: mItems.size();
    }

    @Override
    public void forceLoad() {
        // Skips the call while a load is still active, whereas refresh always restarts the load.
        if(!mDelegate.hasDataLoadTask()) {
            mDelegate.loadData();
        }
    }

    @Override
    public void refresh() {
        mDelegate.loadData();
    }

    @Override
    public D getDataItem(int position) {
        return mItems.get(position);
    }

    @Override
    public boolean isAttached() {
        return mDelegate.isAttached();
    }


    protected abstract IDataAdapterDataProvider<D> getDataProvider();

    protected abstract IDataAdapterEventsListener getEventsListener();

    public List<? extends D> getItems() {
        return mItems;
    }

    @Override
    public void cancelTask(int position, int type) {
        mDelegate.cancelTask(position,type);
    }

    @Override
    public void putTask(int position, int type, Subscription subscription) {
        mDelegate.putTask(position,type,subscription);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mDelegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mDelegate.onAttachedToRecyclerView(recyclerView);
    }

    protected RecyclerView.ViewHolder getPositionViewHolder(int position) {
        return mDelegate.getPositionViewHolder(position);
    }

    @Override
    public boolean hasDataLoadError() {
        return mDelegate.hasLoadDataError();
    }

    protected RecyclerView getRecyclerView() {
        return mDelegate.getRecyclerView();
    }
}
