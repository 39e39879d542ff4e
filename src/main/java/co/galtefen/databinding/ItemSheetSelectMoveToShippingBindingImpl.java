/*
 * Binds eight values into a ConstraintLayout row of text views, a checkable image and two icons:
 * five strings for the addresses, item count, vendor name and service name, two int icon values
 * and a checked flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears all the bits at once. It rewrites only the views
 * whose own bit, or the invalidate-all bit 0x100, is set. The setters and executeBindings share
 * mDirtyFlags under the object's lock, so values set between passes are merged into one pass.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemSheetSelectMoveToShippingBindingImpl extends ItemSheetSelectMoveToShippingBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that receive no values to their slots 9 to 12 in the 13-slot bindings
     * array; slots 0 to 8 hold the root and the views that are bound below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_end_down, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.cube, 11);
        sViewsWithIds.put(R.id.bottom_separator, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 13-element array, which the private constructor
     * then casts into the typed view fields.
     */
    public ItemSheetSelectMoveToShippingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSheetSelectMoveToShippingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[8]
            , (android.view.View) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears each bound view's tag once mapBindings has located it.
        this.addressFrom.setTag(null);
        this.addressTo.setTag(null);
        this.checkBox.setTag(null);
        this.fromIcon.setTag(null);
        this.itemCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceName.setTag(null);
        this.title.setTag(null);
        this.toIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; until some pass runs, the views keep their layout
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only 0x100. Every check
                // in executeBindings masks 0x100 in, so the next pass rewrites all eight bound
                // views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending, including the initial all-ones value before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids each setter passes to notifyPropertyChanged and casts to that
        // setter's type. A wrong type throws ClassCastException. A null for setIconTo,
        // setIsChecked or setIconFrom throws NullPointerException on unboxing, because those
        // setters take primitives. Unknown ids change nothing and return false.
        boolean variableSet = true;
        if (49 == variableId) {
            setAddressFrom((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setItemsCount((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setAddressTo((java.lang.String) variable);
        }
        else if (98 == variableId) {
            setVendorName((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setIconTo((Integer) variable);
        }
        else if (99 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setIconFrom((Integer) variable);
        }
        else if (289 == variableId) {
            setServiceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressFrom(@Nullable java.lang.String AddressFrom) {
        this.mAddressFrom = AddressFrom;
        synchronized(this) {
            // All eight setters follow the same order: store the field, set the value's bit under
            // the lock, notify observers, then request a rebind. This one uses 0x1; the others use
            // 0x2 through 0x80 as listed in the flag mapping.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setItemsCount(@Nullable java.lang.String ItemsCount) {
        this.mItemsCount = ItemsCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAddressTo(@Nullable java.lang.String AddressTo) {
        this.mAddressTo = AddressTo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setVendorName(@Nullable java.lang.String VendorName) {
        this.mVendorName = VendorName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIconTo(int IconTo) {
        this.mIconTo = IconTo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setIconFrom(int IconFrom) {
        this.mIconFrom = IconFrom;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setServiceName(@Nullable java.lang.String ServiceName) {
        this.mServiceName = ServiceName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setter that runs during this pass
        // sets a fresh bit and triggers a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so every view in this pass sees one consistent set of
        // values.
        java.lang.String addressFrom = mAddressFrom;
        java.lang.String itemsCount = mItemsCount;
        java.lang.String addressTo = mAddressTo;
        java.lang.String vendorName = mVendorName;
        int iconTo = mIconTo;
        boolean isChecked = mIsChecked;
        int iconFrom = mIconFrom;
        java.lang.String serviceName = mServiceName;

        // Each mask pairs one value's bit with 0x100. Example: after only setItemsCount,
        // dirtyFlags is 0x2; 0x2 & 0x102 is nonzero, so only itemCount is rewritten, while 0x2 &
        // 0x101 and the other masks give zero.
        long dirtyFlagsAnd0x101 = dirtyFlags & 0x101L;
        long dirtyFlagsAnd0x102 = dirtyFlags & 0x102L;
        long dirtyFlagsAnd0x104 = dirtyFlags & 0x104L;
        long dirtyFlagsAnd0x108 = dirtyFlags & 0x108L;
        long dirtyFlagsAnd0x110 = dirtyFlags & 0x110L;
        long dirtyFlagsAnd0x120 = dirtyFlags & 0x120L;
        long dirtyFlagsAnd0x140 = dirtyFlags & 0x140L;
        long dirtyFlagsAnd0x180 = dirtyFlags & 0x180L;
            // Groups the two address views under one outer check; each view still updates only
            // when its own bit or 0x100 is set.
            if (((dirtyFlagsAnd0x101 & dirtyFlags) != 0) || ((dirtyFlagsAnd0x104 & dirtyFlags) != 0)) {
                if (((dirtyFlagsAnd0x101 & dirtyFlags) != 0)) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFrom, addressFrom);
                }
                if (((dirtyFlagsAnd0x104 & dirtyFlags) != 0)) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTo, addressTo);
                }
            }
            if (((dirtyFlagsAnd0x120 & dirtyFlags) != 0)) {
                // Writes the checked state straight to the CheckableImageView through setChecked.
                this.checkBox.setChecked(isChecked);
            }
            if (((dirtyFlagsAnd0x140 & dirtyFlags) != 0)) {
                co.galtefen.alsma.presentation.other.BindingAdapters.setImageDrawableRes(this.fromIcon, iconFrom);
            }
            if (((dirtyFlagsAnd0x102 & dirtyFlags) != 0)) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, itemsCount);
            }
            if (((dirtyFlagsAnd0x180 & dirtyFlags) != 0)) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceName);
            }
            if (((dirtyFlagsAnd0x108 & dirtyFlags) != 0)) {
                // The title view shows the vendorName value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vendorName);
            }
            if (((dirtyFlagsAnd0x110 & dirtyFlags) != 0)) {
                co.galtefen.alsma.presentation.other.BindingAdapters.setImageDrawableRes(this.toIcon, iconTo);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressFrom
        flag 1 (0x2L): itemsCount
        flag 2 (0x4L): addressTo
        flag 3 (0x8L): vendorName
        flag 4 (0x10L): iconTo
        flag 5 (0x20L): isChecked
        flag 6 (0x40L): iconFrom
        flag 7 (0x80L): serviceName
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
