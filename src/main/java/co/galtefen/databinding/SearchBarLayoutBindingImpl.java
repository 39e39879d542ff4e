/*
 * Concrete binding for the search bar, built over an array of root views rather than a single
 * root. Its constructor maps six views by their tags, clears those tags and queues a first pass.
 * The configuration setter only stores the value, and executeBindings takes and clears the dirty
 * bits without touching any view, so after a pass hasPendingBindings turns false. onFieldChange
 * turns a change to local field 0 with field id 0 into dirty bit 0x1.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.text.AbsEditText;

public class SearchBarLayoutBindingImpl extends SearchBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, each of the six slots is located by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView5;

    /**
     * 6 is the slot count, matching the indices 0 to 5 used below.
     */
    public SearchBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private SearchBarLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the main root passed to the parent. The cast order follows the parent's
        // parameters, so slot 0 becomes addBtn and slot 4 becomes mapButton.
        super(bindingComponent, roots[0], 1
            , (ImageView) bindings[0]
            , (View) bindings[1]
            , (ImageView) bindings[4]
            , (AbsEditText) bindings[3]
            , (ImageView) bindings[2]
            );
        this.addBtn.setTag(null);
        this.addBtnArea.setTag(null);
        this.mapButton.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.search.setTag(null);
        this.searchBtn.setTag(null);
        // Tags every root with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-refresh bit.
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
        if (102 == variableId) {
            // A value of another type fails the cast here; null passes through and is stored.
            setSeachConfig((SearchViewConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeachConfig(@Nullable SearchViewConfiguration SeachConfig) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mSeachConfig = SeachConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeachConfig((SearchViewConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeachConfig(SearchViewConfiguration SeachConfig, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false, so no rebind is
        // asked for it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
