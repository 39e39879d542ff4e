/*
 * Concrete binding for a filter entry whose single root is an AbsTextView. Each setter stores its
 * value, ORs in its own dirty bit, notifies observers of that property and queues a rebind.
 * executeBindings then reads the collected bits and updates only the matching view state: the
 * checked state, the text, or the one-time click listener. A tap goes through mCallback70 to
 * _internalCallbackOnClick. That method reads the current listener and parameter when the tap
 * happens, so changing them needs no reattachment.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTimeScaleFilterItemLayoutBindingImpl extends ItemTimeScaleFilterItemLayoutBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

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
  @Nullable
  private final android.view.View.OnClickListener mCallback70;

  public ItemTimeScaleFilterItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for one bound view, and the AbsTextView it finds is taken from
    // index 0 of the result.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTimeScaleFilterItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback70 = new co.galtefen.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback70 exists, so the first full pass has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, and every mask in executeBindings includes that bit, so one full pass
        // refreshes the checked state, the text and the click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending work, including a bit that no branch of executeBindings
        // tests.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (240 == variableId) {
      // The cast unboxes the value, so a null passed for this id throws NullPointerException.
      setSelected((boolean) variable);
    }
    else if (147 == variableId) {
      setFilterSelectedListener((co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener) variable);
    }
    else if (291 == variableId) {
      setFilterParam((co.galtefen.alsma.data.model.filter.FilterParameter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        // The bit is OR-ed in under the lock, so bits set by other setters since the last pass are
        // kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(240);
    super.requestRebind();
  }
  @Override
  public void setFilterSelectedListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener FilterSelectedListener) {
    this.mFilterSelectedListener = FilterSelectedListener;
    synchronized(this) {
        // No branch in executeBindings tests 0x2. The click callback reads mFilterSelectedListener
        // when the tap happens, so a new listener takes effect without a view update.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }
  @Override
  public void setFilterParam(@Nullable co.galtefen.alsma.data.model.filter.FilterParameter FilterParam) {
    this.mFilterParam = FilterParam;
    synchronized(this) {
        // Bit 0x4 feeds the 0xc mask, so only the text is refreshed. For example, calling
        // setFilterParam alone gives flags 0x4: 0x4 & 0xc is nonzero, so the name is set, and 0x4
        // & 0x9 is zero, so the checked state is left as it was.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(291);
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
    // Fields are copied to locals after the flags are cleared, so a setter that runs during this
    // pass sets a fresh bit for the next one.
    boolean selected = mSelected;
    co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener filterSelectedListener = mFilterSelectedListener;
    co.galtefen.alsma.data.model.filter.FilterParameter filterParam = mFilterParam;
    java.lang.String filterParamName = null;

    // A null parameter leaves filterParamName null, and that null is then passed as the text.
    if ((dirtyFlags & 0xcL) != 0) {



        if (filterParam != null) {
          // read filterParam.name
          filterParamName = filterParam.getName();
        }
    }
    // Mask 0x9 is selected or full pass. For example, flags 0x1 update only the checked state.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView0.setChecked(selected);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, filterParamName);
    }
    // The listener is attached only on a full pass. It never has to be reattached, because it
    // looks up the current values on every tap.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView0.setOnClickListener(mCallback70);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the fields when the tap happens, not the values from the last binding pass.
    co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener filterSelectedListener = mFilterSelectedListener;
    co.galtefen.alsma.data.model.filter.FilterParameter filterParam = mFilterParam;
    // filterSelectedListener != null
    boolean filterSelectedListenerJavaLangObjectNull = false;



    filterSelectedListenerJavaLangObjectNull = (filterSelectedListener) != (null);
    if (filterSelectedListenerJavaLangObjectNull) {




      // The parameter is passed even when it is null. Only a null listener skips the call.
      filterSelectedListener.onFilterParameterSelected(filterParam);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): filterSelectedListener
      flag 2 (0x4L): filterParam
      flag 3 (0x8L): null
    flag mapping end*/
}
