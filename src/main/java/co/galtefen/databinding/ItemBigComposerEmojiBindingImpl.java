/*
 * Binds six emoji icon views to a view model and one shared click listener. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the instance lock, reattaching the listener on bit 0x1 and reloading
 * every icon on bit 0x2, with bit 0x4 forcing both. The constructor calls invalidateAll, so the
 * first pass sets all six icons.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel;
import co.galtefen.alsma.presentation.other.BindingAdapters;

public class ItemBigComposerEmojiBindingImpl extends ItemBigComposerEmojiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemBigComposerEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The seven-slot array holds the root LinearLayout at index 0 and the six icon views at
    // indexes 1 to 6; with no includes and no id-only views, nothing else is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemBigComposerEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is watched, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    this.bigComposerEmojiItem0.setTag(null);
    this.bigComposerEmojiItem1.setTag(null);
    this.bigComposerEmojiItem2.setTag(null);
    this.bigComposerEmojiItem3.setTag(null);
    this.bigComposerEmojiItem4.setTag(null);
    this.bigComposerEmojiItem5.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed; bit 0x4 lies in both masks of executeBindings, so this one
        // bit forces a full pass.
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
    // Id 140 selects the listener and 108 the view model, the same ids the colour picker binding
    // uses; any other id returns false.
    if (140 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (108 == variableId) {
      setViewModel((co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    // Bit 0x1 only reattaches the listener, so the icons are not reloaded.
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel ViewModel) {
    // Bit 0x2 lies in the 0x6 mask, so the next pass asks the view model for all six icons again.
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
      // Taking the snapshot and clearing it under the lock lets a setter that runs mid-binding
      // keep its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    BigComposerEmojisViewModel viewModel = mViewModel;
    int emojiIconResId0 = 0;
    int emojiIconResId1 = 0;
    int emojiIconResId2 = 0;
    int emojiIconResId3 = 0;
    int emojiIconResId4 = 0;
    int emojiIconResId5 = 0;

    if ((dirtyFlags & 0x6L) != 0) {
        Integer viewModelEmojiIconResId0 = null;
        Integer viewModelEmojiIconResId1 = null;
        Integer viewModelEmojiIconResId2 = null;
        Integer viewModelEmojiIconResId3 = null;
        Integer viewModelEmojiIconResId4 = null;
        Integer viewModelEmojiIconResId5 = null;
        // Each of positions 0 to 5 is queried once; with a null view model all six values stay
        // null.
        if (viewModel != null) {
            viewModelEmojiIconResId1 = viewModel.getEmojiIconResId(1);
            viewModelEmojiIconResId0 = viewModel.getEmojiIconResId(0);
            viewModelEmojiIconResId5 = viewModel.getEmojiIconResId(5);
            viewModelEmojiIconResId4 = viewModel.getEmojiIconResId(4);
            viewModelEmojiIconResId3 = viewModel.getEmojiIconResId(3);
            viewModelEmojiIconResId2 = viewModel.getEmojiIconResId(2);
        }
        // safeUnbox turns null into 0, so with no view model, or a null result for a position,
        // setEmojiIcon receives 0 for that view.
        emojiIconResId1 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId1);
        emojiIconResId0 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId0);
        emojiIconResId5 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId5);
        emojiIconResId4 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId4);
        emojiIconResId3 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId3);
        emojiIconResId2 = ViewDataBinding.safeUnbox(viewModelEmojiIconResId2);
    }
    // One listener serves all six icons, so it must tell them apart by the clicked view.
    if ((dirtyFlags & 0x5L) != 0) {
        this.bigComposerEmojiItem0.setOnClickListener(itemClickListener);
        this.bigComposerEmojiItem1.setOnClickListener(itemClickListener);
        this.bigComposerEmojiItem2.setOnClickListener(itemClickListener);
        this.bigComposerEmojiItem3.setOnClickListener(itemClickListener);
        this.bigComposerEmojiItem4.setOnClickListener(itemClickListener);
        this.bigComposerEmojiItem5.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // This block runs under the same 0x6 mask as the lookup above, so it only uses resource
        // ids fetched in this pass.
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem0, emojiIconResId0);
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem1, emojiIconResId1);
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem2, emojiIconResId2);
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem3, emojiIconResId3);
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem4, emojiIconResId4);
        BindingAdapters.setEmojiIcon(this.bigComposerEmojiItem5, emojiIconResId5);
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
    flag mapping end*/
}
