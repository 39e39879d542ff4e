/*
 * Binds a StructuredListItem into one mosaic tile through data binding. bind applies the item's ad
 * styles to the root view, loads its image with Glide and decides whether the overflow menu is
 * offered. The click listener goes straight into the binding. The activity listener is kept in a
 * field that both bind and the menu lambda read, so it must already be set when bind runs for the
 * menu to appear.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemMosaicSimpleItemBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class MosaicSimpleViewHolder extends BaseViewHolder<StructuredListItem> {
    public static MosaicSimpleViewHolder newInstance(ViewGroup parent) {
        return new MosaicSimpleViewHolder(ItemMosaicSimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private IActivityClickListener mActivityClickListener;
    private ItemMosaicSimpleItemBinding mBinding;
    /**
     * Reads the item from the binding at click time, so the popup lists the activities of
     * whichever item is currently bound.
     */
    private View.OnClickListener mMenuClickListener = view -> MenuOverflowPopup.show(view,
        mBinding.getItem().getActivities(),
        mBinding.getItem(),
        mActivityClickListener);

    public MosaicSimpleViewHolder(ItemMosaicSimpleItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener mActivityClickListener) {
        this.mActivityClickListener = mActivityClickListener;
    }

    @Override
    public void bind(StructuredListItem item) {
        Context context = mBinding.getRoot().getContext();
        // A FullWidthStyle anywhere in the list suppresses rounded corners, whatever order the
        // styles come in.
        boolean isFullWidth = Stream.of(item.getStyles()).filter(o -> o instanceof FullWidthStyle).findFirst().isPresent();
        // Only IAdStyle entries are considered, and of those only RoundCorners and NoShadowStyle
        // are applied; other ad styles are ignored.
        Stream.of(item.getStyles()).filter(o -> o instanceof IAdStyle).forEach(style -> {
            if (style instanceof RoundCorners) {
                if (isFullWidth) {
                    // apply nothing
                } else {
                    ((RoundCorners) style).applyStyle(mBinding.root);
                }
            } else if (style instanceof NoShadowStyle) {
                ((NoShadowStyle) style).applyStyle(mBinding.root);
            }
        });
        mBinding.setItem(item);
        DrawableTypeRequest request = Glide.with(context)
            .load(ImageData.ofImaginable(item));
        // Circle images get a placeholder and a centre crop; other image types load with neither.
        if (item.getImageType() == ImageType.CIRCLE) {
            request.placeholder(R.drawable.ic_people_placeholders)
                .bitmapTransform(new CenterCrop(context));
        }

        request
            .dontAnimate()
            .into(mBinding.image);

        // The menu is offered only when a listener exists and the item has at least one activity.
        // Otherwise null clears a listener left by an earlier bind on a reused holder.
        boolean hasActivities = mActivityClickListener != null
            && item.getActivities() != null
            && !item.getActivities().isEmpty();
        mBinding.setMenuClickListener(hasActivities ?
            mMenuClickListener :
            null);
        // Applies the item, listeners and menu state to the views now rather than on the next
        // frame.
        mBinding.executePendingBindings();
    }

    public static int getViewType() {
        return R.layout.item_mosaic_simple_item;
    }
}
