/*
 * Concrete binding for the person header layout, which has no variables or expressions: it locates
 * eight child views by id and hands them to the base class. The constructor fills a nine-slot
 * array, casts each slot to its view type and calls invalidateAll. After that, executeBindings
 * only clears the single dirty bit, so hasPendingBindings reports true only until that first pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.StyleableConstraintLayout;

public class FormViewPersonHeaderBindingImpl extends FormViewPersonHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.online_indicator, 2);
        sViewsWithIds.put(R.id.bold_line, 3);
        sViewsWithIds.put(R.id.sub_line, 4);
        sViewsWithIds.put(R.id.activities_border, 5);
        sViewsWithIds.put(R.id.chat_activity, 6);
        sViewsWithIds.put(R.id.sub_separator, 7);
        sViewsWithIds.put(R.id.actiivty, 8);
    }
    // views
    @NonNull
    private final StyleableConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormViewPersonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FormViewPersonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order, not slot order: slot 8 becomes actiivty and
        // slot 1 becomes userImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (StyleableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track, only the initial pass.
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
        // Returns true for any id and stores nothing, since there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bit is the whole pass; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
