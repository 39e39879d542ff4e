/*
 * Binds a row of five colour swatches to a view model and one shared click listener. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the affected views. A
 * view-model change repaints each swatch's background shape and tint from the colour list and the
 * chosen index, while a listener change only reattaches the click handler.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel;
import co.galtefen.alsma.presentation.other.BindingAdapters;

import java.util.List;

public class ItemBigComposerColorPickerBindingImpl extends ItemBigComposerColorPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so mapBindings finds no included layouts and no views known only by id; the
    // bindings array holds just the tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemBigComposerColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a six-slot array: index 0 is the root
    // LinearLayout and indexes 1 to 5 are the five swatch ImageViews in order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemBigComposerColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing observable is watched; this is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.bigComposerColorPickerItem0.setTag(null);
    this.bigComposerColorPickerItem1.setTag(null);
    this.bigComposerColorPickerItem2.setTag(null);
    this.bigComposerColorPickerItem3.setTag(null);
    this.bigComposerColorPickerItem4.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills all swatches even before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: bit 0x4 lies in both the 0x6 and 0x5 masks of executeBindings, so
        // this one bit forces every branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 140 routes to the click listener and 108 to the view model; any other id returns false,
    // which tells the caller this layout has no such variable.
    if (140 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (108 == variableId) {
      setViewModel((co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    // The field is stored before bit 0x1 is set, so the next pass reattaches the listener without
    // repainting the swatches.
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel ViewModel) {
    // Bit 0x2 falls in the 0x6 mask, so the next pass rereads the colours and the chosen index and
    // repaints all five swatches.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing it under the lock means a setter that runs during binding
      // sets fresh bits for the following pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    BigComposerColorPickerViewModel viewModel = mViewModel;
    // These are the defaults when the view model is null: with no colour list every tint receives
    // null, and with chosen index 0 item 0 still gets the round background.
    List<Integer> viewModelColors = null;
    int viewModelChosenItem = 0;
    Integer viewModelColor0 = null;
    Integer viewModelColor1 = null;
    Integer viewModelColor2 = null;
    Integer viewModelColor3 = null;
    Integer viewModelColor4 = null;
    Drawable item0Drawable = null;
    Drawable item1Drawable = null;
    Drawable item2Drawable = null;
    Drawable item3Drawable = null;
    Drawable item4Drawable = null;

    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelColors = viewModel.getColors();
            viewModelChosenItem = viewModel.getChosenItem();
        }

        // The list must hold at least five entries, because indexes 0 to 4 are read; a shorter
        // list throws IndexOutOfBoundsException.
        if (viewModelColors != null) {
            viewModelColor1 = viewModelColors.get(1);
            viewModelColor2 = viewModelColors.get(2);
            viewModelColor0 = viewModelColors.get(0);
            viewModelColor4 = viewModelColors.get(4);
            viewModelColor3 = viewModelColors.get(3);
        }

        // Example: chosen index 2 gives item 2 the round shape, item 0 its start shape, item 4 its
        // end shape, and items 1 and 3 the plain shape; an index outside 0 to 4 gives no swatch
        // the round shape.
        boolean chosenItem2 = viewModelChosenItem == 2;
        boolean chosenItem4 = viewModelChosenItem == 4;
        boolean chosenItem0 = viewModelChosenItem == 0;
        boolean chosenItem3 = viewModelChosenItem == 3;
        boolean chosenItem1 = viewModelChosenItem == 1;

        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= chosenItem2 ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= chosenItem4 ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= chosenItem0 ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= chosenItem3 ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= chosenItem1 ? 0x10L : 0x8L;
        }

        // The chosen item gets the round background; the outer items otherwise keep their rounded end shapes
        item2Drawable = chosenItem2 ? getDrawableFromResource(bigComposerColorPickerItem2, R.drawable.bg_big_composer_color_item_round) : getDrawableFromResource(bigComposerColorPickerItem2, R.drawable.bg_big_composer_color_item);
        item4Drawable = chosenItem4 ? getDrawableFromResource(bigComposerColorPickerItem4, R.drawable.bg_big_composer_color_item_round) : getDrawableFromResource(bigComposerColorPickerItem4, R.drawable.bg_big_composer_color_end_item_round);
        item0Drawable = chosenItem0 ? getDrawableFromResource(bigComposerColorPickerItem0, R.drawable.bg_big_composer_color_item_round) : getDrawableFromResource(bigComposerColorPickerItem0, R.drawable.bg_big_composer_color_start_item_round);
        item3Drawable = chosenItem3 ? getDrawableFromResource(bigComposerColorPickerItem3, R.drawable.bg_big_composer_color_item_round) : getDrawableFromResource(bigComposerColorPickerItem3, R.drawable.bg_big_composer_color_item);
        item1Drawable = chosenItem1 ? getDrawableFromResource(bigComposerColorPickerItem1, R.drawable.bg_big_composer_color_item_round) : getDrawableFromResource(bigComposerColorPickerItem1, R.drawable.bg_big_composer_color_item);
    }
    // One listener serves all five swatches, so it must tell them apart by the clicked view.
    if ((dirtyFlags & 0x5L) != 0) {
        this.bigComposerColorPickerItem0.setOnClickListener(itemClickListener);
        this.bigComposerColorPickerItem1.setOnClickListener(itemClickListener);
        this.bigComposerColorPickerItem2.setOnClickListener(itemClickListener);
        this.bigComposerColorPickerItem3.setOnClickListener(itemClickListener);
        this.bigComposerColorPickerItem4.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // This block shares the 0x6 mask with the computation above, so it only applies drawables
        // and colours worked out in this same pass.
        ImageViewBindingAdapter.setImageDrawable(this.bigComposerColorPickerItem0, item0Drawable);
        BindingAdapters.setTint(this.bigComposerColorPickerItem0, viewModelColor0);
        ImageViewBindingAdapter.setImageDrawable(this.bigComposerColorPickerItem1, item1Drawable);
        BindingAdapters.setTint(this.bigComposerColorPickerItem1, viewModelColor1);
        ImageViewBindingAdapter.setImageDrawable(this.bigComposerColorPickerItem2, item2Drawable);
        BindingAdapters.setTint(this.bigComposerColorPickerItem2, viewModelColor2);
        ImageViewBindingAdapter.setImageDrawable(this.bigComposerColorPickerItem3, item3Drawable);
        BindingAdapters.setTint(this.bigComposerColorPickerItem3, viewModelColor3);
        ImageViewBindingAdapter.setImageDrawable(this.bigComposerColorPickerItem4, item4Drawable);
        BindingAdapters.setTint(this.bigComposerColorPickerItem4, viewModelColor4);
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-12 (0x8L-0x1000L): branch taken for each item's background
    flag mapping end*/
}
