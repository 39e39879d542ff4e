/*
 * Binds the form title stub and sizes its relative layout from the isNotAtView flag.
 * setIsNotAtView stores the flag, sets bit 0, announces the change and requests a rebind.
 * executeBindings then picks a top padding and a height from dimension resources and applies both
 * through the app's binding adapters. Because the constructor calls invalidateAll, the first pass
 * applies the sizes even if the flag is never set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StubFormTitleBindingImpl extends StubFormTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Child ids fill slots 1 to 3. Slot 0 is the root, for an array size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.image, 1);
        sViewsWithIds.put(co.galtefen.R.id.mandatory, 2);
        sViewsWithIds.put(co.galtefen.R.id.title, 3);
    }

    public StubFormTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StubFormTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.AbsImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.StyleableRelativeLayout) bindings[0]
            );
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is rebind-all and replaces any pending bits.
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
        if (25 == variableId) {
            // Casts to Boolean and unboxes it, so a null value for id 25 throws
            // NullPointerException.
            setIsNotAtView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNotAtView(boolean IsNotAtView) {
        this.mIsNotAtView = IsNotAtView;
        synchronized(this) {
            // Bit 0 marks the flag as dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        boolean isNotAtView = mIsNotAtView;
        // The zero defaults stay only when neither bit in 0x3 is set, and in that case the
        // adapters below are not called.
        float titleLayoutLayoutHeight = 0f;
        float titleLayoutPaddingTop = 0f;

        // 0x3 covers bit 0 (the flag) and bit 1 (rebind-all), so either one recomputes both sizes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (isNotAtView) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }

            // A true flag selects the edit top padding and a false one the default top padding.
            // getDimension returns pixels as a float.
            titleLayoutPaddingTop = this.titleLayout.getResources().getDimension((isNotAtView) ? (co.galtefen.R.dimen.form_layout_at_edit_top_padding) : (co.galtefen.R.dimen.form_layout_default_top_padding));
            // -2 is wrap_content
            titleLayoutLayoutHeight = ((isNotAtView) ? (this.titleLayout.getResources().getDimension(co.galtefen.R.dimen.form_view_edit_title_height)) : (-2.0f));
        }
        // Same mask as above, so the height and the padding are applied together, height first.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with the flag false the height is -2.0 (wrap content) and the padding is
            // the default one. With the flag true the height is form_view_edit_title_height and
            // the padding is the edit one.
            co.galtefen.alsma.presentation.other.BindingAdapters.setHeight(this.titleLayout, titleLayoutLayoutHeight);
            co.galtefen.alsma.presentation.other.BindingAdapters.setPaddingTop(this.titleLayout, titleLayoutPaddingTop);
        }
    }
    // dirty flags: bit 0 isNotAtView, bit 1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
