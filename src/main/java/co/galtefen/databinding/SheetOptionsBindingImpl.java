/*
 * Binds a vertical options sheet made of a root LinearLayout, three text views that receive fixed
 * strings, and three LinearLayout rows passed to the parent class by id. The constructor maps the
 * inflated tree into a seven-slot array, clears the view tags and marks everything dirty.
 * executeBindings then writes the three strings when the single dirty flag is set. There are no
 * bindable variables or observed fields, so after the first pass only invalidateAll sets the flag
 * again.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class SheetOptionsBindingImpl extends SheetOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 6 of the bindings array are filled with the views found by these ids; slots 0
        // to 3 are read in the constructor as the root and the three text views.
        sViewsWithIds.put(R.id.move_to_sg, 4);
        sViewsWithIds.put(R.id.remove_from_order, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.DefaultFontTextView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.DefaultFontTextView mboundView2;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.DefaultFontTextView mboundView3;

    public SheetOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6, one past the highest index
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SheetOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and hands over the id-mapped rows in the order 6, 4, 5 (cancel,
        // move_to_sg, remove_from_order); each cast must line up with the parent constructor's
        // parameter order, not with the index order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first binding pass write all three strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag this layout has, as the mapping at the end of the class shows.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a rebind requested while the views
        // are written below is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is non-zero and all
        // three texts are set; a later pass with flags 0 rewrites nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView1, co.galtefen.alsma.presentation.resources.SR.move_to_shipping_group);
                co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView2, co.galtefen.alsma.presentation.resources.SR.remove_from_order);
                co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView3, co.galtefen.alsma.presentation.resources.SR.cancel_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
