/*
 * Shows a banner item as an image loaded with Glide, together with data-bound item fields and a
 * click listener. bind cancels any earlier image request before loading the new one. clear is also
 * exposed so the adapter can release the image when the view is recycled.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.BannerItem;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.databinding.ItemMosaicBannerBinding;

import com.bumptech.glide.Glide;

public class BannerViewHolder extends BaseViewHolder<BannerItem> implements Clearable {

    private final ItemMosaicBannerBinding mBinding;

    public static BannerViewHolder newInstance(ViewGroup parent) {
        return new BannerViewHolder(ItemMosaicBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private BannerViewHolder(ItemMosaicBannerBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        mBinding.setClickListener(clickListener);
    }

    @Override
    public void bind(BannerItem item) {
        // Cancelling the previous request first keeps a late load for the earlier item from
        // landing on this reused view.
        clear();
        mBinding.setItem(item);
        mBinding.image.layout(0, 0, 0, 0);
        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item, true))
                .dontAnimate()
                .into(mBinding.image);
        // Applies the new item at once rather than on the next frame, so the recycled view never
        // shows the previous banner's bound data.
        mBinding.executePendingBindings();
    }

    /**
     * This holder does not handle activity clicks.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {

    }

    @Override
    public void clear() {
        mBinding.image.clearAnimation();
        Glide.clear(mBinding.image);
    }

    /**
     * The layout resource id serves as the view type, which keeps it distinct from other holders
     * using different layouts.
     */
    public static int getViewType() {
        return R.layout.item_mosaic_banner;
    }
}
