/*
 * Updates the "all networks" filter row's single text view from the item and checked values. Each
 * setter marks its own dirty bit and requests a rebind. executeBindings then applies only the
 * parts whose bits are set: the fixed label on a full refresh, the all-caps state when the item or
 * a full refresh changes, and the checked state when it changes or on a full refresh.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter;

public class ItemChatFilterNetworkAllBindingImpl extends ItemChatFilterNetworkAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 means the item changed, 0x2 means checked changed, 0x4 means a full refresh; it is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemChatFilterNetworkAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the root, which becomes text1 at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatFilterNetworkAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, which passes every mask in
                // executeBindings.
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
        boolean variableSet = true;
        // Unknown ids return false; a null for the checked id fails on unboxing.
        if (174 == variableId) {
            setItem((ChatNetworkFilterParameter) variable);
        }
        else if (235 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChatNetworkFilterParameter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so setters that run during this pass
        // are queued for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter item = mItem;
        boolean checked = mChecked;
        boolean itemNotNull = false;

        // 0x5 means the item changed or a full refresh; only whether an item is null is used,
        // never its contents.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item != null
                itemNotNull = (item) != (null);
        }
        // The label comes from SR.all_streams and is set only on a full refresh, because nothing
        // here changes it.
        if ((dirtyFlags & 0x4L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.text1, co.galtefen.alsma.presentation.resources.SR.all_streams);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setAllCaps exists on TextView only from API level 14, so older builds skip it.
            if(getBuildSdkInt() >= 14) {
                // Example: setting a non-null item gives caps on, and setting null gives caps off.
                this.text1.setAllCaps(itemNotNull);
            }
        }
        // 0x6 means checked changed or a full refresh; a change to the item alone (0x1) leaves the
        // checked state as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.text1.setChecked(checked);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind here.
        return false;
    }
}
