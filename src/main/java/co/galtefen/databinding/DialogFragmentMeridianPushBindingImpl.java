/*
 * Implements the dialog_fragment_meridian_push binding by copying a MeridianPushDialogViewModel
 * into four views. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then takes and clears those bits under the lock and writes only the views whose
 * inputs changed. The model's hasOpen result chooses both the open view's visibility and the text
 * shown on the close view, and its title fills titleText. The open view's own text is written only
 * on a full pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

public class DialogFragmentMeridianPushBindingImpl extends DialogFragmentMeridianPushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buttons_container has an id but no expression, so the id map places it at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.buttons_container, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentMeridianPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the title at 1, open at 2, close at 3 and the container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMeridianPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.close.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.open.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full pass; the model block tests mask 0x3, so a full pass also
                // rereads the model.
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
        // 108 is the same id that setViewModel announces; any other id returns false, telling the
        // caller the value was not taken.
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners of this binding hear about id 108 before the views are refreshed.
        notifyPropertyChanged(108);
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
        int viewModelHasOpenViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        SR viewModelHasOpenCloseTextOkBtnText = null;
        boolean viewModelHasOpen = false;
        co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel viewModel = mViewModel;

        // Runs when the model changed or a full pass is pending; with a null model, hasOpen stays
        // false and the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasOpen()
                    viewModelHasOpen = viewModel.hasOpen();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasOpen) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.hasOpen() ? View.VISIBLE : View.GONE
                viewModelHasOpenViewVISIBLEViewGONE = ((viewModelHasOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasOpen() ? SR.close_text : SR.ok_btn_text
                viewModelHasOpenCloseTextOkBtnText = ((viewModelHasOpen) ? (SR.close_text) : (SR.ok_btn_text));
        }
        // Example: hasOpen true makes open VISIBLE and sets close to SR.close_text; false, or a
        // null model, makes open GONE and sets close to SR.ok_btn_text.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.close, viewModelHasOpenCloseTextOkBtnText);
            this.open.setVisibility(viewModelHasOpenViewVISIBLEViewGONE);
            // The title goes through the AndroidX TextViewBindingAdapter rather than the project's
            // BindingAdapters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The open label never depends on the model, so only a full pass (bit 0x2) writes it, and
        // a model change alone leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setText(this.open, SR.open_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of viewModel.hasOpen()
    flag mapping end*/
}
