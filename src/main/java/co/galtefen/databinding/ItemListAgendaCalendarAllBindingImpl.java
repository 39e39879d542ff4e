/*
 * Binds the "all days" agenda calendar row, a single text view. Its label is set once, its
 * all-caps style follows whether an item is present, and its checked state follows the checked
 * variable. Setters set per-variable dirty bits and request a rebind. executeBindings then applies
 * only the updates whose bits are set.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ItemListAgendaCalendarAllBindingImpl extends ItemListAgendaCalendarAllBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 item, 0x2 checked, 0x4 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ItemListAgendaCalendarAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemListAgendaCalendarAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AbsTextView) bindings[0]
    );
    this.text1.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the full-rebind bit, which every mask in
      // executeBindings includes.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (174 == variableId) {
      setItem((AgendaFilterParameter) variable);
    }
    else if (235 == variableId) {
      // The cast unboxes to boolean, so passing null here throws NullPointerException.
      setChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AgendaFilterParameter mItem) {
    this.mItem = mItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  @Override
  public void setChecked(boolean mChecked) {
    this.mChecked = mChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps bits set by concurrent setters for the next
      // pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    final AgendaFilterParameter item = mItem;
    // checked
    final boolean checked = mChecked;
    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    // The label depends on no variable, so it is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setText(this.text1, SR.all_days_text);
    }
    // setAllCaps is only available from API 14
    if ((dirtyFlags & 0x5L) != 0 && getBuildSdkInt() >= 14) {
      this.text1.setAllCaps(itemJavaLangObjectNull);
    }
    // Mask 0x6 covers checked or full rebind, so a checked change alone leaves the label and caps
    // as they are.
    if ((dirtyFlags & 0x6L) != 0) {
      this.text1.setChecked(checked);
    }
  }
}
