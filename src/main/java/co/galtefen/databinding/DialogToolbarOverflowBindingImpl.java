/*
 * Concrete binding for a FrameLayout that wraps a single RecyclerView, driven by the adapter,
 * layout manager and item decoration fields of DialogToolbarOverflowBinding. Setters store a
 * value, set its dirty bit and request a rebind. executeBindings consumes the bits and updates
 * only the RecyclerView properties whose own bit, or the full-refresh bit 0x8, is set. The last
 * applied decoration is kept in mOldItemDecoration so the next decoration update can receive it.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogToolbarOverflowBindingImpl extends DialogToolbarOverflowBinding  {

    /**
     * With no included layouts and no id table, views are mapped only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // old state
    private RecyclerView.ItemDecoration mOldItemDecoration;
    /**
     * Bits 0x1, 0x2 and 0x4 mark the adapter, layout manager and decoration as changed, and 0x8
     * marks a full refresh. The initial -1 is overwritten with 0x8 by the constructor.
     */
    private long mDirtyFlags = -1L;
    public DialogToolbarOverflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the FrameLayout root and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogToolbarOverflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a full first pass so the RecyclerView receives all three values, even if they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask executeBindings tests, so replacing the flags
                // loses no pending field change.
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
        // Ids 20, 144 and 57 are the ones the three setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (20 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (144 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (57 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        // The flags are changed under the lock because executeBindings reads and zeroes them under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it at once lets a setter called mid-pass schedule
            // another pass rather than being absorbed into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerView.ItemDecoration oldItemDecoration = null;
        // The old decoration is needed only when decorations are reapplied, that is, when bit 0x4
        // or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
            // read oldItemDecoration
            oldItemDecoration = mOldItemDecoration;
        }
        // For example, after only setLayoutManager the flags are 0x2: 0x2 & 0x9 is zero, so the
        // adapter is untouched, and 0x2 & 0xa is nonzero, so the layout manager is set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Gets the decoration recorded by the previous pass, null the first time, together
            // with the current one.
            co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView1, oldItemDecoration, itemDecoration);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Stored after the update so that the next pass treats it as the old decoration.
            this.mOldItemDecoration = itemDecoration;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since zero was passed as the local field count, so
        // this never asks for a rebind.
        return false;
    }
}
