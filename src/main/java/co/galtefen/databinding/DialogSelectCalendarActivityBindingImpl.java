/*
 * Implements the dialog_select_calendar_activity binding by forwarding an adapter, a layout
 * manager and an item decoration to the layout's RecyclerView. Each setter stores its value, sets
 * its own dirty bit, notifies listeners and requests a rebind. executeBindings takes and clears
 * the bits under the lock and applies only the values whose own bit, or the full-pass bit 0x8, is
 * set. The previously applied decoration is kept so that the next pass can hand both old and new
 * to the decoration helper.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSelectCalendarActivityBindingImpl extends DialogSelectCalendarActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Holds the decoration applied in the last pass and is null before the first one; it is passed
     * alongside the new value to RecyclerViewBindingAdapter.setItemDecorations.
     */
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldItemDecoration;

    public DialogSelectCalendarActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogSelectCalendarActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit, and every apply mask includes it, so all three values
                // are pushed after an invalidation.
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
        boolean variableSet = true;
        // Ids 20, 144 and 57 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false.
        if (20 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (144 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (57 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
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
            // Bit assignments: adapter 0x1, layout manager 0x2, item decoration 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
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
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // Mask 0x9 combines the adapter bit with the full-pass bit. For example, setAdapter alone
        // leaves flags at 0x1, which fails masks 0xc and 0xa, so only this block runs.
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView1.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The old decoration is passed first, then the new one; mOldItemDecoration is
                // updated only at the end of the method.
                co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView1, mOldItemDecoration, itemDecoration);
        }
        // Mask 0xa combines the layout-manager bit with the full-pass bit.
        if ((dirtyFlags & 0xaL) != 0) {

                this.mboundView1.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Recording the applied decoration last means the next pass sees it as the old value;
            // after invalidateAll it is rewritten even if unchanged.
            mOldItemDecoration = itemDecoration;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): itemDecoration
        flag 3 (0x8L): null
    flag mapping end*/
}
