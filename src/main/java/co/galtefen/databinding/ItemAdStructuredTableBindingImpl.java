/*
 * Connects the table layout to its included list layout. setAdapter and setListConfig store their
 * values and set dirty bits, and executeBindings forwards only the changed ones into listLayout
 * before running listLayout's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the child, so the pair acts as one unit. A field-0 change
 * reported by listLayout sets a dirty bit here, which causes this binding to rebind as well.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;

public class ItemAdStructuredTableBindingImpl extends ItemAdStructuredTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has three binding slots. The root (index 0) includes layout_list_layout_manager,
    // whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_list_layout_manager"},
            new int[] {1},
            new int[] {co.galtefen.R.layout.layout_list_layout_manager});
    sViewsWithIds = new SparseIntArray();
    // The header container is found by id and placed in slot 2.
    sViewsWithIds.put(co.galtefen.R.id.header_container, 2);
  }
  /**
   * The root layout, held separately because the base class has no field for it.
   */
  @NonNull
  private final co.galtefen.alsma.presentation.view.StyleableConstraintLayout mboundView0;

  public ItemAdStructuredTableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAdStructuredTableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1: slot 0 is the observed child listLayout, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[2]
        , (co.galtefen.databinding.LayoutListLayoutManagerBinding) bindings[1]
        );
    this.mboundView0 = (co.galtefen.alsma.presentation.view.StyleableConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is present in both masks in executeBindings (0xc and 0xa), so a full invalidation
        // pushes the adapter and the configuration again.
        mDirtyFlags = 0x8L;
    }
    // Invalidates the child too, so a full refresh also rebuilds the views inside the included
    // layout.
    listLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because executeBindings runs it.
    if (listLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match those passed to notifyPropertyChanged. Any other id returns false.
    if (249 == variableId) {
      setListConfig((ListConfiguration) variable);
    }
    else if (20 == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListConfig(@Nullable ListConfiguration ListConfig) {
    this.mListConfig = ListConfig;
    synchronized(this) {
      // Bit 0x2 triggers only the configuration forwarding (mask 0xa).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(249);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x4 triggers only the adapter forwarding (mask 0xc).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included layout follows the same lifecycle.
    listLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the listLayout child registered in the base constructor.
        return onChangeListLayout((co.galtefen.databinding.LayoutListLayoutManagerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListLayout(co.galtefen.databinding.LayoutListLayoutManagerBinding ListLayout, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true, which reports to the base class that this
      // binding needs to rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The dirty bits are taken and cleared under the lock, so changes made during binding wait
      // for the next pass.
      mDirtyFlags = 0;
    }
    co.galtefen.alsma.presentation.fragment.list.ListConfiguration listConfig = mListConfig;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
    // The adapter and the configuration are forwarded independently. Setting one does not push the
    // other again.
    if ((dirtyFlags & 0xcL) != 0) {
        this.listLayout.setListAdapter(adapter);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.listLayout.setListConfiguration(listConfig);
    }
    // Runs the child's pending bindings on every pass, whether or not anything was forwarded to
    // it.
    executeBindingsOn(listLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
