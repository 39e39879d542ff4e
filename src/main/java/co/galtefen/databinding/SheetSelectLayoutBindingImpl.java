/*
 * Binds a layout whose only view is a RecyclerView root and pushes the adapter and item decoration
 * values onto it. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and updates only what changed. The
 * previous decoration is kept in mOldItemDecorations so the binding adapter receives both the old
 * and the new decoration on each change.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SheetSelectLayoutBindingImpl extends SheetSelectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;
    /**
     * The decoration applied on the last pass, handed back as the old value on the next one so
     * RecyclerViewBindingAdapter is given what was set before.
     */
    private RecyclerView.ItemDecoration mOldItemDecorations;

    public SheetSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SheetSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L is the catch-all bit, and both masks tested in executeBindings (0x5 and 0x6)
            // include it, so invalidateAll reapplies both the adapter and the decorations.
            mDirtyFlags = 0x4L;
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
        // Returns false for any id other than the two listed, so the result tells whether this
        // layout uses the variable.
        boolean variableSet = true;
        // 20: adapter, 293: itemDecorations
        if (20 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (293 == variableId) {
            setItemDecorations((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps bits that are already pending: setting the adapter and then the decorations
            // before a pass leaves 0x3, and both are applied together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with the same id that setVariable uses.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setItemDecorations(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecorations) {
        this.mItemDecorations = ItemDecorations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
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
        // Values are read after the flags are cleared; a setter running now stores its value and
        // sets its bit again, so at worst the next pass applies the same value a second time.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecorations = mItemDecorations;
        // Example: flags 0x1 from setAdapter give 0x1 & 0x5 = 0x1, so the adapter is set, while
        // 0x1 & 0x6 = 0 leaves the decorations untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView0.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView0, mOldItemDecorations, itemDecorations);
        }
        // The field is updated only after the adapter call, so that call still receives the
        // previous decoration as its old value.
        if ((dirtyFlags & 0x6L) != 0) {
                mOldItemDecorations = itemDecorations;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecorations
        flag 2 (0x4L): null
    flag mapping end*/
}
