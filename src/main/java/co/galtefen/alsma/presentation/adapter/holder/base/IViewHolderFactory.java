/*
 * Maps each item to an integer view type and builds the matching holder for a given type; that
 * holder must bind T or a subtype of T.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface IViewHolderFactory<VH extends RecyclerView.ViewHolder & IBindableHolder<? extends T>, T> {
    VH provideViewHolder(ViewGroup parent, int type);
    int getViewType(T item);
}
