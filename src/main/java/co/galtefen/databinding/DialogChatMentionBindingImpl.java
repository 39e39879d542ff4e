/*
 * Applies an adapter, a layout manager and a decoration to the mention list, whose root is a
 * MaxHeightFrameLayout. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits and updates only what changed, with bit 0x8 forcing
 * all three. Here the layout manager is set before the decoration, and mOldDecoration carries the
 * previously applied decoration into the next pass.
 */
package co.galtefen.databinding;

import android.view.View;

import co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter;

public class DialogChatMentionBindingImpl extends DialogChatMentionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views, so mapBindings fills just two slots: the root at 0
        // and list at 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final co.galtefen.alsma.presentation.view.MaxHeightFrameLayout mboundView0;
    /**
     * Decoration from the previous pass. It is given to setItemDecorations together with the new
     * one and is overwritten only afterwards.
     */
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldDecoration;

    public DialogChatMentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogChatMentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (co.galtefen.alsma.presentation.view.MaxHeightFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, replacing the all-ones initial flags, so the first pass applies all
        // three values even when they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (169 == variableId) {
            setDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (20 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (144 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and sets a distinct bit (decoration 0x1, adapter 0x2, layout
     * manager 0x4). It then notifies listeners with the id that setVariable matches and requests a
     * rebind.
     */
    public void setDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration Decoration) {
        this.mDecoration = Decoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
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
        // Reading and clearing under the lock keeps a concurrent setter's bit from being lost; it
        // lands in this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration decoration = mDecoration;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // Example: setDecoration and setLayoutManager together give 0x5. 0x5 & 0xa is 0, so the
        // adapter is left alone, while 0x5 & 0xc and 0x5 & 0x9 both apply.
        if ((dirtyFlags & 0xaL) != 0) {
                list.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                list.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                RecyclerViewBindingAdapter.setItemDecorations(list, mOldDecoration, decoration);
        }
        // Remembered after setItemDecorations, so the next change receives this one as the old
        // decoration.
        if ((dirtyFlags & 0x9L) != 0) {

                mOldDecoration = decoration;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): decoration
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): null
    flag mapping end*/
}
