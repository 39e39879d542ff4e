/*
 * Renders one row of a tree list through a data-binding layout: the holder passes its item, its
 * selection mode and its click listeners to the binding, which evaluates them when the row binds.
 * The static helpers pick the row's connector icon and indent it by tree level, decide whether an
 * action view appears, and choose the row's typeface from selection and pick mode. clear releases
 * the binding once the row is no longer needed.
 */
package co.galtefen.alsma.presentation.adapter.tree;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.model.TreeItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.databinding.ItemHierarchyViewHolderBinding;

public class TreeViewHolder extends BasePickableViewHolder<TreeItem> implements Clearable {

    private final ItemHierarchyViewHolderBinding mBinding;

    public static TreeViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent only supplies layout parameters; passing false leaves attaching the row to
        // its container.
        return new TreeViewHolder(ItemHierarchyViewHolderBinding.inflate(inflater, parent, false));
    }

    private TreeViewHolder(ItemHierarchyViewHolderBinding binding){
        super(binding.getRoot());
        mBinding = binding;
        // Rows start outside pick mode until setIsPickMode says otherwise, and the holder is
        // handed to the layout so its expressions can reach it.
        mBinding.setSelectionMode(false);
        mBinding.setHolder(this);
    }

    /**
     * Activity clicks are not wired for tree rows, and the listener passed in is ignored.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener listener) {
        mBinding.setPickClickListener(listener);
    }

    @Override
    public void setIsPickMode(boolean isPickMode) {
        mBinding.setSelectionMode(isPickMode);
    }

    public void setExploreMoreClickListener(IExploreMoreClickListener listener) {
        mBinding.setExploreListener(listener);
    }

    public void setCollapseClickListener(ToggleCollapseClickListener listener) {
        mBinding.setToggleListener(listener);
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setItemClickListener(listener);
    }

    @Override
    public void bind(TreeItem item) {
        mBinding.setTreeItem(item);
        // Applies the new item at once instead of on the next frame, so the row shows current data
        // as soon as bind returns.
        mBinding.executePendingBindings();
    }

    public interface ToggleCollapseClickListener {
        void onToggleCollapseClick(TreeViewHolder holder);
    }

    public static void provideItemImageResource(ImageView itemIconIv, TreeItem treeItem) {
        Resources res = itemIconIv.getResources();
        int iconId = 0;
        float marginTop = 0;
        // Each list position type from 0 to 11 picks a connector drawable and a small dp nudge,
        // and any other value leaves iconId at 0.
        switch (treeItem.getTypeInList()) {
            case 0:
                iconId = R.drawable.ic_tree_item;
                marginTop -= 4;
                break;
            case 1:
                iconId = R.drawable.ic_tree_item_begin;
                break;
            case 2:
                iconId = R.drawable.ic_tree_item_inside;
                break;
            case 3:
                iconId = R.drawable.ic_tree_item_end;
                marginTop -= 0.5f;
                break;
            case 4:
                iconId = R.drawable.ic_tree_parent_opened_with_childrens;
                marginTop -= 0.5f;
                break;
            case 5:
                iconId = R.drawable.ic_tree_parent_opened_no_children;
                break;
            case 6:
                iconId = R.drawable.ic_tree_parent_closed;
                break;
            case 7:
                iconId = R.drawable.ic_tree_parent_closed_top;
                marginTop += 1.0f;
                break;
            case 8:
                iconId = R.drawable.ic_tree_parent_closed_middle;
                marginTop += 1.0f;
                break;
            case 9:
                iconId = R.drawable.ic_tree_parent_closed_bottom;
                marginTop += 1.0f;
                break;
            case 10:
                iconId = R.drawable.ic_tree_parent_opened_with_childrens_root;
                break;
            case 11:
                iconId = R.drawable.ic_tree_parent_opened_no_childrens_root;
                break;
        }
        itemIconIv.setImageResource(iconId);
        // Although named marginTop, the offset becomes the start margin: one level step for each
        // level above 1, plus the nudge. For example, at level 3 with type 0 on a 320 dpi screen,
        // this is 2 level steps plus convertDpToPixel(-4) = -4 * 320 / 160 = -8 px.
        int marginTopInPx = (treeItem.getLevel() - 1) * res.getDimensionPixelSize(R.dimen.item_tree_level_start_margin)
                + convertDpToPixel(marginTop, res);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemIconIv.getLayoutParams();
        // Where the version helper allows it, the margin follows layout direction; otherwise the
        // left margin is set.
        if (AndroidVersionHelper.hasJellyBeanMr1()) {
            layoutParams.setMarginStart(marginTopInPx);
        } else {
            layoutParams.leftMargin = marginTopInPx;
        }
        // validate refreshes the constraint params after the change, and requestLayout makes the
        // new margin take effect.
        layoutParams.validate();
        itemIconIv.requestLayout();
    }

    private static int convertDpToPixel(float dp, Resources resources) {
        // Scales by density relative to the 160 dpi baseline and truncates toward zero, so -0.5 dp
        // at 480 dpi gives -1.5 and then -1 px.
        float px = dp * ((float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }

    public static boolean hasActionView(TreeItem item, boolean isPickMode) {
        // True only in pick mode for a non-null item that has children.
        return isPickMode && item != null && item.isWithChildren();
    }

    public static Typeface provideTypeface(Context context, TreeItem treeItem, boolean isPickMode) {
        // Medium weight only for a selected, non-null item outside pick mode; every other case,
        // including a null item, gets regular.
        String mediumTypeName = context.getString(treeItem != null && !isPickMode && treeItem.isSelected()
                ? R.string.medium : R.string.regular);
        return FontsHelper.getTypeFace(context, mediumTypeName);
    }

    @Override
    public void clear() {
        mBinding.unbind();
    }
}
