/*
 * Binds a ParamStatus item to a row made of a container, an icon and a text view. The item's name
 * fills the text, and its active flag shows or hides the icon. mDirtyFlags uses bit 0x1 for a new
 * item and 0x2 for full invalidation. setItem and invalidateAll set those bits, and
 * executeBindings consumes them. No field of the item is observed, so later changes to its name or
 * active state appear only after setItem or invalidateAll runs again.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCalendarActionOverflowItemBindingImpl extends ItemCalendarActionOverflowItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no lookups by id, all three views are found by binding tags in slots 0 to 2.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

  public ItemCalendarActionOverflowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCalendarActionOverflowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // invalidateAll sets bit 0x2, so the first pass both fills the views and applies the tint.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 174, the id that setItem reports, is accepted. Any other id returns false.
    if (174 == variableId) {
      setItem((co.galtefen.alsma.data.models.view.AlsmaActivityParams.ParamStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivityParams.ParamStatus Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every field change is ignored and returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.galtefen.alsma.data.models.view.AlsmaActivityParams.ParamStatus item = mItem;
    java.lang.String itemName = null;
    boolean itemActive = false;
    int itemActiveViewINVISIBLEViewVISIBLE = 0;

    // Mask 0x3 means a new item or full invalidation. A null item gives a null name and active
    // false.
    if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.active
                itemActive = item.isActive();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.active ? View.VISIBLE : View.INVISIBLE
            itemActiveViewINVISIBLEViewVISIBLE = ((itemActive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // INVISIBLE keeps the icon's space, so inactive rows keep the same layout as active ones.
    if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(itemActiveViewINVISIBLEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
    }
    // The tint depends on no variable, so it is applied only on full invalidation (bit 0x2). A
    // setItem call alone does not apply it again. getColorFromResource resolves the color through
    // the view's context.
    if ((dirtyFlags & 0x2L) != 0) {

            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setDrawableTint(this.mboundView2, getColorFromResource(this.mboundView2, co.galtefen.R.color.colorSynergy));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
