/*
 * Drives the filter list row from a FilterListViewModel. The title shows the parent FilterItem's
 * name. filterItems hides while collapsed, and filtersText shows the selected names only while
 * collapsed and non-empty. The view in slot 4 hides for the last row. Setting the model marks bit
 * 0x2, invalidateAll marks 0x4, and a change on the observed parent FilterItem marks 0x1.
 * executeBindings decodes these bits, adds derived bits for the collapsed, last and empty cases,
 * and applies only the view properties each bit covers.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemFilterListBindingImpl extends ItemFilterListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The collapse views are found by id into slots 5 and 6; slots 0 to 4 have their tags
        // cleared in the constructor, giving seven slots in all.
        sViewsWithIds.put(R.id.collapse_container, 5);
        sViewsWithIds.put(R.id.collapse, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public ItemFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which executeBindings registers on the view model's parent
        // FilterItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.filterItems.setTag(null);
        this.filtersText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind: with it set, every branch guarded by 0x6 or 0x7
                // runs.
                mDirtyFlags = 0x4L;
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
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 brings in the visibility, summary text and title updates;
            // notifyPropertyChanged reports id 108, the same id that setVariable maps to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the registered parent FilterItem, is observed; other slots
                // report no change.
                return onChangeViewModelFilterItemParent((co.galtefen.alsma.data.model.filter.FilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterItemParent(co.galtefen.alsma.data.model.filter.FilterItem object, int fieldId) {
        // fieldId 0 sets bit 0x1 so that the parent's name is re-read; returning true lets the
        // base class schedule the rebind, while any other fieldId leaves the title as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so changes that arrive mid-pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: not collapsed, not last and no names, so
        // filterItems and the slot 4 view stay visible and filtersText is hidden.
        boolean viewModelIsCollapsed = false;
        java.lang.String viewModelSelectedNames = null;
        co.galtefen.alsma.data.model.filter.FilterItem viewModelFilterItemParent = null;
        java.lang.String viewModelFilterItemParentName = null;
        co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterListViewModel viewModel = mViewModel;
        boolean viewModelIsLast = false;
        boolean viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmpty = false;
        int viewModelIsLastViewGONEViewVISIBLE = 0;
        int viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsCollapsedViewGONEViewVISIBLE = 0;
        int viewModelIsCollapsedViewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLEViewGONE = 0;

        // Bit 0x1 alone (parent changed) skips the model reads guarded by 0x6 and only refreshes
        // the parent registration and the title.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCollapsed
                    viewModelIsCollapsed = viewModel.isCollapsed();
                    // read viewModel.selectedNames
                    viewModelSelectedNames = viewModel.getSelectedNames();
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // The derived bits record the branch taken: 0x10 and 0x40 when collapsed, 0x8
                    // and 0x20 when expanded; only 0x40 is tested later, to decide whether the
                    // emptiness of selectedNames is computed.
                    if(viewModelIsCollapsed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x100 marks the last row and 0x80 any other; the visibility itself comes
                    // from the ternary below.
                    if(viewModelIsLast) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isCollapsed ? View.GONE : View.VISIBLE
                viewModelIsCollapsedViewGONEViewVISIBLE = ((viewModelIsCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isLast ? View.GONE : View.VISIBLE
                viewModelIsLastViewGONEViewVISIBLE = ((viewModelIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


                if (viewModel != null) {
                    // read viewModel.filterItemParent
                    viewModelFilterItemParent = viewModel.getFilterItemParent();
                }
                // Re-registers local field 0 on the current parent, or clears it when the parent
                // or model is null, so a replaced parent's changes no longer reach onFieldChange.
                updateRegistration(0, viewModelFilterItemParent);


                if (viewModelFilterItemParent != null) {
                    // read viewModel.filterItemParent.name
                    viewModelFilterItemParentName = viewModelFilterItemParent.getName();
                }
        }
        // only evaluated while the view model is collapsed
        if ((dirtyFlags & 0x40L) != 0) {

                // read TextUtils.isEmpty(viewModel.selectedNames)
                viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmpty = TextUtils.isEmpty(viewModelSelectedNames);
            // TextUtils.isEmpty treats null and empty text alike; 0x400 marks empty names and
            // 0x200 non-empty ones.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(viewModel.selectedNames) ? View.GONE : View.VISIBLE
                viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLE = ((viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // When expanded, the result is GONE without consulting the names, because 0x40 was never
        // set; when collapsed, names such as "Red, Blue" give VISIBLE, while null or empty names
        // give GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.isCollapsed ? (TextUtils.isEmpty(viewModel.selectedNames) ? View.GONE : View.VISIBLE) : View.GONE
                viewModelIsCollapsedViewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLEViewGONE = ((viewModelIsCollapsed) ? (viewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // filterItems and filtersText are never both visible: expanded shows filterItems and
            // hides filtersText, while collapsed hides filterItems and shows filtersText only if
            // names exist.
            this.filterItems.setVisibility(viewModelIsCollapsedViewGONEViewVISIBLE);
            this.filtersText.setVisibility(viewModelIsCollapsedViewModelSelectedNamesJavaLangObjectNullViewModelSelectedNamesEmptyViewGONEViewVISIBLEViewGONE);
            // The names are written even while filtersText is hidden, so the text is already
            // current when it becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filtersText, viewModelSelectedNames);
            this.mboundView4.setVisibility(viewModelIsLastViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, including 0x1 alone after the parent's name changes; a null
            // parent or model sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelFilterItemParentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
