/*
 * Concrete binding for an overflow menu row whose single root is an AbsTextView. setTitle and
 * setIcon each store their value, OR in their own dirty bit, notify observers and queue a rebind.
 * executeBindings then checks the collected bits and applies only what changed: the icon as a
 * compound drawable, the title as the text, or both on a full pass.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemToolbarMenuOverflowBindingImpl extends ItemToolbarMenuOverflowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;

  public ItemToolbarMenuOverflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemToolbarMenuOverflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // mapBindings looked for one bound view, and the AbsTextView root is taken from index 0.
    this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-pass bit, and both masks in executeBindings include it, so the first
        // pass sets the icon and the title.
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
    // Any id other than the title's and the icon's returns false.
    if (119 == variableId) {
      setTitle((java.lang.CharSequence) variable);
    }
    else if (42 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.CharSequence Title) {
    this.mTitle = Title;
    synchronized(this) {
        // The bit is OR-ed in under the lock, so a pending icon change is kept until the next
        // pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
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
    java.lang.CharSequence title = mTitle;
    android.graphics.drawable.Drawable icon = mIcon;

    // Mask 0x6 is icon or full pass. For example, calling setIcon alone gives flags 0x2, and 0x2 &
    // 0x6 is nonzero while 0x2 & 0x5 is zero, so only the drawable is reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView0, icon);
      // The icon is set as both the left and the start drawable, so it appears at the leading edge
      // whichever of the two the view honours.
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, icon);
    }
    // Mask 0x5 is title or full pass. A null title is passed straight to setText.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): icon
      flag 2 (0x4L): null
    flag mapping end*/
}
