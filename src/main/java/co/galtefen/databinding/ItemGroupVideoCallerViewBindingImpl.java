/*
 * Implements the video caller binding by turning mIsFrameVisible into a visibility for the image
 * view at bindings index 1. The setter marks bit 0x1 in mDirtyFlags and invalidateAll marks 0x2.
 * executeBindings runs later, clears the flags under the lock and recomputes the visibility
 * whenever either bit is set. A null or false value hides the image with View.GONE, and true shows
 * it with View.VISIBLE.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemGroupVideoCallerViewBindingImpl extends ItemGroupVideoCallerViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 2 of the three mapped views is the avatar found by R.id.user_image, which the base
    // class keeps as userImage.
    sViewsWithIds.put(R.id.user_image, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;

  public ItemGroupVideoCallerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a three-slot array indexed by view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGroupVideoCallerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the image starts hidden from the null value until a setter
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the pending bits with 0x2, which still matches the 0x3 mask checked in
        // executeBindings.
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
    // Returns false for any other id, so callers can tell that the variable belongs to another
    // layout.
    if (236 == variableId) {
      setIsFrameVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsFrameVisible(@Nullable Boolean IsFrameVisible) {
    this.mIsFrameVisible = IsFrameVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(236);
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
      // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit for
      // the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isFrameVisible = mIsFrameVisible;
    boolean isFrameVisibleBoolean = false;
    boolean isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE = false;
    int isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE1 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // safeUnbox turns null into false, so an unset value hides the image.
            isFrameVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFrameVisible);
        if ((dirtyFlags & 0x3L) != 0) {
            if (isFrameVisibleBoolean) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE = isFrameVisibleBoolean;
        if((dirtyFlags & 0x3L) != 0) {
            if(isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // Example: setIsFrameVisible(Boolean.TRUE) sets flags to 0x1, unboxes to true, adds bit
        // 0x20 and yields View.VISIBLE. Boolean.FALSE or null adds bit 0x10 and yields View.GONE,
        // which also drops the image from layout.
        isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE1 = ((isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs only when bit 0x1 or 0x2 was set.
        this.mboundView1.setVisibility(isFrameVisibleVandroidDatabindingViewDataBindingVISIBLEIsFrameVisibleVandroidDatabindingViewDataBindingGONE1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
