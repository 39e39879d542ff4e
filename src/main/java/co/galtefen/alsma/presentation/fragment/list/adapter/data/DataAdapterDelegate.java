/*
 * Adds RecyclerView tracking to the base delegate. The adapter's attach and detach callbacks store
 * or clear the view and start or stop the base delegate's work. The stored view is used to find
 * the visible holder for an adapter position.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import androidx.recyclerview.widget.RecyclerView;

class DataAdapterDelegate extends BaseDataAdapterDelegate {

    private final IDataAdapter mAdapter;
    private final DataAdapterDelegateListener mListener;
    private RecyclerView mRecyclerView;


    DataAdapterDelegate(IDataAdapter adapter, DataAdapterDelegateListener listener) {
        super(adapter, listener);
        this.mAdapter=adapter;
        this.mListener=listener;
    }

    void onDetachedFromRecyclerView(RecyclerView mRecyclerView) {
        onDetached();
        this.mRecyclerView=null;
    }

    void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        // The view is stored before the load starts, and it is cleared only after detaching has
        // cancelled all tasks.
        this.mRecyclerView=mRecyclerView;
        onAttached();
    }

    RecyclerView.ViewHolder getPositionViewHolder(int position) {
        RecyclerView.ViewHolder holder = null;

        if (mRecyclerView != null) {
            // Only attached child views are scanned, so a position scrolled off screen returns
            // null, as does a missing RecyclerView.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
                if (holder != null && holder.getAdapterPosition() == position)
                    return holder;
            }
        }

        return null;

    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
