/*
 * Shows an AlsmaActivity as one overflow menu row. The icon name goes to the image view and the
 * symbolic name to the text view, whose drawable is tinted with a fixed color. setItem stores the
 * activity, sets bit 0x1 and requests a rebind, and executeBindings takes and clears the flags and
 * updates the views for the bits that are set. Nothing is observed, so a change inside the
 * activity appears only after setItem or invalidateAll.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemMosaicMenuOverflowItemBindingImpl extends ItemMosaicMenuOverflowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public ItemMosaicMenuOverflowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMosaicMenuOverflowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit and is part of mask 0x3, so the next pass applies
                // the icon, the name and the tint.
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
        // Only the id that setItem passes to notifyPropertyChanged is accepted; any other id
        // returns false.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.models.view.AlsmaActivity item = mItem;
        java.lang.String itemIconSn = null;
        java.lang.String itemSymbolicName = null;

        // Mask 0x3 means item or invalidate. With a null item both strings stay null and are still
        // passed on to setSublineIcon and setTextSymbolic.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.symbolicName
                    itemSymbolicName = item.getSymbolicName();
                    // read item.iconSn
                    itemIconSn = item.getIconSn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setSublineIcon(this.mboundView1, itemIconSn);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextSymbolic(this.mboundView2, itemSymbolicName);
        }
        // The tint comes from R.color.colorSynergy through the view's resources. It is applied
        // only on the invalidate bit, since it does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setDrawableTint(this.mboundView2, getColorFromResource(mboundView2, R.color.colorSynergy));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
