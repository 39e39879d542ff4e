/*
 * Keeps the shipping-group row in step with its six properties. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies the property id and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and updates the views whose inputs are flagged. Two
 * click listeners created in the constructor route clicks on the clickable area and on the arrow
 * into _internalCallbackOnClick, with source ids 1 and 2. That method reads the current fields at
 * click time. Bit 0x40, set by invalidateAll, forces every view update and the listener wiring on
 * the first pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class OrderItemShippingGroupBindingImpl extends OrderItemShippingGroupBinding implements co.galtefen.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    // The layout has no included layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these three views are located by id. Slots 0 to 11 are found by mapBindings from the
    // layout itself.
    sViewsWithIds.put(R.id.shipment_costs, 12);
    sViewsWithIds.put(R.id.shipping_connection_line, 13);
    sViewsWithIds.put(R.id.container, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback45;
  @Nullable
  private final View.OnClickListener mCallback46;

  public OrderItemShippingGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: slots 0 to 11 come from the layout, and slots 12 to 14 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private OrderItemShippingGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
    // Arguments follow the parent's parameter order; for example container is slot 14 and is
    // passed first.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[9]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (co.galtefen.alsma.presentation.view.VerticalDottedLineView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[5]
        );
    // The tags used while mapping are cleared on every bound view, and setRootTag then records
    // this binding against root.
    this.fromShipping.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.clickableLayout.setTag(null);
    this.nextArrow.setTag(null);
    this.nextSeparator.setTag(null);
    this.shipmentCost.setTag(null);
    this.shipmentTax.setTag(null);
    this.shippingConnectionBottom.setTag(null);
    this.shippingConnectionTop.setTag(null);
    this.shippingStatus.setTag(null);
    this.shippingStatusIndicator.setTag(null);
    this.toShipping.setTag(null);
    setRootTag(root);
    // listeners
    mCallback45 = new co.galtefen.generated.callback.OnClickListener(this, 1);
    mCallback46 = new co.galtefen.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies outside the setter bits 0x1 to 0x20. Every block in executeBindings tests a
        // mask that contains 0x40, so this single bit forces a full pass.
        mDirtyFlags = 0x40L;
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
      // Each id matches the one its setter passes to notifyPropertyChanged. The casts unbox, so a
      // null for showStatus, statusColor or isExpanded throws NullPointerException, and a value of
      // the wrong type throws ClassCastException.
      if (286 == variableId) {
        setShowStatus((boolean) variable);
      }
      else if (263 == variableId) {
        setStatusColor((int) variable);
      }
      else if (30 == variableId) {
        setShipmentGroupClickListener((co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener) variable);
      }
      else if (148 == variableId) {
        setStatusText((java.lang.String) variable);
      }
      else if (173 == variableId) {
        setIsExpanded((boolean) variable);
      }
      else if (108 == variableId) {
        setViewModel((co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ShippingGroupViewModel) variable);
      }
      else {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * All six setters follow the same steps: store the value, set one bit, notify, then request a
   * rebind. The bits are 0x1 here, 0x2 statusColor, 0x4 listener, 0x8 statusText, 0x10 isExpanded
   * and 0x20 viewModel. The field is written before the lock is taken, so a pass that picks up the
   * flag afterwards also sees the new value.
   */
  public void setShowStatus(boolean ShowStatus) {
    this.mShowStatus = ShowStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }
  public void setStatusColor(int StatusColor) {
    this.mStatusColor = StatusColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(263);
    super.requestRebind();
  }
  /**
   * Bit 0x4 is not part of any mask tested in executeBindings. The listener is read only when a
   * click arrives, so a new listener takes effect on the next click without needing a pass.
   */
  public void setShipmentGroupClickListener(@Nullable co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener ShipmentGroupClickListener) {
    this.mShipmentGroupClickListener = ShipmentGroupClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  public void setStatusText(String StatusText) {
    this.mStatusText = StatusText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  public void setIsExpanded(boolean IsExpanded) {
    this.mIsExpanded = IsExpanded;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }
  public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ShippingGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock; setters that run later set fresh bits for
      // the next pass.
      mDirtyFlags = 0;
    }
    // The fields are copied to locals once, and every view update below uses these copies.
    boolean showStatus = mShowStatus;
    int statusColor = mStatusColor;
    co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener = mShipmentGroupClickListener;
    java.lang.String statusText = mStatusText;
    boolean isExpanded = mIsExpanded;
    co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ShippingGroupViewModel viewModel = mViewModel;
    int shippingStatusViewGONEShippingStatusVISIBLE = 0;
    java.lang.String shippingMethodName = null;
    int nextArrowViewVISIBLEViewGONE = 0;
    java.lang.String viewModelTaxCost = null;
    int nextSeparatorViewVISIBLENextSeparatorViewGONE = 0;
    java.lang.String viewModelDeliveryCost = null;
    int viewModelFromDrawable = 0;
    int viewModelToDrawable = 0;
    boolean viewModelJavaLangObjectNull = false;
    java.lang.String viewModelToAddressName = null;

    // The mask 0x41 means showStatus changed or a full pass is running. For example, showStatus
    // true gives VISIBLE and false gives GONE, and the same value is applied to both the status
    // text and its indicator.
    if ((dirtyFlags & 0x41L) != 0) {
      if ((dirtyFlags & 0x41L) != 0) {
        if(showStatus) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      shippingStatusViewGONEShippingStatusVISIBLE = ((showStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The mask 0x50 means isExpanded changed or a full pass is running. The arrow and the
    // separator share one rule: they are shown only when the row is expanded.
    if ((dirtyFlags & 0x50L) != 0) {
      if ((dirtyFlags & 0x50L) != 0) {
        if(isExpanded) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      nextArrowViewVISIBLEViewGONE = ((isExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      nextSeparatorViewVISIBLENextSeparatorViewGONE = ((isExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The mask 0x60 means viewModel changed or a full pass is running. With a null viewModel every
    // value keeps its default, and those null texts and the drawable resource 0 are still applied
    // below.
    if ((dirtyFlags & 0x60L) != 0) {
      viewModelJavaLangObjectNull = (viewModel) != (null);

      if (viewModelJavaLangObjectNull) {
        // read viewModel.shippingMethodName
        shippingMethodName = viewModel.getShippingMethodName();
        // read viewModel.taxCost
        viewModelTaxCost = viewModel.getTaxCost();
        // read viewModel.toAddressName
        viewModelToAddressName = viewModel.getToAddressName();
        // read viewModel.fromDrawable
        viewModelFromDrawable = viewModel.getFromDrawable();
        // read viewModel.deliveryCost
        viewModelDeliveryCost = viewModel.getDeliveryCost();
        // read viewModel.toDrawable
        viewModelToDrawable = viewModel.getToDrawable();
      }
    }
    if ((dirtyFlags & 0x41L) != 0) {
      this.shippingStatus.setVisibility(shippingStatusViewGONEShippingStatusVISIBLE);
      this.shippingStatusIndicator.setVisibility(shippingStatusViewGONEShippingStatusVISIBLE);
    }
    // The mask 0x48 means statusText changed. Text and visibility are flagged separately, so text
    // can be set on a view that is currently GONE.
    if ((dirtyFlags & 0x48L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingStatus, statusText);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.nextArrow.setVisibility(nextArrowViewVISIBLEViewGONE);
      this.nextSeparator.setVisibility(nextSeparatorViewVISIBLENextSeparatorViewGONE);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromShipping, shippingMethodName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipmentCost, viewModelDeliveryCost);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipmentTax, viewModelTaxCost);
      // The bottom connector takes the to-drawable and the top connector takes the from-drawable.
      co.galtefen.alsma.presentation.other.BindingAdapters.setImageDrawableRes(this.shippingConnectionBottom, viewModelToDrawable);
      co.galtefen.alsma.presentation.other.BindingAdapters.setImageDrawableRes(this.shippingConnectionTop, viewModelFromDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toShipping, viewModelToAddressName);
    }
    // This block runs only on a full pass. The listeners are fixed objects created in the
    // constructor and the arrow tint is a constant string, so neither needs applying again.
    if ((dirtyFlags & 0x40L) != 0) {
      this.clickableLayout.setOnClickListener(mCallback45);
      co.galtefen.alsma.presentation.other.BindingAdapters.setTintSrcATop(this.nextArrow, android.graphics.Color.parseColor("#8c8ca1"));
      this.nextArrow.setOnClickListener(mCallback46);
    }
    // The mask 0x42 means statusColor changed or a full pass is running. One colour serves as both
    // the status text colour and the indicator tint.
    if ((dirtyFlags & 0x42L) != 0) {
      co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.shippingStatus, statusColor);
      co.galtefen.alsma.presentation.other.BindingAdapters.setTintSrcATop(this.shippingStatusIndicator, statusColor);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 is clickableLayout. When collapsed, it calls onExpand if a listener exists. When
    // expanded, it calls onShowRoadMap with the view model's shipping group, but only if both the
    // listener and viewModel are non-null. Example: isExpanded false, listener set, viewModel
    // null, so onExpand still fires.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // isExpanded
        boolean isExpanded = mIsExpanded;
        // shipmentGroupClickListener
        co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener = mShipmentGroupClickListener;
        // viewModel
        co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ShippingGroupViewModel viewModel = mViewModel;
        // shipmentGroupClickListener != null && viewModel != null
        boolean shipmentGroupClickListenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // shipmentGroupClickListener != null
        boolean shipmentGroupClickListenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // isExpanded
        boolean isExpanded1 = false;


        isExpanded1 = isExpanded;
        shipmentGroupClickListenerJavaLangObjectNull = (shipmentGroupClickListener) != (null);
        if (isExpanded1) {
          viewModelJavaLangObjectNull = (viewModel) != (null);
          shipmentGroupClickListenerJavaLangObjectNullViewModelJavaLangObjectNull = (shipmentGroupClickListenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
        }
        if (isExpanded1) {
          if (shipmentGroupClickListenerJavaLangObjectNullViewModelJavaLangObjectNull) {

            shipmentGroupClickListener.onShowRoadMap(viewModel.getShippingGroup());
          }
        } else {
              if (shipmentGroupClickListenerJavaLangObjectNull) {
              shipmentGroupClickListener.onExpand();
            }
        }
        break;
      }
      // Source 2 is nextArrow. It calls onCollapse whenever a listener exists, whatever isExpanded
      // holds; executeBindings shows the arrow only when the row is expanded.
      case 2: {
        // shipmentGroupClickListener != null
        boolean shipmentGroupClickListenerJavaLangObjectNull = false;
        // shipmentGroupClickListener
        co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener = mShipmentGroupClickListener;

        shipmentGroupClickListenerJavaLangObjectNull = (shipmentGroupClickListener) != (null);
        if (shipmentGroupClickListenerJavaLangObjectNull) {


          shipmentGroupClickListener.onCollapse();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
