/*
 * Concrete top-menu binding whose root view is itself the tab layout. setTabSelectListener stores
 * a listener and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings sets the
 * menu background only on an invalidate-all pass, but reassigns the listener when either bit is
 * set. There are no observed fields, so dirty bits come only from these two methods.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTopMenuBindingImpl extends FragmentTopMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentTopMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, holding the root view, which is the menu itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.TabLayout) bindings[0]
            );
        this.menu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, but executeBindings' 0x3 mask still reapplies
                // the current listener on this pass.
                mDirtyFlags = 0x2L;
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
        // Id 40 is the only one routed to the listener setter; any other id returns false. A
        // non-null object that is not an OnTabSelectedListener throws ClassCastException at the
        // cast.
        if (40 == variableId) {
            setTabSelectListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabSelectListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener TabSelectListener) {
        this.mTabSelectListener = TabSelectListener;
        synchronized(this) {
            // ORing keeps any invalidate-all bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 40 are notified before the rebind is scheduled.
        notifyPropertyChanged(40);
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
        // The field is read once, so the check below applies a single value.
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener tabSelectListener = mTabSelectListener;
        if ((dirtyFlags & 0x2L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setViewBackground(this.menu, co.galtefen.alsma.presentation.resources.CR.colorPrimary);
        }
        // Example: a listener set after the first pass leaves the flags at 0x1. Since 0x1 & 0x2 is
        // 0 the background is skipped, and since 0x1 & 0x3 is nonzero the menu gets the new
        // listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menu.setOnTabSelectedListener(tabSelectListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabSelectListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
