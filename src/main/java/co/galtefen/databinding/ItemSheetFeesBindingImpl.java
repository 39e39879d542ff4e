/*
 * Implements the fees sheet binding. Each of the three setters records its value and a dirty bit,
 * and executeBindings copies the changed values into the tax and shipment cost texts and into the
 * payment container's visibility. The title text is set only on a full rebind. Bits 0x1, 0x2 and
 * 0x4 track shipment fee, taxes and the payment block flag, and 0x8 is the full-rebind bit that
 * appears in every mask.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemSheetFeesBindingImpl extends ItemSheetFeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delivery_truck_image, 5);
        sViewsWithIds.put(R.id.barr, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSheetFeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0, the four tagged views at 1 to 4 and the two
        // id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSheetFeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1]
            );
        // Only the root and the four tagged views have their tags reset. The id-mapped truck image
        // and barrier are left as they are.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentSchemesContainer.setTag(null);
        this.shipmentCost.setTag(null);
        this.tax.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with the full-rebind bit 0x8, so the next pass updates
                // every view, including the title.
                mDirtyFlags = 0x8L;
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
        // Ids 33, 155 and 37 select fee, taxes and the block flag, and anything else returns
        // false. A null for id 37 throws NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (33 == variableId) {
            setShipmentFee((String) variable);
        }
        else if (155 == variableId) {
            setTaxes((String) variable);
        }
        else if (37 == variableId) {
            setHasPaymentOptionsBlock((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShipmentFee(@Nullable String ShipmentFee) {
        this.mShipmentFee = ShipmentFee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, while the text view itself changes only when executeBindings
        // runs.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTaxes(@Nullable String Taxes) {
        this.mTaxes = Taxes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setHasPaymentOptionsBlock(boolean HasPaymentOptionsBlock) {
        this.mHasPaymentOptionsBlock = HasPaymentOptionsBlock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs after this point
        // marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipmentFee = mShipmentFee;
        java.lang.String taxes = mTaxes;
        boolean hasPaymentOptionsBlock = mHasPaymentOptionsBlock;
        int hasPaymentOptionsBlockBooleanTrueViewVISIBLEViewGONE = 0;

        // Mask 0xc means the block flag changed or a full rebind is due. For example,
        // setHasPaymentOptionsBlock(true) leaves flags at 0x4, which hits 0xc, so the container
        // becomes VISIBLE. Passing false makes it GONE, which removes it from the layout.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(hasPaymentOptionsBlock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read hasPaymentOptionsBlock ? View.VISIBLE : View.GONE
            hasPaymentOptionsBlockBooleanTrueViewVISIBLEViewGONE = ((hasPaymentOptionsBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.paymentSchemesContainer.setVisibility(hasPaymentOptionsBlockBooleanTrueViewVISIBLEViewGONE);
        }
        // Mask 0x9 means the fee changed or a full rebind is due. After setTaxes alone the flags
        // are 0x2, and 0x2 & 0x9 is 0, so the shipment cost text is not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.shipmentCost, shipmentFee);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tax, taxes);
        }
        // Reached only on a full rebind, since no setter sets bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setText(this.title, SR.title);
        }
    }
}
