/*
 * Passes an SR value into the text view of the add-components button layout. setSr stores the
 * value, sets bit 0x1, notifies observers and requests a rebind. executeBindings then hands the
 * current value to BindingAdapters.setText for the text view. The constructor's invalidateAll
 * causes that call to happen once even before any SR is set, so the adapter may receive null.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.resources.SR;

public class ItemAddComponentsButtonBindingImpl extends ItemAddComponentsButtonBinding {

  /**
   * The layout has no includes and no id lookups. Both of its views are found through the tags
   * that the constructor clears.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final co.galtefen.alsma.presentation.view.text.DefaultFontTextView mboundView1;

  public ItemAddComponentsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root LinearLayout at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAddComponentsButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so a full invalidation applies the text again.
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
    // Only this id is accepted. Any other id returns false and nothing changes.
    if (51 == variableId) {
      setSr((SR) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSr(@Nullable SR Sr) {
    this.mSr = Sr;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified before the rebind is queued. The view itself updates only when
    // executeBindings runs.
    notifyPropertyChanged(51);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SR sr = mSr;
    // Mask 0x3 covers both a new SR (0x1) and a full invalidation (0x2). A null sr is passed to
    // the adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
        co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView1, sr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
