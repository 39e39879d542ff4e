/*
 * Concrete binding for the table container layout. It takes the single root view from mapBindings,
 * stores the table item and runs a binding pass. The dirty bits in mDirtyFlags mark pending work.
 * setTableItem sets none of them, and executeBindings only reads and clears them, so the stored
 * item is not pushed into the view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTableContainerBindingImpl extends ItemTableContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemTableContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for one bound view, and the FieldsContainerLayout it finds sits
    // at index 0 of the array given to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTableContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (co.galtefen.alsma.presentation.view.FieldsContainerLayout) bindings[0]
        );
    // The tag is cleared once the view has been found, and setRootTag then links this binding to
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing them: 0x2 is the bit tied to no variable and marks
        // a full pass. A rebind is then queued.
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
    // Any id other than the one routed to setTableItem returns false, telling the caller this
    // layout has no such variable.
    if (212 == variableId) {
      setTableItem((co.galtefen.alsma.data.model.StructuredTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTableItem(@Nullable co.galtefen.alsma.data.model.StructuredTableItem TableItem) {
    // Only stores the item. No dirty bit is set and no rebind is requested.
    this.mTableItem = TableItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the same lock that invalidateAll takes, so a bit set
    // concurrently is not lost between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tableItem
      flag 1 (0x2L): null
    flag mapping end*/
}
