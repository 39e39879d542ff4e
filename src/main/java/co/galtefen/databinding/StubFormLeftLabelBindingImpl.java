/*
 * Maps the left-label form stub into its typed view fields and binds no values. setVariable
 * accepts any id and executeBindings only clears the dirty flags. The static id table tells the
 * mapper which array slot each child view with an id goes into.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StubFormLeftLabelBindingImpl extends StubFormLeftLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are assigned by id to the title image, the mandatory marker and the title.
        // Slot 0 is the root, which gives the array size of 4 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.left_label_title_image, 1);
        sViewsWithIds.put(co.galtefen.R.id.mandatory_left_label, 2);
        sViewsWithIds.put(co.galtefen.R.id.left_label_title, 3);
    }

    public StubFormLeftLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StubFormLeftLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 0 (the root) is the layout, 3 the title, 1
        // the image and 2 the mandatory marker.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[0]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.AbsImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        this.leftLabelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and marks a full rebind.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id, even though no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after a pass. No view is
            // changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 0 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
