/*
 * Binds the top menu layout. A nullable isVisible flag sets the scroll view's visibility, and a
 * TopMenuConfiguration supplies its background color and padding. The configuration is registered
 * in observer slot 1 and the included status bar binding in slot 0, and their change callbacks set
 * dirty bits just as the setters do. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach the included binding, and executeBindings finishes by running the included binding's
 * own pending updates.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class LayoutTopMenuLayoutManagerBindingImpl extends LayoutTopMenuLayoutManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; slot 0, the root frame, includes layout_status_bar, whose binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar"},
            new int[] {2},
            new int[] {co.galtefen.R.layout.layout_status_bar});
        // menu_container is found by its id and placed in slot 3, so it is the one mapped view
        // whose tag is not reset below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 3);
    }

    public LayoutTopMenuLayoutManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting slots are 0 root frame, 1 scroll view, 2 status bar binding and 3 menu
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTopMenuLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved: 0 for the status bar binding and 1 for the menu
        // configuration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[2]
            );
        this.rootFrame.setTag(null);
        this.scrollableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests (0xc and 0xa). The included
                // binding is invalidated too, so a full refresh also covers the status bar.
                mDirtyFlags = 0x8L;
        }
        statusBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (statusBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A non-Boolean value for the visibility id
        // fails on the cast, while null is accepted.
        if (97 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (216 == variableId) {
            setMenuConfiguration((co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setMenuConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration MenuConfiguration) {
        // Observes the new configuration in slot 1, so its later change notifications reach
        // onFieldChange. Passing null leaves the slot with nothing to observe.
        updateRegistration(1, MenuConfiguration);
        this.mMenuConfiguration = MenuConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to the included binding so that both use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        statusBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by observer slot; any other slot is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBarContainer((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
            case 1 :
                return onChangeMenuConfiguration((co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBarContainer(co.galtefen.databinding.LayoutStatusBarBinding StatusBarContainer, int fieldId) {
        // Only a whole-object notification (BR._all) marks this bit and returns true. A
        // notification for a single property returns false and marks nothing.
        if (fieldId == co.galtefen.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuConfiguration(co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration MenuConfiguration, int fieldId) {
        // Same rule as the status bar callback: only BR._all sets 0x2 and triggers the rebind.
        if (fieldId == co.galtefen.BR._all) {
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
        // localize variables for thread safety
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleBoolean = false;
        co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration menuConfiguration = mMenuConfiguration;
        int backgroundColor = 0;
        co.galtefen.alsma.presentation.model.MenuStyle menuConfigurationMenuStyle = null;
        int isVisibleViewVISIBLEViewGONE = 0;
        android.graphics.Rect menuConfigurationPadding = null;
        int menuConfigurationMenuStyleBackgroundColor = 0;

        // Mask 0xc covers a visibility change or a full invalidate. safeUnbox turns null into
        // false, so a null isVisible hides the scroll view (GONE).
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(isVisible)
                isVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0xcL) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(isVisible) ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa covers a configuration change or a full invalidate. With a null configuration
        // or a null style, the color stays 0, which is fully transparent, and the padding stays
        // null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (menuConfiguration != null) {
                    // read menuConfiguration.menuStyle
                    menuConfigurationMenuStyle = menuConfiguration.getMenuStyle();
                    // read menuConfiguration.padding
                    menuConfigurationPadding = menuConfiguration.getPadding();
                }


                if (menuConfigurationMenuStyle != null) {
                    // read menuConfiguration.menuStyle.backgroundColor
                    backgroundColor = menuConfigurationMenuStyle.getBackgroundColor();
                }

                // read menuConfiguration.menuStyle.backgroundColor
                menuConfigurationMenuStyleBackgroundColor = backgroundColor;
        }
        // The visibility is applied only when its bits matched, so a configuration-only change
        // keeps the current visibility.
        if ((dirtyFlags & 0xcL) != 0) {

            this.scrollableView.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The color and the padding come from the same configuration snapshot, so they are
            // updated together.
            this.scrollableView.setBackgroundColor(menuConfigurationMenuStyleBackgroundColor);
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setPadding(this.scrollableView, menuConfigurationPadding);
        }
        // Runs last and unconditionally, so the included status bar binding applies its own
        // pending changes in the same pass.
        executeBindingsOn(statusBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBarContainer
        flag 1 (0x2L): menuConfiguration
        flag 2 (0x4L): isVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): isVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
