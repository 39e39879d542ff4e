/*
 * Pushes order data onto the views of one order row and routes a tap on the row to an expand
 * callback. Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose bits are set. The view model decides the layout: its orderDetails flag switches between a
 * compact name-and-price line and a detailed status line, and orderDetails together with vendor
 * shows the manage controls. A row tap is handled in _internalCallbackOnClick, which reads the
 * current listener and view model when the tap happens.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemOrderBindingImpl extends ItemOrderBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are mapped by id into fixed slots 10 to
        // 12 of the bindings array; slots 0 to 9 are found by mapBindings from their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_barrier, 10);
        sViewsWithIds.put(R.id.barrier2, 11);
        sViewsWithIds.put(R.id.shipping_group_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array that mapBindings fills, slots 0 to 12, covering
        // every view the superclass constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are tracked, so
        // onFieldChange never has fields to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held as
        // fields.
        this.collapsedOrderInfoLine.setTag(null);
        this.manageBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextImageBtn.setTag(null);
        this.orderName.setTag(null);
        this.orderPrice.setTag(null);
        this.orderPriceWithManage.setTag(null);
        this.orderStatus.setTag(null);
        this.statusIndicator.setTag(null);
        this.vendorName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x20 bit is set, and every mask that guards a view update in
                // executeBindings includes 0x20, so the next pass rewrites all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 set on construction, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id sends the value to one setter, and the same id is passed to
        // notifyPropertyChanged there; casting a null value to int for id 164 throws a
        // NullPointerException.
        if (164 == variableId) {
            setOrderStatusColor((int) variable);
        }
        else if (197 == variableId) {
            setInfoLine((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setShipmentGroupClickListener((co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener) variable);
        }
        else if (162 == variableId) {
            setOrderStatusText((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel) variable);
        }
        else {
            // An unknown id leaves state untouched and returns false so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderStatusColor(int OrderStatusColor) {
        // Bit 0x1 marks the status color; executeBindings recolors the status text and tints the
        // indicator when 0x21 matches.
        this.mOrderStatusColor = OrderStatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setInfoLine(@Nullable java.lang.String InfoLine) {
        // Bit 0x2 marks the info line, which is written to collapsedOrderInfoLine under mask 0x22.
        this.mInfoLine = InfoLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setShipmentGroupClickListener(@Nullable co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener ShipmentGroupClickListener) {
        // Bit 0x4 appears in no mask in executeBindings because the listener is read only when a
        // click arrives, so replacing it updates no view.
        this.mShipmentGroupClickListener = ShipmentGroupClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOrderStatusText(@Nullable java.lang.String OrderStatusText) {
        // Bit 0x8 marks the status text, written under mask 0x28.
        this.mOrderStatusText = OrderStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel ViewModel) {
        // Bit 0x10 marks the view model; mask 0x30 makes a new model re-read all its getters and
        // recompute every visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a setter called during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works on one consistent set of
        // values.
        int orderStatusColor = mOrderStatusColor;
        java.lang.String infoLine = mInfoLine;
        co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener = mShipmentGroupClickListener;
        java.lang.String orderStatusText = mOrderStatusText;
        co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderCost = null;
        boolean viewModelOrderDetails = false;
        java.lang.String viewModelOrderNameJavaLangObjectNullOrderName = null;
        int manageBtnVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVendorNameJavaLangObjectNullVendorName = null;
        boolean isVendor = false;
        boolean viewModelIsVendor = false;
        int orderPriceVisibleViewGONEViewVISIBLE = 0;
        int orderPriceWithManageVisibleViewVISIBLEViewGONE = 0;
        int orderStatusStatusIndicatorVisibleViewVISIBLEViewGONE = 0;

        // For example, orderDetails true and vendor true hide orderName and orderPrice, show
        // orderPriceWithManage, orderStatus and statusIndicator, and show manageBtn and
        // nextImageBtn; orderDetails false reverses the first three and hides both manage views.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model every value keeps its default: null texts and
                // orderDetails false, which gives the compact layout.
                if (viewModel != null) {
                    // read viewModel.vendorName
                    viewModelVendorNameJavaLangObjectNullVendorName = viewModel.getVendorName();
                    // read viewModel.orderDetails
                    viewModelOrderDetails = viewModel.isOrderDetails();
                    // read viewModel.orderCost
                    viewModelOrderCost = viewModel.getOrderCost();
                    // read viewModel.orderName
                    viewModelOrderNameJavaLangObjectNullOrderName = viewModel.getOrderName();
                }
            // The extra bits exist only in this local copy; 0x800 is set only when orderDetails is
            // true and is the one later tested, the rest are never read.
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelOrderDetails) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // read viewModel.orderDetails ? GONE : VISIBLE
            orderPriceVisibleViewGONEViewVISIBLE = ((viewModelOrderDetails) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.orderDetails ? VISIBLE : GONE
            orderPriceWithManageVisibleViewVISIBLEViewGONE = ((viewModelOrderDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.orderDetails ? VISIBLE : GONE
            orderStatusStatusIndicatorVisibleViewVISIBLEViewGONE = ((viewModelOrderDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The vendor getter is called only in detailed mode, since in compact mode its value
        // cannot change the result.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vendor
                    viewModelIsVendor = viewModel.isVendor();
                }
        }
        // isVendor is true only when orderDetails and vendor are both true; it drives both
        // manageBtn and nextImageBtn.
        if ((dirtyFlags & 0x30L) != 0) {

                // read viewModel.orderDetails ? viewModel.vendor : false
                isVendor = ((viewModelOrderDetails) ? (viewModelIsVendor) : (false));
            if((dirtyFlags & 0x30L) != 0) {
                if(isVendor) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (viewModel.orderDetails ? viewModel.vendor : false) ? VISIBLE : GONE
                manageBtnVisibleViewGONEViewVISIBLE = ((isVendor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x22 fires on a new info line or a full invalidate.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapsedOrderInfoLine, infoLine);
        }
        // Runs only on a full invalidate, because the manage label and the root click wrapper
        // depend on no variable.
        if ((dirtyFlags & 0x20L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.manageBtn, SR.manage_action);
            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.manageBtn.setVisibility(manageBtnVisibleViewGONEViewVISIBLE);
            this.nextImageBtn.setVisibility(manageBtnVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderName, viewModelOrderNameJavaLangObjectNullOrderName);
            this.orderName.setVisibility(orderPriceVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPrice, viewModelOrderCost);
            this.orderPrice.setVisibility(orderPriceVisibleViewGONEViewVISIBLE);
            this.orderPriceWithManage.setVisibility(orderPriceWithManageVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPriceWithManage, viewModelOrderCost);
            this.orderStatus.setVisibility(orderStatusStatusIndicatorVisibleViewVISIBLEViewGONE);
            this.statusIndicator.setVisibility(orderStatusStatusIndicatorVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vendorName, viewModelVendorNameJavaLangObjectNullVendorName);
        }
        // Mask 0x28 fires on new status text or a full invalidate.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, orderStatusText);
        }
        // The same color value both colors the status text and tints the indicator image.
        if ((dirtyFlags & 0x21L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.orderStatus, orderStatusColor);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintSrcATop(this.statusIndicator, orderStatusColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // shipmentGroupClickListener
        co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener = mShipmentGroupClickListener;
        // viewModel
        co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // shipmentGroupClickListener != null
        boolean shipmentGroupClickListenerJavaLangObjectNull = false;

        // The click does nothing when no view model is bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // expand only a collapsed item
        if ((viewModelJavaLangObjectNull) && !viewModel.isExpanded()) {
            // An already expanded item or a missing listener leaves the click without effect.
            shipmentGroupClickListenerJavaLangObjectNull = (shipmentGroupClickListener) != (null);
            if (shipmentGroupClickListenerJavaLangObjectNull) {
                shipmentGroupClickListener.onExpand();
            }
        }
    }

    /**
     * Always returns false because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
