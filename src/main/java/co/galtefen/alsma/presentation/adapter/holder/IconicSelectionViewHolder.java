/*
 * Binds an iconic selection item into its layout through data binding and loads the item's image
 * into the image view with Glide. Clicks go to the listener set on the binding, and activity click
 * listeners are ignored.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.IconicSelectionItem;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemIconicSelectionBinding;

import com.bumptech.glide.Glide;

public class IconicSelectionViewHolder extends BaseViewHolder<IconicSelectionItem> {

    private final ItemIconicSelectionBinding mBinding;

    public static IconicSelectionViewHolder newInstance(ViewGroup parent)
    {
        ItemIconicSelectionBinding binding = ItemIconicSelectionBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new IconicSelectionViewHolder(binding);
    }

    /**
     * Private, so holders can only be made through newInstance, which inflates the layout without
     * attaching it to the parent.
     */
    private IconicSelectionViewHolder(ItemIconicSelectionBinding binding)
    {
        super(binding.getRoot());

        mBinding = binding;
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener)
    {
        // The layout decides which views call this listener.
        mBinding.setClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener)
    {

    }

    @Override
    public void bind(IconicSelectionItem item) {
        mBinding.setItem(item);
        // ImageData wraps the item so that Glide loads it as its model, and the request is tied to
        // the root view's context.
        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item))
                .into(mBinding.image);
        // Applies the new item at once so the row is measured with its data in place.
        mBinding.executePendingBindings();
    }
}
