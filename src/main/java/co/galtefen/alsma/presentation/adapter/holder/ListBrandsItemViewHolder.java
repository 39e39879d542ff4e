/*
 * Binds a brand item into a list row that can switch into pick mode. It forwards the item, pick
 * and action click listeners into the binding. It loads the brand image through Glide with a
 * placeholder and shows the item's first activity as an action.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.BrandItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemBrandListBinding;

import com.bumptech.glide.Glide;

/**
 * Pick mode and pick clicks come from BasePickableViewHolder; this class only passes them to the
 * binding.
 */
public class ListBrandsItemViewHolder extends BasePickableViewHolder<BrandItem> {

    private final ItemBrandListBinding mBinding;

    /**
     * Inflates the brand row without attaching it, because the RecyclerView attaches it itself.
     */
    public static ListBrandsItemViewHolder newInstance(ViewGroup parent) {
        final ItemBrandListBinding inflate =
                ItemBrandListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ListBrandsItemViewHolder(inflate);
    }

    private ListBrandsItemViewHolder(ItemBrandListBinding binding) {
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
        mBinding.setItemClickListener(listener);
    }

    /**
     * Unlike the other holders, activity clicks are wired here, to the row's action.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener listener) {
        mBinding.setActionClickListener(listener);
    }

    @Override
    public void bind(final BrandItem item) {
        // The brand item is set before the image load so the text fields are ready when
        // executePendingBindings runs.
        mBinding.setBrandItem(item);

        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item))
                .placeholder(R.drawable.ic_brand_placeholder)
                .into(mBinding.image);

        // Always set the action state explicitly so a recycled holder keeps no stale action
        if (item.hasActivity()) {
            mBinding.setHasAction(true);
            // Assumes hasActivity() means the list has at least one entry and that the first one
            // is an AlsmaActivity; only that entry is shown.
            mBinding.setAction((AlsmaActivity) item.getActivities().get(0));
        } else {
            mBinding.setHasAction(false);
            mBinding.setAction(null);
        }

        // Applies the item, the action state and the action at once, so a reused row shows no old
        // values.
        mBinding.executePendingBindings();
    }
}
