/*
 * Implements the terms-and-conditions binding. It resolves the layout's views into indexed slots
 * and records which inputs changed as bits in mDirtyFlags. On executeBindings it pushes only the
 * affected values into the views and the four included bindings. Each setter stores its value,
 * sets its bit, notifies its property id and requests a rebind, while invalidateAll sets the
 * full-refresh bit 0x100 and cascades to the included bindings. executeBindings snapshots and
 * clears the flags under the lock, derives visibilities from data, applies them, then runs pending
 * bindings on each included binding.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTermsAndCondsBindingImpl extends FragmentTermsAndCondsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: root tag index 0 includes three layouts in slots 6 to 8, and index
        // 1 (the accounts container) includes the search layout in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_layout_manager", "fragment_terms_close", "fragment_terms_open_pass"},
            new int[] {6, 7, 8},
            new int[] {co.galtefen.R.layout.layout_toolbar_layout_manager, co.galtefen.R.layout.fragment_terms_close, co.galtefen.R.layout.fragment_terms_open_pass});
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_view_layout_manager"},
            new int[] {9},
            new int[] {co.galtefen.R.layout.layout_search_view_layout_manager});
        // The account list has an id but no binding tag, so it is looked up by id into slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.accounts_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTermsAndCondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 11-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTermsAndCondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange; the
        // slot indexes used here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (co.galtefen.alsma.presentation.view.AbsToolbar) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.databinding.FragmentTermsCloseBinding) bindings[7]
            , (co.galtefen.databinding.FragmentTermsOpenPassBinding) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[6]
            );
        // The binding tags in the layout are cleared once the views are captured, and setRootTag
        // then marks the root as owned by this binding.
        this.accountsContainer.setTag(null);
        this.bar.setTag(null);
        this.cancelLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seletLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies the static texts, the background and
        // every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assignment, not OR: any bits pending from setters are replaced, because
                    // 0x100 is part of every dirty check in executeBindings.
                    mDirtyFlags = 0x100L;
        }
        toolbarHolder.invalidateAll();
        termsClose.invalidateAll();
        termsOpenPass.invalidateAll();
        search.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so a caller waiting for this binding
        // to settle also waits for the children.
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        if (termsClose.hasPendingBindings()) {
            return true;
        }
        if (termsOpenPass.hasPendingBindings()) {
            return true;
        }
        if (search.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unlisted id
        // returns false so the caller can tell the variable was not applied.
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (85 == variableId) {
            setSearchConfig((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) variable);
        }
        else if (219 == variableId) {
            setData((co.galtefen.alsma.data.model.TermsAndCondsData) variable);
        }
        else if (252 == variableId) {
            // Unboxes the value, so it must be a non-null Integer for this id.
            setToolbarHeight((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not observed: only bit 0x20 and a rebind request record the change, so changing the object's
     * contents later does not refresh the toolbar.
     */
    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    public void setSearchConfig(@Nullable co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchConfig) {
        // Search config is the only variable registered for observation, under local field id 0,
        // so later changes on it reach onChangeSearchConfig and set bit 0x1 again;
        // updateRegistration also drops the listener from a previously set object.
        updateRegistration(0, SearchConfig);
        this.mSearchConfig = SearchConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setData(@Nullable co.galtefen.alsma.data.model.TermsAndCondsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    public void setToolbarHeight(int ToolbarHeight) {
        this.mToolbarHeight = ToolbarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
        termsClose.setLifecycleOwner(lifecycleOwner);
        termsOpenPass.setLifecycleOwner(lifecycleOwner);
        search.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchConfig((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) object, fieldId);
            case 1 :
                return onChangeTermsOpenPass((co.galtefen.databinding.FragmentTermsOpenPassBinding) object, fieldId);
            case 2 :
                return onChangeTermsClose((co.galtefen.databinding.FragmentTermsCloseBinding) object, fieldId);
            case 3 :
                return onChangeSearch((co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding) object, fieldId);
            case 4 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchConfig(co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchConfig, int fieldId) {
        // Only field id 0, which the library uses for a change to the whole object, marks it
        // dirty; changes to single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsOpenPass(co.galtefen.databinding.FragmentTermsOpenPassBinding TermsOpenPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsClose(co.galtefen.databinding.FragmentTermsCloseBinding TermsClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that setter calls made during this pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration searchConfig = mSearchConfig;
        boolean dataIsClose = false;
        co.galtefen.alsma.data.model.TermsAndCondsData data = mData;
        int toolbarHeight = mToolbarHeight;
        boolean dataIsOpen = false;
        boolean dataIsPassword = false;
        boolean termsOpenPassShown = true;
        int termsCloseVisibility = 0;
        int termsOpenPassVisibility = 0;

        // 0x140 is data's bit 0x40 plus the full-refresh bit; a null data leaves isClose and
        // isOpen false.
        if ((dirtyFlags & 0x140L) != 0) {
                if (data != null) {
                    // read data.isClose()
                    dataIsClose = data.isClose();
                    // read data.isOpen()
                    dataIsOpen = data.isOpen();
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(dataIsClose) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        if((dirtyFlags & 0x140L) != 0) {
            if(dataIsOpen) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
                // the close layout is hidden whatever data.isClose() returns
                termsCloseVisibility = android.view.View.GONE;
        }

        // isPassword is read only when isOpen was false, because the combined value below ignores
        // it otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (data != null) {
                    // read data.isPassword()
                    dataIsPassword = data.isPassword();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read data.isOpen() ? true : data.isPassword()
                dataIsPassword = ((dataIsOpen) ? (true) : (dataIsPassword));
            if((dirtyFlags & 0x140L) != 0) {
                if(dataIsPassword) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The included open/pass layout shows when any of isOpen, isPassword or isClose is true;
        // for example open false, password false and close true gives VISIBLE, while all three
        // false gives GONE.
        if ((dirtyFlags & 0x140L) != 0) {
                // read dataIsPassword ? true : data.isClose()
                termsOpenPassShown = ((dataIsPassword) ? (true) : (dataIsClose));
            if((dirtyFlags & 0x140L) != 0) {
                if(termsOpenPassShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                termsOpenPassVisibility = ((termsOpenPassShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only a full refresh reaches this block, which sets the toolbar background and the three
        // label texts from resource constants that no variable changes.
        if ((dirtyFlags & 0x100L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setViewBackground(this.bar, co.galtefen.alsma.presentation.resources.CR.colorPrimary);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.cancelLabel, co.galtefen.alsma.presentation.resources.SR.cancel_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.seletLabel, co.galtefen.alsma.presentation.resources.SR.select_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.titleLabel, co.galtefen.alsma.presentation.resources.SR.select_account);
        }
        // Each block below pairs one variable's bit with 0x100, for example 0x180 for toolbar
        // height, so a single setter call updates just its own target.
        if ((dirtyFlags & 0x101L) != 0) {
            this.search.setSearchConfiguration(searchConfig);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.termsClose.getRoot().setVisibility(termsCloseVisibility);
            this.termsOpenPass.getRoot().setVisibility(termsOpenPassVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.toolbarHolder.setHeight(toolbarHeight);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // The included bindings run their own pending work after the values above have been pushed
        // into them.
        executeBindingsOn(toolbarHolder);
        executeBindingsOn(termsClose);
        executeBindingsOn(termsOpenPass);
        executeBindingsOn(search);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchConfig
        flag 1 (0x2L): termsOpenPass
        flag 2 (0x4L): termsClose
        flag 3 (0x8L): search
        flag 4 (0x10L): toolbarHolder
        flag 5 (0x20L): toolbarConfig
        flag 6 (0x40L): data
        flag 7 (0x80L): toolbarHeight
        flag 8 (0x100L): null
        flag 9 (0x200L): data.isClose() false
        flag 10 (0x400L): data.isClose() true
        flag 11 (0x800L): data.isOpen() ? true : data.isPassword() false
        flag 12 (0x1000L): data.isOpen() ? true : data.isPassword() true
        flag 13 (0x2000L): data.isOpen() false
        flag 14 (0x4000L): data.isOpen() true
        flag 15 (0x8000L): termsOpenPass hidden
        flag 16 (0x10000L): termsOpenPass shown
    flag mapping end*/
}
