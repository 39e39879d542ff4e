/*
 * RecyclerView adapter that adds one extra row after the loaded items while hasMore is true, and
 * routes each view type to a data, simple or more holder. The extra row is a visible more holder,
 * or an invisible one when nothing is loaded and no search is active. Binding the invisible row
 * shows the general progress and calls onReachListEnd to start loading. The adapter keeps the last
 * created more holder so invalidateMoreViewHolder can rebind it. One internal observer registered
 * with the base adapter passes each change on to the observers kept in its own list.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class EndlessAdapter<DataVH extends RecyclerView.ViewHolder, MoreVH extends RecyclerView.ViewHolder & IMoreViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative view types keep these rows apart from the default data type 0.
     */
    public static final int ITEM_TYPE_INVISIBLE_LOAD_MORE = -51543;
    public static final int ITEM_TYPE_LOAD_MORE = -51544;

    /**
     * Observers registered from outside, which receive notifications only through the internal
     * observer.
     */
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>(1);
    private MoreVH mMoreViewHolder;
    private IGeneralProgressListener mProgressListener;
    private RecyclerView.AdapterDataObserver mOwnObserver;
    /**
     * The last hasMore value seen by hasMoreInternal; null means none has been recorded yet.
     */
    private Boolean hasMore = null;

    public abstract int getLoadedAmount();
    public abstract boolean hasMore();
    public abstract MoreVH onCreateMoreViewHolder(ViewGroup parent);
    public abstract void onBindMoreViewHolder(MoreVH holder);
    public abstract DataVH onCreateDataViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindDataViewHolder(DataVH holder, int position);
    public abstract boolean isInSearch();
    public abstract void onReachListEnd();

    public int getDataItemViewType(int position){
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both more types store the holder so invalidateMoreViewHolder and getMoreViewHolder can
        // reach it.
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            mMoreViewHolder = onCreateMoreViewHolder(parent);
            return mMoreViewHolder;
        } else if (viewType == ITEM_TYPE_INVISIBLE_LOAD_MORE) {
            mMoreViewHolder = onCreateInvisibleMoreVIewHolder(parent);
            return mMoreViewHolder;
        }
        // Simple types are checked before data types and stay off unless a subclass overrides
        // isSimpleViewType.
        if (isSimpleViewType(viewType))
            return onCreateSimpleViewHolder(parent, viewType);
        return onCreateDataViewHolder(parent, viewType);
    }

    public boolean isSimpleViewType(int viewType) {
        return false;
    }

    public RecyclerView.ViewHolder onCreateSimpleViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The invisible row only triggers loading: binding it shows the general progress and asks
        // for the next page, with nothing to bind. Every other bind hides the general progress.
        if (holder.getItemViewType() == ITEM_TYPE_INVISIBLE_LOAD_MORE) {
            if (mProgressListener != null)
                mProgressListener.showProgress();
            onReachListEnd();
            return;
        } else if (mProgressListener != null)
            mProgressListener.cancelProgress();

        if (holder.getItemViewType() == ITEM_TYPE_LOAD_MORE) {
            onBindMoreViewHolder((MoreVH) holder);
            return;
        } else if (isSimpleViewType(holder.getItemViewType())) {
            onBindSimpleViewHolder(holder, position);
            return;
        }
        onBindDataViewHolder((DataVH) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Forgets the more holder once it is recycled, so invalidateMoreViewHolder no longer
        // rebinds it.
        if (holder == mMoreViewHolder)
            mMoreViewHolder = null;
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // For example, 20 loaded items with more to come give 21 rows, the last being the more
        // row.
        return hasMore() ? getLoadedAmount() + 1 : getLoadedAmount();
    }

    public void onBindSimpleViewHolder(RecyclerView.ViewHolder holder, int position) {}

    public void onNoData() {
        if (mProgressListener != null)
            mProgressListener.cancelProgress();
    }

    public final void setGeneralProgressListener(IGeneralProgressListener listener) {
        mProgressListener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Trace: with hasMore true, 0 loaded and no search, position 0 gets the invisible type.
        // With 20 loaded, position 20 gets the visible more type. Without more data, every
        // position gets a data type.
        if (hasMore()) {
            if (position >= getLoadedAmount())
                return getLoadedAmount() <= 0 && !isInSearch() ? ITEM_TYPE_INVISIBLE_LOAD_MORE : ITEM_TYPE_LOAD_MORE;
            else
                return getDataItemViewType(position);
        }
        else
            return getDataItemViewType(position);
    }

    public MoreVH onCreateInvisibleMoreVIewHolder(ViewGroup parent) {
        return (MoreVH) InvisibleMoreViewHolder.newInstance(parent);
    }

    public void invalidateMoreViewHolder() {
        // Rebinds only while the more row exists and a holder for it is still held.
        if (hasMore() && mMoreViewHolder != null)
            onBindMoreViewHolder(mMoreViewHolder);
    }

    public MoreVH getMoreViewHolder() {
        return mMoreViewHolder;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Every outside observer goes into the list; the internal observer is registered with the
        // base adapter only on the first registration.
        mObservers.add(observer);
        if (mOwnObserver == null) {
            mOwnObserver = generateOwnObserver();
            super.registerAdapterDataObserver(mOwnObserver);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        mObservers.remove(observer);
        // The internal observer is unregistered once the last outside observer leaves, and a new
        // one is made on the next registration.
        if (mObservers.isEmpty() && mOwnObserver != null) {
            super.unregisterAdapterDataObserver(mOwnObserver);
            mOwnObserver = null;
        }
    }

    private RecyclerView.AdapterDataObserver generateOwnObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Walks the list from the end, so an observer that unregisters itself during the
                // call does not make the loop skip the next one.
                for (int i = mObservers.size() - 1; i >= 0; --i) {
                    mObservers.get(i).onChanged();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Forwards through notifyItemRangeChanged with a null payload, which reaches the
                // three-argument method below and then the outside observers.
                notifyItemRangeChanged(positionStart, itemCount, null);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                for (int i = mObservers.size() - 1; i >= 0; --i) {
                    mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                for (int i = mObservers.size() - 1; i >= 0; --i) {
                    mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                for (int i = mObservers.size() - 1; i >= 0; --i) {
                    mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = mObservers.size() - 1; i >= 0; --i) {
                    mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
                }
            }
        };
    }

    /**
     * Records the first value without notifying. After that, a change inserts or removes the more
     * row at getLoadedAmount, the index just past the data.
     */
    private void hasMoreInternal() {
        boolean more = hasMore();
        if (hasMore == null) {
            hasMore = more;
            return;
        }
        if (more == hasMore) {
            return;
        }
        hasMore = more;
        if (hasMore)
            notifyItemInserted(getLoadedAmount());
        else
            notifyItemRemoved(getLoadedAmount());
    }

    /**
     * Shows or hides a progress indicator outside the list while the invisible more row drives the
     * first load.
     */
    public interface IGeneralProgressListener {
        void showProgress();
        void cancelProgress();
    }
}
