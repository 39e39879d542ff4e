/*
 * Endless-scrolling adapter that merges two sources into one position space: data items in mItems
 * and extra items pinned to absolute positions in a SparseArray. The visible rows can be capped by
 * mViewMoreCount. At that index a view-more row is shown; clicking it raises the cap by
 * VIEW_MORE_INCREASE_COUNT and may request the next page. Paging state, totals, end-of-list and
 * retry are delegated to ListEndlessCallback. The trailing more row switches between progress,
 * error, hidden (offline) or a field error message. A scroll listener is attached while the
 * adapter is on a RecyclerView and calls the callback when the end is reached.
 */
package co.galtefen.alsma.presentation.adapter.base3;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.presentation.adapter.holder.ViewMoreItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramsViewModel;
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterViewModel;
import co.galtefen.alsma.presentation.adapter.scroll_listener.ReachEndEndlessListListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.AbsMoreViewHolder;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.DefaultMoreViewHolder;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.FieldErrorViewHolder;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.Preconditions;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

public class ListEndlessAdapter<VH extends RecyclerView.ViewHolder & IBindableHolder<Object>> extends EndlessAdapter<VH, AbsMoreViewHolder> implements Clearable {

    /**
     * Step by which each view-more click raises the cap on shown rows.
     */
    public static final int VIEW_MORE_INCREASE_COUNT = 15;

    protected ListEndlessCallback mCallback;

    protected IViewHolderFactory<VH, Object> mViewHolderFactory;

    private boolean hasLoadMoreError = false;

    /**
     * Supplies paging state and receives end-of-list and retry events; it is required, as the
     * constructor rejects null.
     */
    public interface ListEndlessCallback {
        boolean hasMore();

        int getTotalAmount();

        void onReachListEnd();

        boolean isInSearch();

        void onTryAgainClick();
    }

    private List<Object> mItems;
    /**
     * Keys are absolute adapter positions; they are not shifted when data items or other extras
     * are added.
     */
    private SparseArray<Object> mExtraItem;
    private ViewMoreItemViewHolder mMoreItemViewHolder;
    private ExploreAccessItem.AccessUpdateListener mListener;

    private boolean isOffline = false;
    /**
     * Index of the view-more row and the cap on shown rows; Integer.MAX_VALUE means no cap and no
     * view-more row.
     */
    private int mViewMoreCount = Integer.MAX_VALUE;

    // endless scroll implementation depend on adapter
    private ReachEndEndlessListListener mReachEndListener;
    /**
     * When present, the more row is created as a FieldErrorViewHolder showing this message instead
     * of the default progress row.
     */
    private Optional<String> mErrorMessage = Optional.empty();

    public ListEndlessAdapter(ListEndlessCallback callback) {
        mCallback = Preconditions.checkNotNull(callback, "ListEndlessCallback must not be null");
    }

    public ListEndlessAdapter(ListEndlessCallback callback, IViewHolderFactory<VH, Object> viewHolderFactory) {
        this(callback);
        mViewHolderFactory = viewHolderFactory;
    }

    public void setViewHolderFactory(IViewHolderFactory<VH, Object> viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
    }

    public void setErrorViewHolder(Optional<String> errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setViewMoreCount(int viewMoreCount) {
        mViewMoreCount = viewMoreCount;
    }

    private void checkViewHolderFactory() {
        if (mViewHolderFactory == null) {
            throw new NullPointerException("ViewHolderFactory is null");
        }
    }

    @Override
    public boolean isInSearch() {
        return mCallback.isInSearch();
    }

    @Override
    public void onReachListEnd() {
        mCallback.onReachListEnd();
    }

    public void setHasLoadMoreError(boolean hasLoadMoreError) {
        // The more row is refreshed only on an actual change, so repeated calls with the same
        // value cost nothing.
        if (hasLoadMoreError != this.hasLoadMoreError) {
            this.hasLoadMoreError = hasLoadMoreError;
            invalidateMoreViewHolder();
        }
    }

    public void setIsOffline(boolean isOffline) {
        if (isOffline != this.isOffline) {
            this.isOffline = isOffline;
            invalidateMoreViewHolder();
        }
    }

    public ExploreAccessItem.AccessUpdateListener getAccessUpdateListener() {
        return mListener;
    }

    /**
     * The first call copies the list and refreshes everything. Later calls notify an insert range
     * that starts one past the previously loaded amount. When the callback reports no more pages,
     * a removal one past the new loaded amount is notified as well.
     */
    public void addItems(List<?> items) {
        if (mItems == null) {
            mItems = new ArrayList<>(items);
            notifyDataSetChanged();
        }
        else {
            int lastPosition = getLoadedAmount();
            if (items.size() > 0) {
                mItems.addAll(items);
                lastPosition++;
                notifyItemRangeInserted(lastPosition, items.size());
            }
            if (!hasMore()) {
                lastPosition = getLoadedAmount();
                notifyItemRemoved(lastPosition + 1);
            }
        }

        updateMoreItemsCount();
    }

    public void addExtraItem(int position, Object extraItem) {
        // Positions past the end are clamped to the current loaded amount, so an extra can at most
        // be appended.
        if (position >= getLoadedAmount()) {
            position = getLoadedAmount();
        }

        if (mExtraItem == null) {
            mExtraItem = new SparseArray<>();
        }

        Object previous = mExtraItem.get(position);
        mExtraItem.put(position, extraItem);

        // An empty slot counts as an insertion; an occupied slot is replaced and reported as a
        // change.
        if (previous == null) {
            notifyItemInserted(position);
        }
        else {
            notifyItemChanged(position);
        }

        updateMoreItemsCount();
    }

    public void removeExtraItem(Object extraItem) {
        if (mExtraItem == null) return;

        // SparseArray.indexOfValue matches by reference, and no notify call is made here.
        int index = mExtraItem.indexOfValue(extraItem);
        if(index == -1) return;

        mExtraItem.removeAt(index);
    }

    public void addExtraItems(int position, List<?> extraItems) {
        if (position >= getLoadedAmount()) {
            position = getLoadedAmount();
        }

        // Extras land on consecutive positions from the clamped start, and each call re-clamps
        // against the grown loaded amount.
        for (Object extraItem : extraItems) {
            addExtraItem(position, extraItem);
            position++;
        }

        updateMoreItemsCount();
    }

    /**
     * Counts extras whose keys lie before the position, which is the offset between an adapter
     * position and an index in mItems.
     */
    public int getExtraBeforePosition(int position) {
        if (mExtraItem == null) return 0;

        int count = 0;

        for (int i = 0; i < mExtraItem.size(); i++) {
            if (mExtraItem.keyAt(i) < position) {
                count ++;
            }
        }

        return count;
    }

    @Override
    public void clear() {
        mItems = null;
        // keep the diagram and top filter extra items, which the adapter gets only once, drop the
        // other extras
        if (mExtraItem != null && mExtraItem.size() > 0) {
            // Walks backwards, so removing an extra does not skip the next one.
            for (int i = mExtraItem.size() - 1; i >= 0; i--) {
                Object object = mExtraItem.valueAt(i);

                if (!(object instanceof DiagramsViewModel) && !(object instanceof TopFilterViewModel)) {
                    mExtraItem.removeAt(i);
                }
            }
        } else {
            // An empty SparseArray is dropped too, so later calls see the null state as before.
            mExtraItem = null;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof Clearable)
            ((Clearable) holder).clear();
    }

    public Object getItem(int position) {
        // For example, with extras at 0 and 3, position 5 holds no extra, two extras lie before
        // it, and it maps to mItems index 3.
        Object object = mExtraItem != null ? mExtraItem.get(position) : null;

        if (object == null) {
            position = position - getExtraBeforePosition(position);
            return mItems.get(position);
        }

        return object;
    }

    public List<?> getItems() {
        return mItems;
    }

    public int getExtrasSize() {
        return (mExtraItem == null) ? 0 : mExtraItem.size();
    }

    @Override
    public boolean hasMore() {
        return mCallback.hasMore();
    }

    @Override
    public int getLoadedAmount() {
        int actualSize = getAmount();

        // With the cap at 15 and 40 rows, this gives 16: rows 0 to 14 plus the view-more row at
        // 15. With 10 rows it gives 10.
        return actualSize <= mViewMoreCount ? getAmount() : mViewMoreCount + 1;
    }

    protected int getViewMoreCount() {
        return mViewMoreCount;
    }

    /**
     * Counts extras plus data items, ignoring the view-more cap.
     */
    private int getAmount() {
        return (mExtraItem == null ? 0 : mExtraItem.size()) + (getItems() != null ? getItems().size() : 0);
    }

    public boolean isLoadMore(int position) {
        return position >= getLoadedAmount();
    }

    @Override
    public int getDataItemViewType(int position) {
        // The row at exactly the cap index is the view-more row, which isSimpleViewType recognises
        // so it is created by onCreateSimpleViewHolder.
        if (position == mViewMoreCount) {
            return ViewMoreItemViewHolder.getViewType();
        }

        checkViewHolderFactory();
        return mViewHolderFactory.getViewType(getItem(position));
    }

    @NonNull
    @Override
    public VH onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        checkViewHolderFactory();
        VH holder = mViewHolderFactory.provideViewHolder(parent, viewType);
        // The last created holder that implements AccessUpdateListener is kept, replacing any
        // earlier one, and is returned by getAccessUpdateListener.
        if (holder instanceof ExploreAccessItem.AccessUpdateListener) {
            mListener = (ExploreAccessItem.AccessUpdateListener) holder;
        }

        return holder;
    }

    @Override
    public AbsMoreViewHolder onCreateMoreViewHolder(@NonNull ViewGroup parent) {
        // The holder kind is decided when the row is created, so a later change of the error
        // message only affects holders created afterwards.
        if (mErrorMessage.isPresent()) {
            return FieldErrorViewHolder.newInstance(parent);
        }
        return DefaultMoreViewHolder.newInstance(parent, () -> {
            mCallback.onTryAgainClick();
        });
    }

    @Override
    public void onBindDataViewHolder(@NonNull VH holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public void onBindMoreViewHolder(AbsMoreViewHolder holder) {
        if (holder instanceof FieldErrorViewHolder) {
            ((FieldErrorViewHolder) holder).bind(mErrorMessage.get());
        }

        // Offline hides the more row entirely; otherwise it shows the error state when a load-more
        // failed and a progress indicator otherwise.
        if (isOffline) {
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            if(hasLoadMoreError) {
                holder.showError();
            }else {
                holder.showProgress();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateSimpleViewHolder(ViewGroup parent, int viewType) {
        // Example: cap 15, 40 rows, more pages pending. Loaded was 16 and moreItems is 25, so the
        // cap becomes 30. Loaded becomes 31, and 15 rows are inserted from 17. With no more pages,
        // 25 is below 30, so the cap is lifted and all 40 rows show.
        mMoreItemViewHolder = ViewMoreItemViewHolder.newInstance(parent, view -> {
            // get old load + more items count
            int oldLoadedItems = getLoadedAmount();
            int moreItems = getAmount() - mViewMoreCount;

            if (moreItems < VIEW_MORE_INCREASE_COUNT * 2 && hasMore() == false) {
                // means this is last PAGE and all remained items are loaded
                // we should make loaded amount == total amount -> means hide view more item
                mViewMoreCount = Integer.MAX_VALUE;
            }else {
                mViewMoreCount += VIEW_MORE_INCREASE_COUNT;
            }

            notifyItemChanged(oldLoadedItems);

            // Only the rows the raised cap adds are inserted.
            int insertedItems = getLoadedAmount() - oldLoadedItems;
            oldLoadedItems++;
            notifyItemRangeInserted(oldLoadedItems, insertedItems);

            // Example: cap 15, 30 rows, more pages pending. moreItems is 15, so the cap rises to
            // 30 and the next page is requested at once.
            if (moreItems == VIEW_MORE_INCREASE_COUNT && hasMore()) {
                // load the next page ahead when the remaining items are exactly one increment
                mCallback.onReachListEnd();
            }

            updateMoreItemsCount();
        });
        updateMoreItemsCount();
        return mMoreItemViewHolder;
    }

    private void updateMoreItemsCount() {
        if (mMoreItemViewHolder != null) {
            // A callback total of zero falls back to the locally known count. For example, a total
            // of 100 with the cap at 30 shows 70 more items.
            int totalAmount = mCallback.getTotalAmount() == 0 ? getAmount() : mCallback.getTotalAmount();
            mMoreItemViewHolder.setMoreItems(totalAmount - mViewMoreCount);
        }
    }

    @Override
    public boolean isSimpleViewType(int viewType) {
        return viewType == ViewMoreItemViewHolder.getViewType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The listener is created lazily and reused across attaches until a detach drops it.
        if (mReachEndListener == null) {
            mReachEndListener = new ReachEndEndlessListListener(mCallback);
        }

        recyclerView.addOnScrollListener(mReachEndListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        recyclerView.removeOnScrollListener(mReachEndListener);
        // Dropping the reference makes the next attach build a fresh listener around the callback.
        mReachEndListener = null;
    }
}
