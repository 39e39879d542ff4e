/*
 * Binds a search bar layout whose only root view is an edit text, tracking pending work in a bit
 * mask that executeBindings applies. The constructor maps the roots, clears the edit text's tag
 * and calls invalidateAll, so the first pass always sets the search hint. Setting the search
 * configuration only stores it. A change reported for that configuration marks bit 0.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StreamSearchBarLayoutBindingImpl extends StreamSearchBarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public StreamSearchBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a one-slot array from the roots. With no includes and no id table,
        // slot 0 holds the edit text that the private constructor passes on as search.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private StreamSearchBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the local field count: one observable slot, whose changes arrive in
        // onFieldChange as localFieldId 0.
        super(bindingComponent, roots[0], 1
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[0]
            );
        this.search.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is rebind-all. Assigning it replaces any pending bits, and
                // requestRebind schedules executeBindings.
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
        // 102 is the id this binding accepts. Any other id returns false so the caller knows the
        // variable was not taken.
        if (102 == variableId) {
            setSeachConfig((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeachConfig(@Nullable co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SeachConfig) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mSeachConfig = SeachConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeachConfig((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeachConfig(co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SeachConfig, int fieldId) {
        // Only field id 0 marks the configuration dirty and returns true. Any other field id
        // returns false.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The mask 0x2 excludes bit 0, so the hint is set only after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.search, co.galtefen.alsma.presentation.resources.SR.search_text);
        }
    }
    // dirty flags: bit 0 seachConfig, bit 1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
