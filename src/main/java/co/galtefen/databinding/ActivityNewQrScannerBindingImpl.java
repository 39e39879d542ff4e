/*
 * Concrete binding for activity_new_qr_scanner. The three setters store a value, set a dirty bit
 * and request a rebind, and executeBindings later copies only the dirty values into the views. The
 * bits are 0x1 for the auto-validate flag, 0x2 for the error, 0x4 for the auto-validate text and
 * 0x8 for a full rebind. Each view update is guarded by a mask of its own input bit plus 0x8.
 * mDirtyFlags is only read and written under the instance lock, so a setter's bit cannot be lost
 * between a rebind's read and its clear.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewQrScannerBindingImpl extends ActivityNewQrScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 10 are views found only by id,
        // while slots 0 to 4 are the tagged views that take part in binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.zxing_barcode_scanner, 5);
        sViewsWithIds.put(co.galtefen.R.id.top_container, 6);
        sViewsWithIds.put(co.galtefen.R.id.auto_validate_switch, 7);
        sViewsWithIds.put(co.galtefen.R.id.close, 8);
        sViewsWithIds.put(co.galtefen.R.id.content_container, 9);
        sViewsWithIds.put(co.galtefen.R.id.guideline8, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public ActivityNewQrScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an 11-slot array, one slot for each view the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewQrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: none of the bound values is an observable object, so onFieldChange
        // never has anything to track.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[5]
            );
        // The tagged views have their tags reset to null once mapped, so getTag on them returns
        // null afterwards.
        this.autoValidateContainer.setTag(null);
        this.errorText.setTag(null);
        this.infoText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests the first pass with only the full-rebind bit set. That pass writes every
        // guarded block, including the fixed info text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them: the field starts as all ones, and 0x8
                // alone is enough because every mask below includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id; each setter sends the same id to notifyPropertyChanged. An
     * unknown id returns false, so the caller learns the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setHasAutoValidateOption((boolean) variable);
        }
        else if (268 == variableId) {
            setError((java.lang.String) variable);
        }
        else if (250 == variableId) {
            setAutoValidateText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify property listeners, then schedule a rebind. The views change only when
     * executeBindings runs.
     */
    public void setHasAutoValidateOption(boolean HasAutoValidateOption) {
        this.mHasAutoValidateOption = HasAutoValidateOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    public void setAutoValidateText(@Nullable java.lang.String AutoValidateText) {
        this.mAutoValidateText = AutoValidateText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called while the views are
        // being updated sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are taken. A value changed in between is applied now and
        // again on the pass its own setter requested.
        boolean hasAutoValidateOption = mHasAutoValidateOption;
        java.lang.String error = mError;
        java.lang.String autoValidateText = mAutoValidateText;
        int hasAutoValidateOptionViewVISIBLEViewGONE = 0;
        boolean postprocessBindStringEmptyErrorError = false;
        int postprocessBindStringEmptyErrorErrorViewVISIBLEViewGONE = 0;

        // 0x9 means the flag bit or a full rebind. For example, after only setError, dirtyFlags is
        // 0x2, and 0x2 & 0x9 is 0, so the container's visibility is left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                if ((dirtyFlags & 0x9L) != 0) {
                    if(hasAutoValidateOption) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read hasAutoValidateOption ? View.VISIBLE : View.GONE
                    hasAutoValidateOptionViewVISIBLEViewGONE = ((hasAutoValidateOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa means the error bit or a full rebind. A null or empty error gives GONE and any other
        // string gives VISIBLE. For example, "" hides errorText while " " shows it, because
        // isEmpty does not trim.
        if ((dirtyFlags & 0xaL) != 0) {



                // read !TextUtils.isEmpty(error)
                postprocessBindStringEmptyErrorError = !android.text.TextUtils.isEmpty(error);
            if((dirtyFlags & 0xaL) != 0) {
                if(postprocessBindStringEmptyErrorError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (!TextUtils.isEmpty(error)) ? View.VISIBLE : View.GONE
                postprocessBindStringEmptyErrorErrorViewVISIBLEViewGONE = ((postprocessBindStringEmptyErrorError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means the text bit or a full rebind; mboundView2 is the view in slot 2.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, autoValidateText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.autoValidateContainer.setVisibility(hasAutoValidateOptionViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x8, so the info text is written on a full rebind and never
        // because of the three setters.
        if ((dirtyFlags & 0x8L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.infoText, co.galtefen.alsma.presentation.resources.SR.hold_down_to_scan);
        }
        // The text is written even when the view is hidden, so errorText always holds the current
        // error value.
        if ((dirtyFlags & 0xaL) != 0) {

            this.errorText.setVisibility(postprocessBindStringEmptyErrorErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, error);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
