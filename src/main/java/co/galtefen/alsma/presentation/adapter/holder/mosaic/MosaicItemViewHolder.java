/*
 * Binds a structured list item to the mosaic item layout by setting it as a data-binding variable
 * and flushing the bindings, so all display logic lives in the layout's binding expressions. The
 * holder keeps no other state.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.databinding.ItemMosaicItemBinding;

public class MosaicItemViewHolder extends BasePickableViewHolder<StructuredListItem> {
    /**
     * Held as the generic binding type, so the item is set through setVariable with a numeric id
     * rather than a typed setter.
     */
    private final ViewDataBinding mBinding;

    public static MosaicItemViewHolder newInstance(ViewGroup parent) {
        final ItemMosaicItemBinding binding = ItemMosaicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MosaicItemViewHolder(binding);
    }

    private MosaicItemViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void bind (final StructuredListItem item) {
        // binding variable id of the item
        mBinding.setVariable(174, item);
        // Flushes at once, so a recycled view shows the new item before it is drawn rather than on
        // the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    public void setIsPickMode(boolean isPickMode) {

    }

    @Override
    public void setClickListener(IClickableClickListener listener) {

    }

    @Override
    public void setActivityClickListener(IActivityClickListener listener) {

    }

    /**
     * Returns the layout resource id, which is used as this holder's view type.
     */
    public static int getViewType() {
        return R.layout.item_mosaic_item;
    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener clickListener) {

    }
}
