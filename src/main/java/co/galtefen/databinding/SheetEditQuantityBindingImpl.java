/*
 * Shows an error message under the quantity editor and fills in fixed labels for the cancel and
 * done buttons. setErrorText stores the text and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings copies and clears the bits. On 0x2 it sets the two labels; on either bit it
 * writes the error text and shows the error view only when that text is non-empty. There are no
 * observed fields, so field-change callbacks do nothing.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SheetEditQuantityBindingImpl extends SheetEditQuantityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expressions and are found by id. The numbers are their slots
        // in the bindings array, after slots 0–3, which hold the root, errorText, cancel and done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.content, 4);
        sViewsWithIds.put(co.galtefen.R.id.minus, 5);
        sViewsWithIds.put(co.galtefen.R.id.quantity_text, 6);
        sViewsWithIds.put(co.galtefen.R.id.plus, 7);
        sViewsWithIds.put(co.galtefen.R.id.separator, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SheetEditQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the 4 views that take part in bindings plus the 5 mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SheetEditQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; the only variable is a plain String.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.errorText.setTag(null);
        // Holds the root RelativeLayout so its binding tag can be cleared as well.
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Mask 0x3 also contains it, so a full refresh
                // re-applies the error text as well as the labels.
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
        // Only variable id 142 is accepted; any other id returns false.
        if (142 == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every field change returns
        // false.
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
        java.lang.String errorText = mErrorText;
        boolean errorTextIsEmpty = false;
        int errorTextIsEmptyViewINVISIBLEViewVISIBLE = 0;

        // Runs when the error text changed (0x1) or on a full refresh (0x2). TextUtils.isEmpty
        // treats null and "" the same, so both produce INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read errorText.isEmpty()
                errorTextIsEmpty = android.text.TextUtils.isEmpty(errorText);
            if((dirtyFlags & 0x3L) != 0) {
                if(errorTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read errorTextIsEmpty ? View.INVISIBLE : View.VISIBLE
                errorTextIsEmptyViewINVISIBLEViewVISIBLE = ((errorTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The labels are constants, so they are set only on a full refresh. After a lone
        // setErrorText the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.cancel, co.galtefen.alsma.presentation.resources.SR.cancel_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.done, co.galtefen.alsma.presentation.resources.SR.done_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorText);
            // INVISIBLE keeps the view's space, so the sheet's layout does not shift when an error
            // appears or clears.
            this.errorText.setVisibility(errorTextIsEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorText
        flag 1 (0x2L): null
        flag 2 (0x4L): errorText.isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): errorText.isEmpty() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
