/*
 * Concrete binding for the month layout. Static tables assign the included status bar and each
 * view id to a slot of a binding array, and the constructor fills the parent's fields from that
 * array. The invalidate, pending-check, lifecycle-owner and execute methods all forward to the
 * nested status-bar binding as well as handling this object's own flags. No variables are handled
 * here: setVariable stores nothing, and executeBindings only runs the nested binding. Apart from
 * its initializer, mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.BR;
import co.galtefen.R;

public class MonthFragmentLayoutBindingImpl extends MonthFragmentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    // The 18 slots match the count passed to mapBindings. Slot 0, the root, declares the include
    // layout_status_bar, whose binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"layout_status_bar"},
        new int[] {2},
        new int[] {co.galtefen.R.layout.layout_status_bar});
    sViewsWithIds = new SparseIntArray();
    // Each entry puts the view with that id into the given slot. Slots 1 and 3 to 17 come from
    // here; slots 0 and 2 come from the root and the include.
    sViewsWithIds.put(R.id.list, 1);
    sViewsWithIds.put(R.id.monthAgenda, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.back, 5);
    sViewsWithIds.put(R.id.agenda, 6);
    sViewsWithIds.put(R.id.today, 7);
    sViewsWithIds.put(R.id.add, 8);
    sViewsWithIds.put(R.id.weekDaysContainer, 9);
    sViewsWithIds.put(R.id.mondayShortLabel, 10);
    sViewsWithIds.put(R.id.tuesdayShortLabel, 11);
    sViewsWithIds.put(R.id.wednesdayShortLabel, 12);
    sViewsWithIds.put(R.id.thursdayShortLabel, 13);
    sViewsWithIds.put(R.id.fridayShortLabel, 14);
    sViewsWithIds.put(R.id.saturdayShortLabel, 15);
    sViewsWithIds.put(R.id.sundayShortLabel, 16);
    sViewsWithIds.put(R.id.bar_bottom_border, 17);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public MonthFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns an 18-element array in which index i holds the view
    // or included binding assigned to slot i by the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private MonthFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the nested statusBar binding is the one observed field,
    // handled as localFieldId 0 in onFieldChange. Arguments follow the parent's parameter order,
    // not slot order; for example add is slot 8 but is passed first.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[6]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
        , (android.view.View) bindings[17]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[14]
        , (android.view.View) bindings[1]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[10]
        , (android.widget.FrameLayout) bindings[3]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[15]
        , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[2]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[16]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[13]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
        , (co.galtefen.alsma.presentation.view.AbsToolbar) bindings[4]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[11]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's tag once mapping is done. setRootTag then records this binding
    // against root, so a later bind on the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, which the mapping at the end lists as null. Setting it makes mDirtyFlags
        // non-zero, so hasPendingBindings reports true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    // The nested binding keeps its own flags, so it has to be invalidated separately.
    statusBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested status bar counts as pending work for this binding too.
    if (statusBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, although nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested status bar uses the same lifecycle owner as this binding.
    statusBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the statusBar slot. Any other id falls through to false.
        return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
    // Only a whole-object change (BR._all) of the nested binding sets flag 0 and returns true.
    // Changes to single fields return false.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so flags set afterwards start a new pass.
      // The copied value is not consulted, and the nested binding is executed every time.
      mDirtyFlags = 0;
    }
    executeBindingsOn(statusBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): statusBar
      flag 1 (0x2L): null
    flag mapping end*/
}
