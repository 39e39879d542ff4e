/*
 * Binds a screen that embeds a status bar layout and a search bar layout, plus a label, a list and
 * a progress bar. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the bits and pushes only the changed values into the
 * search bar binding. Lifecycle owners, invalidation and pending-binding checks are passed on to
 * both included bindings.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatGroupsLayoutBindingImpl extends ChatGroupsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root, slots 1 and 2 are the two layouts included on the
        // root, and slots 3 to 5 are plain views looked up by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar", "layout_search_view_layout_manager"},
            new int[] {1, 2},
            new int[] {co.galtefen.R.layout.layout_status_bar, co.galtefen.R.layout.layout_search_view_layout_manager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.localogyplace19.R.id.empty_label, 3);
        sViewsWithIds.put(co.galtefen.localogyplace19.R.id.group_list, 4);
        sViewsWithIds.put(co.galtefen.R.id.progressBar, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ChatGroupsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a six-element array in the slot order
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatGroupsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields and matches cases 0 to 2 in onFieldChange.
        // Each cast must follow the slot layout in the static block, or it throws
        // ClassCastException.
        super(bindingComponent, root, 3
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.AbsRecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding) bindings[2]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // setRootTag records this binding on the root view so that later bind calls can find it.
        // invalidateAll then marks everything, so the first pass pushes every value.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x40 replaces the all-ones start value and any
                // earlier bits. Because 0x40 is in every mask in executeBindings, every value is
                // still rebound.
                mDirtyFlags = 0x40L;
        }
        statusBarContainer.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBarContainer.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids as generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without throwing. A value of the wrong type fails in the cast,
        // and a null for a boolean id fails when it is unboxed.
        boolean variableSet = true;
        if (279 == variableId) {
            setHasPredefined((boolean) variable);
        }
        else if (186 == variableId) {
            setIsCancelIconVisible((boolean) variable);
        }
        else if (7 == variableId) {
            setSearchViewConfiguration((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) variable);
        }
        else if (206 == variableId) {
            setIsQrIcon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasPredefined(boolean HasPredefined) {
        this.mHasPredefined = HasPredefined;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setIsCancelIconVisible(boolean IsCancelIconVisible) {
        this.mIsCancelIconVisible = IsCancelIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    public void setSearchViewConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchViewConfiguration) {
        // Local field 1 is re-pointed at the new configuration, so a later field 0 change on it
        // reaches onChangeSearchViewConfiguration and sets 0x2 again.
        updateRegistration(1, SearchViewConfiguration);
        this.mSearchViewConfiguration = SearchViewConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsQrIcon(boolean IsQrIcon) {
        this.mIsQrIcon = IsQrIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBarContainer.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index: 0 is the status bar, 1 the search configuration
        // and 2 the search bar. A true return means a rebind is due; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBarContainer((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
            case 1 :
                return onChangeSearchViewConfiguration((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) object, fieldId);
            case 2 :
                return onChangeSearchBar((co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBarContainer(co.galtefen.databinding.LayoutStatusBarBinding StatusBarContainer, int fieldId) {
        // Only fieldId 0 counts. Flags 0x1 and 0x4 appear in no mask in executeBindings, so they
        // only make hasPendingBindings true and trigger a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewConfiguration(co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchViewConfiguration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass. The fields are read afterwards, outside the
            // lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasPredefined = mHasPredefined;
        boolean isCancelIconVisible = mIsCancelIconVisible;
        co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration searchViewConfiguration = mSearchViewConfiguration;
        boolean isQrIcon = mIsQrIcon;

        // Each mask is the value's own bit plus 0x40. For example, setIsQrIcon alone leaves 0x20;
        // 0x20 & 0x60 is nonzero while every other mask gives zero, so only the QR icon call runs.
        if ((dirtyFlags & 0x42L) != 0) {
                this.searchBar.setSearchConfiguration(searchViewConfiguration);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.searchBar.setIsQrIcon(isQrIcon);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.searchBar.setIsCancelIconVisible(isCancelIconVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.searchBar.setHasPredefined(hasPredefined);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // The colour string is parsed only when 0x40 is set, and only invalidateAll sets
                // that bit.
                this.statusBarContainer.setStatusBarColor(android.graphics.Color.parseColor("#abb0b6"));
        }
        executeBindingsOn(statusBarContainer);
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBarContainer
        flag 1 (0x2L): searchViewConfiguration
        flag 2 (0x4L): searchBar
        flag 3 (0x8L): hasPredefined
        flag 4 (0x10L): isCancelIconVisible
        flag 5 (0x20L): isQrIcon
        flag 6 (0x40L): null
    flag mapping end*/
}
