/*
 * Shows a StructuredListItem's title in an AbsTextView held inside a FrameLayout. setItem, or a
 * whole-object change reported by the item, sets bit 0x1; invalidateAll sets 0x2. executeBindings
 * clears the bits, and if either was set it reads the title and sets the text, which is the only
 * view property this binding updates.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTopFilterOverflowTextOnlyBindingImpl extends ItemTopFilterOverflowTextOnlyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout container;
  @NonNull
  private final co.galtefen.alsma.presentation.view.text.AbsTextView text;

  public ItemTopFilterOverflowTextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 2 makes mapBindings return the container at index 0 and the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTopFilterOverflowTextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, index 0, used for the item.
    super(bindingComponent, root, 1
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    this.text = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
    this.text.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the text is set even before an item is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 lies within mask 0x3, so a full bind rereads and sets the title.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted; other ids return false, and a wrong value type fails the cast.
    if (174 == variableId) {
      setItem((co.galtefen.alsma.data.model.StructuredListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable co.galtefen.alsma.data.model.StructuredListItem Item) {
    // Moves observation slot 0 to the new item, so the item's change reports reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((co.galtefen.alsma.data.model.StructuredListItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(co.galtefen.alsma.data.model.StructuredListItem Item, int fieldId) {
    // Only field id 0 marks the item dirty. Any other field id returns false and leaves the text
    // unchanged until the next full or item-level rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps changes that arrive during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    co.galtefen.alsma.data.model.StructuredListItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null item leaves itemTitle null, and that null is still passed to setText below.
            if (item != null) {
              // read item.title
              itemTitle = item.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
