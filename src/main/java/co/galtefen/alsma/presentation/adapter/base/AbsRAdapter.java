/*
 * Holds the item list and the shared steps concrete adapters build on: subclasses create holders
 * and fill them in onView, while this class tags positions, asks for more pages and hands clicked
 * items out. The list is kept by reference, so addItems and clear change the list the caller
 * passed in, and changes made with notify false leave the caller to tell the RecyclerView. A click
 * first redraws every row and then passes the item to the router.
 */
package co.galtefen.alsma.presentation.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.ILoadMore;
import co.galtefen.alsma.presentation.router.IRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a mutable item list. Each bound item view carries its position under
 * R.string.tag_position, so the shared onClick listener can find the tapped item and hand it to
 * the router. Binding the last row asks an ILoadMore subclass for the next page.
 */
public abstract class AbsRAdapter<E, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    /**
     * View type of every row but the last.
     */
    protected static final int TYPE_ITEM = 0;
    /**
     * View type of the last row.
     */
    protected static final int TYPE_LAST_ITEM = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final IRouter mRouter;
    private List<E> mItems;

    /**
     * Hands the item at the clicked view's tagged position to the router.
     */
    protected View.OnClickListener onClick = view -> {
        // A view without an Integer tag is ignored, as is a position at or past the current size,
        // which a list that shrank since binding can leave behind.
        Object position = view.getTag(R.string.tag_position);
        if (position instanceof Integer && (int) position < getItems().size()) {
            onAdapterData(getItem((int) position));
        }
    };

    public AbsRAdapter(Context context, List<E> items, IRouter router) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mRouter = router;
        // A null list becomes a fresh ArrayList, so getItemCount and addItems never meet null.
        mItems = items == null ? new ArrayList<>() : items;
    }

    protected abstract void onView(H holder, E entity, int position);

    @Override
    public void onBindViewHolder(H holder, int position) {
        // Tagged on every bind because a recycled view still carries the position of the row it
        // showed before.
        holder.itemView.setTag(R.string.tag_position, position);
        onView(holder, getItem(position), position);
        // Binding the last row, e.g. row 19 of 20, calls loadMore; binding that row again calls it
        // again, so loadMore can be asked more than once for the same page.
        if (position == getItemCount() - 1 && this instanceof ILoadMore) {
            ((ILoadMore) this).loadMore();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a single item, row 0 is the last row and gets TYPE_LAST_ITEM.
        return position == getItemCount() - 1 ? TYPE_LAST_ITEM : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Context getContext() {
        return mContext;
    }

    protected View inflate(@LayoutRes int layoutId, ViewGroup parent) {
        return mInflater.inflate(layoutId, parent, false);
    }

    public E getItem(int position) {
        return mItems.get(position);
    }

    public List<E> getItems() {
        return mItems;
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void setItems(List<E> items, boolean notify) {
        mItems = items == null ? new ArrayList<>() : items;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addItems(Collection<E> items, boolean notify) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The inserted range starts at the old size: 20 items plus 5 notifies positions 20 to 24.
        int start = mItems.size();
        // Appends to the list object the adapter was given, so that list has to accept additions.
        mItems.addAll(items);
        if (notify) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void clear(boolean notify) {
        mItems.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws every row, then passes data out of the adapter to its router when there is one.
     */
    @SuppressWarnings("unchecked")
    protected void onAdapterData(Object data) {
        notifyDataSetChanged();
        if (mRouter != null) {
            mRouter.onData(data);
        }
    }
}
