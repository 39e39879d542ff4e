/*
 * Binds a layout made of a root LinearLayout, a plain View and a RecyclerView to three
 * RecyclerView values kept in the base binding: an adapter, a layout manager and an item
 * decoration. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the changed values onto the
 * RecyclerView, while bit 0x8 stands for a full refresh that also applies the two fixed
 * backgrounds. The decoration applied last time is kept between passes, so each decoration update
 * gets both the old and the new value.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSelectDataLanguageBindingImpl extends DialogSelectDataLanguageBinding  {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags and not by
     * view id.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // old state
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldItemDecoration;
    /**
     * Bits of pending work: 0x1 is the adapter, 0x2 the layout manager, 0x4 the item decoration
     * and 0x8 a full refresh. The field starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public DialogSelectDataLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots: 0 is the LinearLayout, 1 the View and 2 the
        // RecyclerView. The private constructor unpacks them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSelectDataLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is needed only while mapping, so it is cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x8, so every branch of executeBindings runs once,
        // including the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask executeBindings tests
                // and makes single-field bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // The lock keeps this OR from racing with executeBindings reading and clearing the
            // flags. The field itself is written before the lock is taken.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id that setVariable accepts for the adapter, then queues
        // the pass that applies it.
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
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks a new pending bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration oldItemDecoration = null;
        // 0xc is the decoration bit or the full bit. The previous decoration is read only when
        // decorations are about to be reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            // read oldItemDecoration
            oldItemDecoration = mOldItemDecoration;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setViewBackground(this.mboundView0, co.galtefen.alsma.presentation.resources.CR.colorPrimary);
            co.galtefen.alsma.presentation.other.BindingAdapters.setViewBackground(this.mboundView1, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // 0x9 is the adapter bit or the full bit. For example, after only setAdapter the flags are
        // 0x1: 0x1 & 0x9 is nonzero, so the adapter is set, while 0x1 & 0xa is zero, so the layout
        // manager is left alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives the decoration from the previous pass, which is null on the first pass,
            // together with the current one.
            co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.mboundView2, oldItemDecoration, itemDecoration);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Recorded only after the call, so the next pass hands this decoration over as the old
            // one.
            this.mOldItemDecoration = itemDecoration;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so no observable field is tracked and
        // no field change ever triggers a rebind.
        return false;
    }
}
