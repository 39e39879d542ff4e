/*
 * Keeps five display values (vendor flag, status name, reference id, show-status flag, status
 * color) and hands them to an included status layout binding, while also switching that layout's
 * visibility. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock,
 * announces the change and asks for a rebind. executeBindings later takes a snapshot of the bits,
 * clears them, and pushes only the values whose bits are set. The included binding is invalidated,
 * flushed and given the lifecycle owner together with this one, so it updates in the same passes.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SheetContentShipmentBindingImpl extends SheetContentShipmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots are reserved. The view at index 0, the root container, includes the
        // status layout, and that included binding is stored in slot 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_sheet_content_shipment_status"},
            new int[] {1},
            new int[] {co.galtefen.R.layout.item_sheet_content_shipment_status});
        // No extra views are looked up by id; only the root container and the include are bound.
        sViewsWithIds = null;
    }

    public SheetContentShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 entries: [0] is the LinearLayout
        // container and [1] is the included status binding that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SheetContentShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the included status
        // binding, which reports its changes through onFieldChange with local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (co.galtefen.databinding.ItemSheetContentShipmentStatusBinding) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first binding pass pushes every value into the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings (0x50, 0x44,
                // 0x60, 0x48, 0x42) contains it, so this single bit forces all five pushes.
                mDirtyFlags = 0x40L;
        }
        // The included binding is reset too, so it also redraws all of its own views on the next
        // pass.
        statusContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (statusContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id picks the setter, and an unknown id changes nothing and returns false.
        // For ids 48, 286 and 263 the value is unboxed, so passing null throws a
        // NullPointerException.
        if (48 == variableId) {
            setIsVendor((boolean) variable);
        }
        else if (199 == variableId) {
            setStatusName((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setStatusReferenceId((java.lang.String) variable);
        }
        else if (286 == variableId) {
            setShowStatus((boolean) variable);
        }
        else if (263 == variableId) {
            setStatusColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVendor(boolean IsVendor) {
        this.mIsVendor = IsVendor;
        synchronized(this) {
            // Bits accumulate until the next executeBindings. Bit 0x2 is matched by mask 0x42
            // there, so this pushes only isVendor unless a full refresh is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        // Several setters called in a row only add bits, so they are handled together by whichever
        // binding pass runs next.
        super.requestRebind();
    }
    @Override
    public void setStatusName(@Nullable java.lang.String StatusName) {
        this.mStatusName = StatusName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setStatusReferenceId(@Nullable java.lang.String StatusReferenceId) {
        this.mStatusReferenceId = StatusReferenceId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowStatus(boolean ShowStatus) {
        this.mShowStatus = ShowStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    @Override
    public void setStatusColor(int StatusColor) {
        // Takes a primitive int. setVariable passes an Integer that is unboxed on the way in.
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observations follow the same lifecycle
        // as this binding.
        statusContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included status binding; any other local id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusContainer((co.galtefen.databinding.ItemSheetContentShipmentStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusContainer(co.galtefen.databinding.ItemSheetContentShipmentStatusBinding StatusContainer, int fieldId) {
        // Only a whole-object change (BR._all) of the include marks bit 0x1 and returns true;
        // changes to named properties return false. No mask in executeBindings contains 0x1, so
        // this bit only makes hasPendingBindings report work, and executeBindingsOn flushes the
        // include on every pass.
        if (fieldId == co.galtefen.BR._all) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusName = mStatusName;
        boolean isVendor = mIsVendor;
        java.lang.String statusReferenceId = mStatusReferenceId;
        boolean showStatus = mShowStatus;
        int statusColor = mStatusColor;
        int statusAndroidxDatabindingViewDataBindingSafeUnboxShowStatusViewVISIBLEViewGONE = 0;

        // Visibility is recomputed only when showStatus (0x10) or a full refresh (0x40) is dirty.
        // For example, after setShowStatus(false) the flags are 0x10, so GONE is computed; after a
        // lone setStatusName the flags are 0x04, and this block is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(showStatus) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // true gives VISIBLE and false gives GONE, which removes the include from layout
            // instead of just hiding it.
            statusAndroidxDatabindingViewDataBindingSafeUnboxShowStatusViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showStatus))? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each push is gated on its own bit or the full-refresh bit. For example, 0x44 covers
        // statusName (0x4) plus full refresh (0x40).
        if ((dirtyFlags & 0x44L) != 0) {
            this.statusContainer.setStatusName(statusName);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.statusContainer.setStatusColor(statusColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.statusContainer.setStatusReferenceId(statusReferenceId);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.statusContainer.setIsVendor(isVendor);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Visibility is applied to the include's root view, not to this binding's container.
            this.statusContainer.getRoot().setVisibility(statusAndroidxDatabindingViewDataBindingSafeUnboxShowStatusViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings right away, on every pass, so both layouts show the
        // same state after one frame.
        executeBindingsOn(statusContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusContainer
        flag 1 (0x2L): isVendor
        flag 2 (0x4L): statusName
        flag 3 (0x8L): statusReferenceId
        flag 4 (0x10L): showStatus
        flag 5 (0x20L): statusColor
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
    flag mapping end*/
}
