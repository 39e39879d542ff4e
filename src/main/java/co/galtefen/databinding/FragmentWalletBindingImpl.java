/*
 * Concrete wallet binding that owns two included child bindings and forwards the height and
 * toolbar configuration to the toolbar child. The constructor fills five slots, taking the
 * included layouts from sIncludes and finding the scroll view and content holder by id, then marks
 * everything dirty. Setters and child-change callbacks set dirty bits. executeBindings reads the
 * bits once, pushes changed values into toolbarHolder, and then runs both children's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are also passed down to both
 * children.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Both includes are children of slot 0: the status bar goes in slot 1 and the
        // toolbar layout in slot 2, matched by the names and layout ids given in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_status_bar", "layout_toolbar_layout_manager"}
            , new int[] {1, 2}
            , new int[] {co.galtefen.R.layout.layout_status_bar, co.galtefen.R.layout.layout_toolbar_layout_manager});
        // The scroll view and content holder are found by id and placed in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.scrollView, 3);
        sViewsWithIds.put(co.galtefen.R.id.content_holder, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is toolbarHolder and field 1 is
        // statusBar, as onFieldChange routes them.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[1]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which both masks in executeBindings include, then
                // invalidates both children so that they also rebind fully.
                mDirtyFlags = 0x10L;
        }
        statusBar.invalidateAll();
        toolbarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding, even when its own flags are 0.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 244 is routed to the toolbar configuration and id 13 to the height; any other id
        // returns false.
        if (244 == variableId) {
            setToolbarConfig((ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (13 == variableId) {
            // Unboxing a null Integer here throws NullPointerException, and a non-Integer object
            // throws ClassCastException.
            setHeight((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            // ORing keeps other pending bits, such as the height bit or the invalidate bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setHeight(int Height) {
        this.mHeight = Height;
        synchronized(this) {
            // Bit 0x8 alone makes the next pass push only the height.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding, so their lifecycle-aware bindings
        // follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.statusBar.setLifecycleOwner(lifecycleOwner);
        this.toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed field: 0 is the toolbar child and 1 is the status-bar child; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
            case 1 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHolder(LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        // Only fieldId 0 marks the child dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBar(LayoutStatusBarBinding StatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // Both values are read once, so each check below uses one consistent value.
        ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        int height = mHeight;
        // 0x18 is the height bit (0x8) plus invalidate-all (0x10). Example: setHeight(120) after
        // the first pass leaves the flags at 0x8. Since 0x8 & 0x18 is nonzero the height is
        // pushed, while 0x8 & 0x14 is 0, so the configuration is not.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarHolder.setHeight(height);
        }
        // 0x14 is the toolbarConfig bit (0x4) plus invalidate-all (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // The children run after the values are pushed, so toolbarHolder applies the new height
        // and configuration in this same pass. They run on every pass, whichever bits were set.
        executeBindingsOn(statusBar);
        executeBindingsOn(toolbarHolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarHolder
        flag 1 (0x2L): statusBar
        flag 2 (0x4L): toolbarConfig
        flag 3 (0x8L): height
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
