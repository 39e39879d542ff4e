/*
 * Binds a single text view that serves as the dropdown row root to a content-type item and a
 * checked flag. Each setter stores its value, sets a bit in mDirtyFlags (0x1 item, 0x2 checked,
 * 0x4 full rebind) and requests a rebind. executeBindings copies the mask, clears it and then
 * applies the text, start icon, checked state and colors according to those bits.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.CR;

public class ItemDropdownMenuBindingImpl extends ItemDropdownMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so mapBindings finds just the root view in slot 0 of a one-slot array.
        sViewsWithIds = null;
    }
    /**
     * The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;

    public ItemDropdownMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDropdownMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask in executeBindings, so this single bit refreshes
                // everything.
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
        // The ids 174 and 235 match the ones setItem and setChecked notify; any other id returns
        // false.
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ContentType) variable);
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
    public void setItem(@Nullable co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ContentType Item) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Icon 0 and null text remain when item is null; both are still passed to the view on the
        // next pass.
        int itemIconRes = 0;
        co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ContentType item = mItem;
        java.lang.CharSequence itemText = null;
        boolean checked = mChecked;

        // 0x5 means item changed or full rebind; checked alone does not re-read the item.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemIconRes = item.getIconRes();
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
            // The icon is drawn at the item_dialog_content_type_image_size dimension, read from
            // the view's own resources.
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setDrawableStart(this.mboundView0, itemIconRes, this.mboundView0.getResources().getDimension(R.dimen.item_dialog_content_type_image_size));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means checked changed or full rebind.
            this.mboundView0.setChecked(checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Colors are fixed, so they are applied only on a full rebind.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintWithChecked(this.mboundView0, CR.item_dropdown_text_color, CR.colorPrimary);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.mboundView0, CR.item_dropdown_text_color, CR.colorPrimary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
