/*
 * Keeps one AbsTextView, inside a LinearLayout root, showing a fixed filter label. The constructor
 * pulls both views out of the inflated tree, clears their tags and calls invalidateAll, which sets
 * dirty bit 0x2 and requests a rebind. executeBindings then takes and clears the flags under the
 * object lock, and writes the text only when that bit is present. setVariable routes one id to
 * setConfig, which only stores the value in mConfig.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFiltersLayoutManagerBindingImpl extends LayoutFiltersLayoutManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView filterText;

    public LayoutFiltersLayoutManagerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a two-slot array by view index; the private constructor
        // relies on slot 0 being the LinearLayout and slot 1 the AbsTextView, with no included
        // layouts or id table involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFiltersLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.container.setTag(null);
        this.filterText = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.filterText.setTag(null);
        setRootTag(root);
        // Called after every view field is set, so the first executeBindings pass finds filterText
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x2 is the only bit executeBindings checks, so a full
                // invalidation needs just that bit.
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
        if (67 == variableId) {
            setConfig((co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager.FiltersConfiguration) variable);
        }
        else {
            // Any id other than the one handled above returns false, so the caller knows the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager.FiltersConfiguration Config) {
        this.mConfig = Config;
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
            // Copying, then zeroing under the lock means a change flagged while this pass runs
            // sets mDirtyFlags again and is applied in the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The adapter receives the view and a resource constant, and the call repeats on every
            // pass that follows an invalidateAll.
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.filterText, co.galtefen.alsma.presentation.resources.SR.filter_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
