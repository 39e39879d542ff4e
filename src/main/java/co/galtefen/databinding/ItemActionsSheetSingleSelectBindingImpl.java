/*
 * Binds one single-select row, an AbsTextView, to a SingleSelectItemViewModel. The text, a
 * background state list and a text color list are all read from the view model, the last two using
 * the root view's context. setViewModel and invalidateAll set bits in a shared dirty mask and
 * request a rebind. executeBindings snapshots and clears the mask, and any set bit inside 0x3
 * reapplies all three properties together. The mask starts as all ones, so construction leads to a
 * full first pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.dialog.action_sheet.SingleSelectBottomSheet;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ItemActionsSheetSingleSelectBindingImpl extends ItemActionsSheetSingleSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemActionsSheetSingleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot; the root AbsTextView becomes bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemActionsSheetSingleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AbsTextView) bindings[0]
            );
        // views
        this.itemTextView.setTag(null);
        // Attaching the binding to the root comes before invalidateAll, so the first pass runs
        // against a fully wired view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Assigning it drops any 0x1 bit, which is
                // harmless because both bits fall in the single 0x3 mask.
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
        // Only id 108 is accepted, the same id that setViewModel announces. Other ids return false
        // and leave the row unchanged.
        if (108 == variableId) {
            setViewModel((SingleSelectBottomSheet.SingleSelectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SingleSelectBottomSheet.SingleSelectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a changed view model; notifyPropertyChanged then tells listeners about
            // id 108 before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock, so a bit set by a concurrent setter is
            // either applied in this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        android.content.res.ColorStateList viewModelGetFontColorViewInt = null;
        android.graphics.drawable.StateListDrawable viewModelGetBgViewInt = null;
        co.galtefen.alsma.presentation.dialog.action_sheet.SingleSelectBottomSheet.SingleSelectItemViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so a view model change and a full invalidation do identical
        // work. For example, flags 0x1 give 0x1 & 0x3 = 1, and all three values are read again.
        // getBg and getFontColor run on every such pass; their results are not cached here.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.getBg(context)
                        viewModelGetBgViewInt = viewModel.getBg(getRoot().getContext());
                        // read viewModel.getFontColor(context)
                        viewModelGetFontColorViewInt = viewModel.getFontColor(getRoot().getContext());
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, viewModelText);
            // The background goes through the shared BindingAdapters helper, while the color list
            // is set directly on the view.
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.itemTextView, viewModelGetBgViewInt);
            this.itemTextView.setTextColor(viewModelGetFontColorViewInt);
        }
    }
}
