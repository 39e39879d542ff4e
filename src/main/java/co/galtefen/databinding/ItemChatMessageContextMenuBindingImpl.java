/*
 * Renders a context-menu row by copying the text of the bound MenuItem into the single
 * AbsTextView, which is also the layout root. setItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings reads item.text when 0x1 or the full-refresh bit 0x2 is set and hands
 * that text to BindingAdapters.setText.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatMessageContextMenuBindingImpl extends ItemChatMessageContextMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;

    public ItemChatMessageContextMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed, because the root in slot 0 is itself the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatMessageContextMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 174 is the same id setItem passes to notifyPropertyChanged; any other id leaves the
        // state unchanged and returns false.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.presentation.dialog.ChatContextMenu.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.presentation.dialog.ChatContextMenu.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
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
        co.galtefen.alsma.presentation.dialog.ChatContextMenu.MenuItem item = mItem;
        co.galtefen.alsma.presentation.resources.SR textGetItemTextItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves textGetItemTextItem null, so the adapter receives null
                // instead of this method throwing.
                if (item != null) {
                    // read item.text
                    textGetItemTextItem = item.text;
                }
        }
        // Uses the same 0x3 mask as above: either a new item (0x1) or a full refresh (0x2)
        // rewrites the text. For example, flags of 0x2 from invalidateAll alone still reach this
        // call.
        if ((dirtyFlags & 0x3L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView0, textGetItemTextItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
