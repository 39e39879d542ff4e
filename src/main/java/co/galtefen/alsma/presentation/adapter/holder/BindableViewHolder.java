/*
 * Joins RecyclerView's ViewHolder with IBindableHolder, so one holder both serves a RecyclerView
 * adapter and binds items of type T. Subclasses supply the binding itself.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;

/**
 * RecyclerView holder that binds items of type T.
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder implements IBindableHolder<T> {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }
}
