/*
 * Row view holder for structured tree items, built on data binding. The item, pick mode and the
 * item-click, pick, explore and toggle listeners are pushed into binding variables for the layout
 * to use. bind also loads the item's image with Glide and indents the icon container by the item's
 * level before flushing the bindings. Static binding adapters turn the adapter-computed typeInList
 * into the expand or collapse icon, and set start margins from layout attributes.
 */
package co.galtefen.alsma.presentation.adapter.tree;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredTreeItem;
import co.galtefen.alsma.data.model.TreeItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.databinding.ItemStructuredTreeViewHolderBinding;

import com.bumptech.glide.Glide;

public class StructuredTreeViewHolder extends BasePickableViewHolder<StructuredTreeItem> implements Clearable {

    /**
     * Owns the row's views and binding variables; clear() unbinds it.
     */
    private final ItemStructuredTreeViewHolderBinding mBinding;

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
     */
    public static StructuredTreeViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemStructuredTreeViewHolderBinding binding =
                ItemStructuredTreeViewHolderBinding.inflate(inflater, parent, false);
        return new StructuredTreeViewHolder(binding);
    }

    private StructuredTreeViewHolder(ItemStructuredTreeViewHolderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Rows start outside selection mode until setIsPickMode switches them.
        mBinding.setSelectionMode(false);
        // Exposes this holder to the layout's binding expressions.
        mBinding.setHolder(this);
    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener pickableClickListener) {
        mBinding.setPickClickListener(pickableClickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {

    }

    @Override
    public void setIsPickMode(boolean isPickMode) {
        mBinding.setSelectionMode(isPickMode);
    }

    public void setExploreMoreClickListener(IExploreMoreClickListener listener) {
        mBinding.setExploreListener(listener);
    }

    public void setCollapseClickListener(ToggleCollapseClickListener collapseClickListener) {
        // Kept in the binding as the toggle listener; StructuredTreeAdapter registers itself here.
        mBinding.setToggleListener(collapseClickListener);
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        mBinding.setItemClickListener(clickListener);
    }

    @Override
    public void bind(StructuredTreeItem item) {
        // Sets the item before the pending bindings are flushed at the end of bind, so the layout
        // expressions see the new item.
        mBinding.setTreeItem(item);

        // Loads the item's image without transition animation and scaled to fit, showing the brand
        // placeholder until the load completes.
        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item))
                .placeholder(R.drawable.ic_brand_placeholder)
                .dontAnimate()
                .fitCenter()
                .into(mBinding.image);

        Resources resources = mBinding.getRoot().getResources();
        // Level 1 gets no extra margin, and each deeper level adds one dimension step; for
        // example, at level 3 with a 16 px step the margin is 32 px.
        int extraMargin = (item.getLevel() - 1) * resources.getDimensionPixelSize(R.dimen.item_structured_tree_level_start_margin);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mBinding.iconContainer.getLayoutParams();
        margin.setMarginStart(extraMargin);
        // Reassigning the layout params makes the margin change take effect in the next layout.
        mBinding.iconContainer.setLayoutParams(margin);

        // Applies the bindings now rather than on the next frame, so a recycled row shows the new
        // item when RecyclerView measures it.
        mBinding.executePendingBindings();
    }

    @BindingAdapter("startMargin")
    public static void setStartMargin(final View view, final float dp) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(Math.round(dp));
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("itemImageResource")
    public static void provideItemImageResource(final ImageView view, final StructuredTreeItem item) {
        // Reads the type that the adapter's invalidateListPositions stored on the item.
        int typeInList = item.getTypeInList();
        // The collapsed icon stays the default for types 6 to 9.
        int id = R.drawable.ic_struct_tree_root_collapsed;

        switch (typeInList) {

            // with children is expanded:
            case 4:
            case 5:
            case 10:
                id = R.drawable.ic_struct_tree_root_expanded;
                break;

            // with children is collapsed:
            case 6:
            case 7:
            case 8:
            case 9:
                break;

            // without children, or expanded without line up and children:
            default:
                // Types 0 to 3 (plain items), 11 and any unknown type hide the icon.
                id = 0;
                break;
        }

        if (id == 0) {
            // GONE rather than INVISIBLE, so the hidden icon takes up no space.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(id);
            view.requestLayout();
        }
    }

    private static int convertDpToPixel(float dp, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the dp-to-pixel factor, and the result is truncated; for example, 2
        // dp at 480 dpi gives 6 px.
        return (int) (dp * (metrics.densityDpi / 160f));
    }

    public static boolean hasActionView(TreeItem item, boolean hasMore) {
        // Requires both hasMore and an item flagged as having children; a null item gives false.
        return hasMore && item != null && item.isWithChildren();
    }

    @Override
    public void clear() {
        mBinding.unbind();
    }

    /**
     * Implemented by StructuredTreeAdapter to receive expand and collapse taps from a row.
     */
    public interface ToggleCollapseClickListener {

        void onToggleCollapseClick(StructuredTreeViewHolder viewHolder);
    }
}
