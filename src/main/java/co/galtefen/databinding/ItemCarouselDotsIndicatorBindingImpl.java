/*
 * Binds a single CheckBox, which is the whole layout, to three values: its checked state and two
 * tint colors. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings later copies and clears those bits in
 * one locked step. It then writes to the view only the values whose bits are set. The constructor
 * marks every binding as pending, so the first pass applies all three values.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCarouselDotsIndicatorBindingImpl extends ItemCarouselDotsIndicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.CheckBox mboundView0;

    public ItemCarouselDotsIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, so bindings holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCarouselDotsIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root itself, the CheckBox that every binding in this class writes to.
        this.mboundView0 = (android.widget.CheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the view field is assigned, because the rebind it requests reads
        // mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone stands for "everything" because both
                // masks in executeBindings include it, and it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the single 0x8 bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare leaves variableSet false, so the caller can tell the
        // value was ignored. The casts unbox, so a null for any of the three ids throws
        // NullPointerException.
        if (177 == variableId) {
            setDefaultTint((int) variable);
        }
        else if (99 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (200 == variableId) {
            setSelectedTint((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultTint(int DefaultTint) {
        // The field is written before the bit is set, so the pass triggered by requestRebind sees
        // the new color.
        this.mDefaultTint = DefaultTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSelectedTint(int SelectedTint) {
        this.mSelectedTint = SelectedTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets a
        // fresh bit and gets its own rebind, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int defaultTint = mDefaultTint;
        boolean isChecked = mIsChecked;
        int selectedTint = mSelectedTint;
        // Mask 0xa is the isChecked bit (0x2) plus the full-invalidate bit (0x8). For example,
        // after only setDefaultTint, dirtyFlags is 0x1, and 0x1 & 0xa is 0, so the checked state
        // is not written again.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, isChecked);
        }
        // Mask 0xd is 0x1 | 0x4 | 0x8. setTintCheckBox takes both colors at once, so changing
        // either tint re-applies both from the current fields.
        if ((dirtyFlags & 0xdL) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintCheckBox(this.mboundView0, defaultTint, selectedTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultTint
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): selectedTint
        flag 3 (0x8L): null
    flag mapping end*/
}
