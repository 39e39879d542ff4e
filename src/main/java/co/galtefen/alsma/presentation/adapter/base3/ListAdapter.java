/*
 * Plain RecyclerView adapter over a list of items, where a factory both maps each item to a view
 * type and creates holders for those types, and each holder binds its own item. The factory can
 * come from the constructor or the setter. It must be present before the RecyclerView asks for
 * view types or holders, or checkViewHolderFactory throws.
 */
package co.galtefen.alsma.presentation.adapter.base3;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;

import java.util.List;

public class ListAdapter<VH extends RecyclerView.ViewHolder & IBindableHolder<D>, D> extends RecyclerView.Adapter<VH> {

    private List<D> mItems;

    private IViewHolderFactory<VH, D> mViewHolderFactory;


    public ListAdapter() {
        super();
    }

    public ListAdapter(IViewHolderFactory<VH, D> viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
    }

    public void setViewHolderFactory(IViewHolderFactory<VH, D> viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        checkViewHolderFactory();
        return mViewHolderFactory.provideViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mItems.get(position));
    }

    /**
     * Fails early with a clear message instead of an unexplained null dereference inside the
     * factory call.
     */
    private void checkViewHolderFactory() {
        if (mViewHolderFactory == null) {
            throw new NullPointerException("ViewHolderFactory is null");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView requests no positions and never reaches
        // the list lookups below.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        checkViewHolderFactory();
        // The type is chosen from the item itself, and the same factory later receives that type
        // in onCreateViewHolder.
        return mViewHolderFactory.getViewType(mItems.get(position));
    }
}
