/*
 * Copies a TopFilterItemViewModel onto one AbsTextView. Setting the model, or a change the model
 * reports, sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and updates only the view properties that depend on them: 0x1 is the model reference,
 * 0x2 and 0x4 are two of its fields reported by id, and 0x8 marks a full bind, which also attaches
 * the click listener. Clicks reach the current model's onClick through mCallback.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.generated.callback.OnClickListener;

public class ItemTopFilterItemBindingImpl extends ItemTopFilterItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Created once in the constructor with this object as its Listener and source id 1, so clicks on
   * the text view come back to this class's callback method.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback;

  public ItemTopFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 makes mapBindings collect the one tagged view into bindings[0]; there are no
    // included layouts and no id-only views, hence the two null tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTopFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, index 0, which updateRegistration uses for the view model.
    super(bindingComponent, root, 1
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0]
        );
    // The view was found through its tag; once it is held in the field, the tag is cleared.
    this.filterItemText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Schedules the first full bind, so the listener and every property are applied before any
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing replaces the all-ones initial value. 0x8 alone is enough for a
      // full pass, because every update mask in executeBindings (0x9, 0xb, 0xd, 0x8) contains it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id that this class also passes to notifyPropertyChanged is accepted. Any other id
    // returns false, and a value of another type fails the cast with ClassCastException.
    if (262 == variableId) {
      setTopFilterItemViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTopFilterItemViewModel(@Nullable co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel TopFilterItemViewModel) {
    // Moves observation slot 0 to the new model, so that the model's change reports arrive at
    // onFieldChange with localFieldId 0.
    updateRegistration(0, TopFilterItemViewModel);
    this.mTopFilterItemViewModel = TopFilterItemViewModel;
    synchronized(this) {
      // Bit 0x1 is in the masks 0x9, 0xb and 0xd, so a new model refreshes text, colors,
      // background and checked state, but not the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(262);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; other ids return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTopFilterItemViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopFilterItemViewModel(co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel TopFilterItemViewModel, int fieldId) {
    // Field id 0 is treated like replacing the model and sets the same bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 168) {
      synchronized(this) {
          // Bit 0x2 lies only in mask 0xb, so a field-168 report rereads and sets just the text.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
          // Bit 0x4 lies only in mask 0xd, so a field-22 report refreshes just the checked state.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Other field ids return false, and no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means that changes arriving during this pass set fresh
    // bits for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.content.res.ColorStateList topFilterItemViewModelTextColor = null;
    boolean topFilterItemViewModelActive = false;
    java.lang.String topFilterItemViewModelText = null;
    android.graphics.drawable.StateListDrawable topFilterItemViewModelBgColor = null;
    // Reading the field once gives every step of the pass the same model, even if the setter runs
    // meanwhile.
    co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel topFilterItemViewModel = mTopFilterItemViewModel;

    if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                  // With a null model the defaults stay: null colors, null text and false. They
                  // are still applied below, which blanks the view.
                  if (topFilterItemViewModel != null) {
                    // read topFilterItemViewModel.textColor with the root context
                    topFilterItemViewModelTextColor = topFilterItemViewModel.getTextColor(getRoot().getContext());
                    // read topFilterItemViewModel.bgColor with the root context
                    topFilterItemViewModelBgColor = topFilterItemViewModel.getBgColor(getRoot().getContext());
                  }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                  if (topFilterItemViewModel != null) {
                    // read topFilterItemViewModel.text
                    topFilterItemViewModelText = topFilterItemViewModel.getText();
                  }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                  if (topFilterItemViewModel != null) {
                    // read topFilterItemViewModel.active
                    topFilterItemViewModelActive = topFilterItemViewModel.isActive();
                  }
            }
    }
    // Example: after a field-168 report, dirtyFlags is 0x2. 0x2 & 0xb is nonzero, while 0x2 & 0x9
    // and 0x2 & 0xd are both 0, so only setText runs.
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterItemText, topFilterItemViewModelText);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.filterItemText, topFilterItemViewModelBgColor);
      this.filterItemText.setTextColor(topFilterItemViewModelTextColor);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.filterItemText.setChecked(topFilterItemViewModelActive);
    }
    // Only invalidateAll sets 0x8, so the listener is attached on full binds only.
    if ((dirtyFlags & 0x8L) != 0) {

      this.filterItemText.setOnClickListener(mCallback);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // topFilterItemViewModel
    co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel topFilterItemViewModel = mTopFilterItemViewModel;
    // topFilterItemViewModel != null
    boolean topFilterItemViewModelJavaLangObjectNull = false;



    topFilterItemViewModelJavaLangObjectNull = (topFilterItemViewModel) != (null);
    if (topFilterItemViewModelJavaLangObjectNull) {



      // Gets the root view's context, not the clicked view. sourceId and the view argument are
      // unused because this class has only one callback; with a null model the click is ignored.
      topFilterItemViewModel.onClick(getRoot().getContext());
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
