/*
 * Paged RecyclerView adapter built on EndlessAdapter: it loads a first page, appends further pages
 * when the list end is reached, and binds a footer that shows progress or an error. Loads go
 * through a DataAdapterDelegate whose listener picks the page. It asks for page 0 with the start
 * limit when nothing is loaded or a refresh is pending, and otherwise for the response's next page
 * with the page limit. onData merges the results, appending to the existing explore response or
 * replacing it on a first load or refresh. The mRefresh flag is shared by refresh, the load
 * listener and onData, and only a first-page response resets it.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.DefaultExploreData;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.DefaultMoreViewHolder;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DataEndlessAdapter<DH extends RecyclerView.ViewHolder,MH extends DefaultMoreViewHolder,D> extends EndlessAdapter<DH,MH> implements IDataAdapter<D> {
    final DataAdapterDelegate mDelegate;
    boolean mRefresh = false;
    private IExploreResponse<? extends D> mItems;
    private boolean hasMore = true;
    /**
     * The default of 10 is replaced in the constructor by startPageLoadLimit, and onData compares
     * each appended page's size against this value.
     */
    private int mLimit = 10;

    public DataEndlessAdapter(int startPageLoadLimit,int pageLoadLimit) {
        super();
        this.mLimit=startPageLoadLimit;
        mDelegate = new DataAdapterDelegate(this, new BaseDataAdapterDelegate.DataAdapterDelegateListener() {

            @Override
            public Subscription requestLoad() {
                mDelegate.setDataError(null);
                // Clearing the flag first means that when the footer is bound again,
                // onBindMoreViewHolder sees no error and shows progress.
                invalidateMoreViewHolder();
                IExploreResponse<? extends D> exploreResponse = getItems();

                Observable<? extends IExploreResponse<? extends D>> observable;
                boolean isFirst=false;
                // Example: with 10 items loaded and no refresh pending, the next page is requested
                // from exploreResponse.nextPage() with pageLoadLimit; after requery clears mItems,
                // or refresh sets mRefresh, page 0 is requested with startPageLoadLimit.
                if(exploreResponse!=null&&!mRefresh) {
                    observable=getDataProvider().getData(pageLoadLimit,exploreResponse.nextPage());
                }
                else{
                    observable=getDataProvider().getData(startPageLoadLimit,0);
                    isFirst = true;
                }
                // Copied into an effectively final local so the subscribe lambdas can read it.
                boolean finalIsFirst = isFirst;

                if(isFirst)
                    getEventsListener().onStartDataLoad(0);
                else
                    getEventsListener().onStartMoreDataLoad();



                // Only observeOn is set here, so the provider's observable decides where the
                // request runs, while onData and the listener callbacks run on the main thread.
                return observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            DataEndlessAdapter.this.onData(data);
                            if(finalIsFirst) {
                                getEventsListener().onSuccessDataLoad(data,0);
                            }
                            else
                                getEventsListener().onSuccessMoreDataLoad();
                        }, error -> {
                            mDelegate.setDataError(error);
                            // Invalidated again after the flag is set, so a footer bound from now
                            // on reads the new error state.
                            invalidateMoreViewHolder();

                            if(finalIsFirst) {
                                getEventsListener().onErrorDataLoad(error,0);
                            }
                            else
                                getEventsListener().onErrorMoreDataLoad(error);

                        });
            }
        });
    }

    @Override
    public boolean isInSearch() {
        return false;
    }

    @Override
    public boolean isAttached() {
        return mDelegate.isAttached();
    }

    @Override
    public void forceLoad() {
        if(!mDelegate.hasDataLoadTask()) {
            mDelegate.loadData();
        }
    }


    public boolean isRefresh() {
        return mRefresh;
    }

    public void setRefresh(boolean refresh) {
        this.mRefresh = refresh;
    }

    @Override
    public void refresh() {
        // Sets mRefresh before loading so the listener asks for page 0 even when items exist, and
        // onData replaces the items rather than appending.
        mRefresh = true;
        mDelegate.loadData();
    }

    @Override
    public void requery() {
        // Nulling the items makes hasMore return true and sends the load down the first-page path.
        mItems = null;
        refresh();
    }

    @Override
    public void onReachListEnd() {
        // Stops paging when the last page was short or the error flag is set; forceLoad then
        // ignores the call while a load is still running, so repeated end-of-list events start
        // only one request.
        if(!hasMore())
            return;

        if(mDelegate.hasLoadDataError())
            return;
        forceLoad();
    }

    @Override
    public boolean hasMore() {
        // True before anything has loaded, whatever the hasMore field holds.
        return mItems == null || hasMore;
    }

    @Override
    public int getLoadedAmount() {
        return mItems == null? 0: mItems.loadedAmount();
    }

    protected abstract IDataEndlessAdapterDataProvider<? extends D> getDataProvider();

    protected abstract IDataEndlessAdapterEventsListener getEventsListener();

    @Override
    public void cancelTask(int position, int type) {
        mDelegate.cancelTask(position,type);
    }

    @Override
    public void putTask(int position, int type, Subscription subscription) {
        mDelegate.putTask(position,type,subscription);
    }

    @Override
    public D getDataItem(int position) {
        return getItems().getItems().get(position);
    }
    public IExploreResponse<? extends D> getItems() {
        return mItems;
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

    protected void onData(IExploreResponse<? extends D> response) {
        IExploreResponse<? extends D> items = mItems;

        // Appends only when items exist and no refresh is pending; otherwise the response becomes
        // the new first page.
        if(items !=null &&!mRefresh) {
            // hasMore is false when the page comes back smaller than mLimit; with mLimit 10, a page
            // of 4 gives false and a page of 10 gives true.
            hasMore = response.getItems().size()<mLimit? false: true;
            List<D> list = new ArrayList<>();
            List<? extends D> oldItems = mItems.getItems();
            list.addAll(oldItems);
            list.addAll(response.getItems());

            // The merged result takes its counts, page and access item from the latest response
            // and its item list from old plus new items.
            mItems=new DefaultExploreData<>(response.totalCount(),response.page(), list,response.totalPageCount(),response.getExploreAccessItem());
            // Inserts at the old size, e.g. 10 loaded items plus 5 new ones insert 5 rows
            // from 10.
            notifyItemRangeInserted(oldItems.size(),response.getItems().size());
            // When no more pages remain, the row at list.size(), just past the items, is removed.
            if(!hasMore())
                notifyItemRemoved(list.size());
        }
        else {
            // Reset only here, so the refresh flag stays set until a first-page response arrives;
            // after an error it stays set and the next load again asks for page 0.
            mRefresh = false;
            mItems =response;
            // An empty or missing first page sets hasMore false; a page with items sets it true.
            hasMore = response==null||response.getItems()==null||response.getItems().isEmpty()? false: true;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindMoreViewHolder(MH holder) {
        // Only non-network errors set the flag, so after a network failure the footer shows
        // progress rather than the error view.
        if(hasDataLoadError())
            holder.showError();
        else
            holder.showProgress();
    }

    @Override
    public boolean hasDataLoadError() {
        return mDelegate.hasLoadDataError();
    }

    protected RecyclerView getRecyclerView() {
        return mDelegate.getRecyclerView();
    }
}
