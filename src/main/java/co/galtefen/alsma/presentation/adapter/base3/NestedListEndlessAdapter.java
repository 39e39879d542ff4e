/*
 * Variant of ListEndlessAdapter that reports getLoadedAmount as its item count, so only data,
 * extras and the view-more row are counted, with nothing further from the base EndlessAdapter.
 */
package co.galtefen.alsma.presentation.adapter.base3;

import co.galtefen.alsma.presentation.adapter.holder.BindableViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;

public class NestedListEndlessAdapter<T extends BindableViewHolder<Object>> extends ListEndlessAdapter<T> {

    public NestedListEndlessAdapter(ListEndlessCallback callback) {
        super(callback);
    }

    public NestedListEndlessAdapter(ListEndlessCallback callback, IViewHolderFactory<T, Object> viewHolderFactory) {
        super(callback, viewHolderFactory);
    }

    @Override
    public int getItemCount() {
        return getLoadedAmount();
    }
}
