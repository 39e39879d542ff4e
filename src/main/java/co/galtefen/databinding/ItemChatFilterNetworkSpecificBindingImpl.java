/*
 * Shows one network filter entry in its single text view. The item's name becomes the text, and
 * whether an item is present sets all-caps. The checked value drives the view's checked state.
 * Setters set bits in mDirtyFlags and request a rebind, and executeBindings later applies only the
 * groups whose bits are set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter;

public class ItemChatFilterNetworkSpecificBindingImpl extends ItemChatFilterNetworkSpecificBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 means the item changed, 0x2 means checked changed, 0x4 means a full refresh; every
     * access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemChatFilterNetworkSpecificBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps only the root, which is text1 at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatFilterNetworkSpecificBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Overwrites the flags with the full-refresh bit, which satisfies both the 0x5 and
                // 0x6 masks.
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
        // Unknown ids return false; a null for the checked id fails on unboxing to boolean.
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
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter item = mItem;
        boolean checked = mChecked;
        boolean itemNotNull = false;

        // Example: with a null item, the name stays null, so the text is cleared and caps are off;
        // an item named with mixed case shows in caps.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                // read item != null
                itemNotNull = (item) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemName);
            // setAllCaps needs API level 14, so the call is skipped below it.
            if(getBuildSdkInt() >= 14) {
                this.text1.setAllCaps(itemNotNull);
            }
        }
        // Runs when checked changed or on a full refresh; an item-only change (0x1) leaves the
        // checked state untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.text1.setChecked(checked);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
