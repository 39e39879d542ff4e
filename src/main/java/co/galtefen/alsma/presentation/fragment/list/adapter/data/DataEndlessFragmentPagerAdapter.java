/*
 * Backs a fragment ViewPager with paged data that grows as the user nears the end. A delegate
 * listener issues each request: the first asks for page 0 with the start limit, and later ones ask
 * for the next page with the page limit. Results arrive on the main thread in onData, which
 * appends them and calls notifyDataSetChanged. While more pages exist, getCount adds one trailing
 * slot that shows a LoadMoreFragment with its own id and width. getItem starts the next load once
 * a position comes within the offset of the end, unless the last load failed.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.galtefen.alsma.data.model.DefaultExploreData;
import co.galtefen.alsma.data.model.IPaginatedData;
import co.galtefen.alsma.data.response.base.IExploreResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DataEndlessFragmentPagerAdapter<D> extends FragmentPagerAdapter implements IDataAdapter<D> {

    /**
     * Item id for the trailing progress slot. FragmentPagerAdapter tags cached fragments by item
     * id, so this keeps the progress fragment apart from the data fragment that later takes the
     * same position.
     */
    private static final int ITEM_PROGRESS_ID = -54855484;

    private final DataPagerAdapterDelegate mDelegate;
    /**
     * Null until the first response arrives, then holds every item loaded so far; getCount,
     * getItemId and getDataItem all read it.
     */
    private IPaginatedData<? extends D> mItems;
    /**
     * Copied from the data after each response; while true, getCount adds the progress slot.
     */
    private boolean hasMore;
    /**
     * How many positions before the end a getItem call starts loading the next page.
     */
    private final int mLoadStartOffset;
    /**
     * The current progress fragment, cleared when the pager destroys it.
     */
    private LoadMoreFragment mLoadMoreFragment;

    public DataEndlessFragmentPagerAdapter(FragmentManager fm, int startPageLoadLimit, int pageLoadLimit, int loadStartOffset) {
        super(fm);
        mLoadStartOffset = loadStartOffset;
        mDelegate = new DataPagerAdapterDelegate(this, new BaseDataAdapterDelegate.DataAdapterDelegateListener() {
            @Override
            public Subscription requestLoad() {
                // Clears any error stored by an earlier failed request before this one starts.
                mDelegate.setDataError(null);
                invalidateMoreViewHolder();
                Observable<? extends IExploreResponse<? extends D>> obs;
                boolean invalidate;
                // No data yet means a first load: page 0 with the start limit. Otherwise it asks
                // for the next page of the loaded data with the regular limit. The invalidate flag
                // then picks the first-load or the more-load callbacks.
                if (getItems() == null) {
                    obs = getDataProvider().getData(startPageLoadLimit, 0);
                    invalidate = true;
                } else {
                    obs = getDataProvider().getData(pageLoadLimit, mItems.nextPage());
                    invalidate = false;
                }

                if (invalidate)
                    getEventsListener().onStartDataLoad(IDataAdapterEventsListener.LOAD_MODE_FIRST);
                else
                    getEventsListener().onStartMoreDataLoad();

                // Results are observed on the main thread because onData changes the items and
                // calls notifyDataSetChanged.
                return obs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(iExploreResponse -> {
                            onData(iExploreResponse);
                            if (invalidate)
                                getEventsListener().onSuccessDataLoad(iExploreResponse, IDataAdapterEventsListener.LOAD_MODE_FIRST);
                            else
                                getEventsListener().onSuccessMoreDataLoad();
                        }, throwable -> {
                            // The stored error makes onReachListEnd skip loading, while forceLoad
                            // and refresh do not check it.
                            mDelegate.setDataError(throwable);
                            invalidateMoreViewHolder();
                            if (invalidate)
                                getEventsListener().onErrorDataLoad(throwable, IDataAdapterEventsListener.LOAD_MODE_FIRST);
                            else
                                getEventsListener().onErrorMoreDataLoad(throwable);
                        });
            }
        });
    }

    public void onAttached() {
        mDelegate.onAttached();
    }

    public void onDetached() {
        mDelegate.onDetached();
    }

    @Override
    public final Fragment getItem(int position) {
        int count = getCount();
        // With 10 items loaded plus the progress slot, count is 11. With an offset of 3, positions
        // 9 and 10 start a load, and forceLoad skips it if a task is already running.
        if (position > count - mLoadStartOffset) {
            onReachListEnd();
        }

        --count;

        // count is now the last index, and that slot is the progress page only while more data
        // exists.
        if (position == count && hasMore) {
            mLoadMoreFragment = LoadMoreFragment.newInstance(getLoadMoreLayoutResId());
            return mLoadMoreFragment;
        }
        Fragment fragment = createItem(position);
        // Data fragments are recorded by position so getPositionFragment can find them; the
        // progress fragment is not recorded.
        mDelegate.addPositionFragment(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Destroying the progress fragment only drops its reference; any other position is removed
        // from the position map.
        if (mLoadMoreFragment != null && object instanceof LoadMoreFragment) {
            mLoadMoreFragment = null;
        } else {
            mDelegate.removePositionFragment(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop the progress page on notifyDataSetChanged. After a
        // page arrives, that position is rebuilt through getItem as a data fragment, and data
        // pages keep their place.
        if (object instanceof LoadMoreFragment)
            return POSITION_NONE;
        return POSITION_UNCHANGED;
    }

    @Override
    public final long getItemId(int position) {
        // Positions at or past the loaded amount are the progress slot.
        if (position >= mItems.loadedAmount()) {
            return ITEM_PROGRESS_ID;
        }
        return getDataItemId(position);
    }

    @Override
    public float getPageWidth(int position) {
        // The trailing progress page takes the width from getProgressSize, and data pages take
        // getItemSize.
        return position == getCount() -1 && hasMore ? getProgressSize() : getItemSize();
    }

    protected abstract float getProgressSize();

    @Override
    public final int getCount() {
        if (mItems == null)
            return 0;
        int count = mItems.loadedAmount();
        // For example, 10 loaded items with more to come give a count of 11.
        return hasMore ? count + 1 : count;
    }

    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public void forceLoad() {
        // Skips when a load task is already running, so repeated getItem calls near the end do not
        // each start a request.
        if (!mDelegate.hasDataLoadTask())
            mDelegate.loadData();
    }

    @Override
    public void refresh() {
        // Loads without the running-task check that forceLoad makes.
        mDelegate.loadData();
    }

    public void onReachListEnd() {
        // Auto-loading happens only while more pages exist and the last load did not fail.
        if (hasMore() && !mDelegate.hasLoadDataError())
            forceLoad();
    }

    @Override
    public D getDataItem(int position) {
        // position must be below the loaded amount, because the progress slot has no data item.
        return mItems.getItems().get(position);
    }

    public IPaginatedData<? extends D> getItems() {
        return mItems;
    }

    /**
     * The first response is stored as is. Later responses are appended into a new
     * DefaultExploreData that takes the page value and the totals from the newest
     * response.
     */
    protected void onData(IExploreResponse<? extends D> response) {
        if (mItems == null) {
            mItems = response;
        } else {
            List<D> items = new ArrayList<>();
            items.addAll(mItems.getItems());
            items.addAll(response.getItems());
            mItems = new DefaultExploreData<>(response.totalCount(), response.page(), items, response.totalPageCount(), response.getExploreAccessItem());
        }
        // hasMore follows the merged data, so the following notify adds or removes the progress
        // slot.
        hasMore = mItems != null && mItems.hasMore();
        notifyDataSetChanged();
    }

    @Override
    public void cancelTask(int loadType, int position) {
        mDelegate.cancelTask(loadType, position);
    }

    @Override
    public boolean isAttached() {
        return mDelegate.isAttached();
    }

    @Override
    public void putTask(int loadType, int position, Subscription task) {
        mDelegate.putTask(loadType, position, task);
    }

    @Override
    public boolean hasDataLoadError() {
        return mDelegate.hasLoadDataError();
    }

    public abstract Fragment createItem(int position);

    public abstract int getLoadMoreLayoutResId();

    protected abstract IDataEndlessAdapterDataProvider<D> getDataProvider();

    protected float getItemSize() {
        return 1f;
    }

    protected abstract IDataEndlessAdapterEventsListener getEventsListener();

    Fragment getPositionFragment(int position) {
        return mDelegate.getPositionFragment(position);
    }

    /**
     * The default id is the position itself, and FragmentPagerAdapter uses it to find cached
     * fragments.
     */
    public long getDataItemId(int position) {
        return position;
    }

    private void invalidateMoreViewHolder() {
    }

    /**
     * Placeholder page for the progress slot. The layout id travels in the fragment arguments, so
     * a recreated fragment inflates the same layout.
     */
    public static class LoadMoreFragment extends Fragment {
        private static final String KEY_LAYOUT_ID = "LAYOUT_ID";

        public static LoadMoreFragment newInstance(int layoutResId) {
            Bundle args = new Bundle();
            args.putInt(KEY_LAYOUT_ID, layoutResId);
            LoadMoreFragment fragment = new LoadMoreFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int layoutResId = getArguments().getInt(KEY_LAYOUT_ID, 0);
            // A missing or non-positive id falls back to the default Fragment view.
            if (layoutResId > 0)
                return inflater.inflate(layoutResId, container, false);
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
