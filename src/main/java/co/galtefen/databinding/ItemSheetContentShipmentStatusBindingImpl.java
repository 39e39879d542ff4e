/*
 * Keeps four values for a shipment-status row (a colour, a vendor flag, a status name and a
 * reference id) and pushes them into six views of a ConstraintLayout. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock, notifies listeners and asks for a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. Bit 0x10 stands for a full rebind and is part of every view's mask, so
 * invalidateAll refreshes everything, including the manage button text that no setter affects.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemSheetContentShipmentStatusBindingImpl extends ItemSheetContentShipmentStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x10,
     * the full-rebind bit. Bits 0x1, 0x2, 0x4 and 0x8 mark colour, vendor flag, status name and
     * reference id.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSheetContentShipmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array by index 0 to 5, with no included layouts
        // and no id map. The private constructor casts index 1 and 5 to image views and 2 to 4 to
        // text views, so the layout's tagged views must have those types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSheetContentShipmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            );
        this.circle.setTag(null);
        this.manageArrow.setTag(null);
        this.manageBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.referenceIdTextView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits, including the all-ones start value,
                // are replaced by the full-rebind bit, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits from setters whose changes have
            // not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A null passed for id 263 or 48 throws NullPointerException when it is unboxed to
        // int or boolean.
        boolean variableSet = true;
        if (263 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (48 == variableId) {
            setIsVendor((boolean) variable);
        }
        else if (199 == variableId) {
            setStatusName((String) variable);
        }
        else if (52 == variableId) {
            setStatusReferenceId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        // The field is written before the bit is set under the lock, so a rebind that sees bit 0x1
        // also sees the new colour.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change at once, while the views update only on the next
        // executeBindings pass.
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setIsVendor(boolean IsVendor) {
        this.mIsVendor = IsVendor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setStatusName(@Nullable String StatusName) {
        this.mStatusName = StatusName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setStatusReferenceId(@Nullable String StatusReferenceId) {
        this.mStatusReferenceId = StatusReferenceId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * The local field count passed to super is 0, so no observable fields exist here and there is
     * no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during the rest of
        // the method sets its bit again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusColor = mStatusColor;
        boolean isVendor = mIsVendor;
        java.lang.String statusName = mStatusName;
        java.lang.String statusReferenceId = mStatusReferenceId;
        int statusReferenceIdJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int isVendorViewVISIBLEViewGONE = 0;
        boolean statusReferenceIdJavaLangObjectNull = false;

        // Mask 0x12 means the vendor flag changed or a full rebind is due. Example: after
        // setIsVendor(false) the flags are 0x2, so this block runs and both manage views become
        // GONE. Because 0x2 & 0x11 is 0, the colour is left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(isVendor) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read isVendor ? View.VISIBLE : View.GONE
            isVendorViewVISIBLEViewGONE = ((isVendor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 means the reference id changed or a full rebind is due. A null id hides the
        // reference text view, while any non-null id, even an empty string, shows it.
        if ((dirtyFlags & 0x18L) != 0) {
            // read statusReferenceId == null
            statusReferenceIdJavaLangObjectNull = (statusReferenceId) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(statusReferenceIdJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read statusReferenceId == null ? View.GONE : View.VISIBLE
            statusReferenceIdJavaLangObjectNullViewGONEViewVISIBLE = ((statusReferenceIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same colour drives both the circle tint and the status text colour, so the two
        // always change together.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setTintSrcATop(this.circle, statusColor);
            BindingAdapters.setTextColor(this.statusText, statusColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.manageArrow.setVisibility(isVendorViewVISIBLEViewGONE);
            this.manageBtn.setVisibility(isVendorViewVISIBLEViewGONE);
        }
        // Only the full-rebind bit reaches here, so the manage button text is applied after
        // invalidateAll and not on any setter call.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setText(this.manageBtn, SR.manage_action);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The text is written even when the id is null, so a hidden view is also emptied.
            TextViewBindingAdapter.setText(this.referenceIdTextView, statusReferenceId);
            this.referenceIdTextView.setVisibility(statusReferenceIdJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 means the status name changed or a full rebind is due. A null name is
            // handed to the adapter as it is.
            TextViewBindingAdapter.setText(this.statusText, statusName);
        }
    }
}
