/*
 * Binds a generic list item into a row that supports both pick mode and delete mode. Pick, click
 * and delete listeners, and the two mode flags, are passed into binding variables, so the layout
 * decides what each one shows. bind sets the item and loads its image with Glide, with a brand
 * placeholder and no fade.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewHolder;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemListItemBinding;

import com.bumptech.glide.Glide;

/**
 * Delete mode and its listener come from IDeleteViewHolder; the adapter sets them separately from
 * the pick state.
 */
public class ListItemViewHolder extends BasePickableViewHolder<ListItem> implements IDeleteViewHolder {
    private final ItemListItemBinding mBinding;

    /**
     * Inflates the row without attaching it to the parent; the RecyclerView attaches it.
     */
    public static ListItemViewHolder newInstance(ViewGroup parent) {
        return new ListItemViewHolder(
                ItemListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private ListItemViewHolder(final ItemListItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener listener) {
        mBinding.setPickClickListener(listener);
    }

    @Override
    public void setIsPickMode(boolean pickMode) {
        mBinding.setPickMode(pickMode);
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setClickListener(listener);
    }

    @Override
    public void setDeleteMode(boolean deleteMode) {
        mBinding.setDeleteMode(deleteMode);
    }

    @Override
    public void setDeleteListener(IDeleteViewClickListener listener) {
        mBinding.setDelClickListener(listener);
    }

    /**
     * Activity clicks are ignored for this row type.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener listener) {
    }

    @Override
    public void bind(final ListItem item) {
        // The item is bound before the image request so the text shows even while the image loads.
        mBinding.setItem(item);

        // dontAnimate turns off Glide's default crossfade, so the image replaces the placeholder
        // at once when rows are rebound.
        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item))
                .placeholder(R.drawable.ic_brand_placeholder)
                .dontAnimate()
                .into(mBinding.image);
        // Apply the pending binding variables now so a reused row does not show the previous item
        // for a frame.
        mBinding.executePendingBindings();
    }

    /**
     * The layout resource id is also used as the adapter's view type.
     */
    public static int getViewType() {
        return R.layout.item_list_item;
    }
}
