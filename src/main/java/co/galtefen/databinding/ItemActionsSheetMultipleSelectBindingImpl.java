/*
 * Binds one multiple-select row, a single CheckBox, to a MultipleSelectItemViewModel. The
 * checkbox's text and checked state come from the view model, and a fixed tint is also applied.
 * setViewModel and invalidateAll set bits in a shared dirty mask and request a rebind.
 * executeBindings then snapshots and clears that mask and pushes only the parts whose bits are
 * set. The mask starts as all ones, so the first pass after construction applies everything.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.presentation.resources.CR;

public class ItemActionsSheetMultipleSelectBindingImpl extends ItemActionsSheetMultipleSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemActionsSheetMultipleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot; the root view is the CheckBox and lands in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemActionsSheetMultipleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        // views
        this.itemCheckbox.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone already selects every block in
                // executeBindings, so dropping a pending 0x1 bit loses nothing.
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
        // Only id 108 is handled, the same id that setViewModel announces. Any other id returns
        // false and stores nothing.
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.dialog.action_sheet.MultipleSelectBottomSheet.MultipleSelectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.dialog.action_sheet.MultipleSelectBottomSheet.MultipleSelectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records only that the view model changed, so the next pass refreshes text
            // and checked state but skips the tint.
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
            // The mask is snapshotted and cleared under the lock. A setter running concurrently
            // either sets its bit before the snapshot and is applied now, or after it and stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        boolean viewModelSelected = false;
        co.galtefen.alsma.presentation.dialog.action_sheet.MultipleSelectBottomSheet.MultipleSelectItemViewModel viewModel = mViewModel;

        // Mask 0x3 matches a view model change or a full invalidation. With a null view model,
        // null text and false are kept and pushed.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.selected
                        viewModelSelected = viewModel.isSelected();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCheckbox, viewModelText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCheckbox, viewModelSelected);
        }
        // Only bit 0x2 passes here. For example, flags 0x1 after setViewModel give 0x1 & 0x2 = 0,
        // so the tint built from CR.white and CR.accent is reapplied only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintCheckBox(this.itemCheckbox, CR.white, CR.accent);
        }
    }
}
