/*
 * Implements the HTML ad item binding with nothing to bind. It only wires up the two views and
 * keeps the dirty mask that the rebind cycle checks. invalidateAll sets one bit and
 * executeBindings just clears it, so hasPendingBindings turns false once a pass runs.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemAdHtmlContentBindingImpl extends ItemAdHtmlContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The WebView has an id, so it is found by id and placed in slot 1; the root frame layout
        // takes slot 0 of the two requested.
        sViewsWithIds.put(R.id.webview, 1);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemAdHtmlContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAdHtmlContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.InterceptTouchFrameLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // views
        this.parent.setTag(null);
        // The root is attached to this binding before the initial invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It exists so that hasPendingBindings reports work
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so the id and value are ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
