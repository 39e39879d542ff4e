/*
 * ListEndlessAdapter subclass that passes construction, attach and detach straight to the
 * superclass. It does nothing when the end of the list is reached.
 */
package co.galtefen.alsma.presentation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;

public class ImagesListAdapter extends ListEndlessAdapter{
    public ImagesListAdapter(ListEndlessCallback callback) {
        super(callback);
    }

    public ImagesListAdapter(ListEndlessCallback callback, IViewHolderFactory factory) {
        super(callback, factory);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onReachListEnd() {

    }
}
