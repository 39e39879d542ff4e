/*
 * Applies a ToolbarConfiguration and a height to the ToolbarHolder root. Both setters store a
 * field, set a bit in mDirtyFlags and request a rebind. executeBindings copies and clears the
 * bits, sets the height when the height bit or the full-invalidate bit is set, and sets the
 * background when the configuration bit or the full-invalidate bit is set. A nested configuration
 * always gets a null background; otherwise the background comes from the configuration's toolbar
 * style.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.other.BindingAdapters;

public class LayoutToolbarLayoutManagerBindingImpl extends LayoutToolbarLayoutManagerBinding  {

    /**
     * With no included layouts and no id table, the single root view comes straight from
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutToolbarLayoutManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and bindings[0] is the ToolbarHolder that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder) bindings[0]
            );
        this.toolbarHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks that executeBindings tests (0x5 and 0x6), so this one
                // bit reapplies both the height and the background.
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
        // Unknown ids return false. For the height id, a null value fails on unboxing to int.
        if (227 == variableId) {
            setToolbarConfiguration((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (13 == variableId) {
            setHeight((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfiguration) {
        this.mToolbarConfiguration = ToolbarConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setHeight(int Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        // localize variables for thread safety
        ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration = mToolbarConfiguration;
        boolean toolbarConfigurationNested = false;
        ToolbarLayoutManager.ToolbarStyle toolbarConfigurationToolbarStyle = null;
        Drawable toolbarConfigurationToolbarStyleBackground = null;
        int height = mHeight;

        // Mask 0x5 covers a configuration change or a full invalidate. With a null configuration,
        // nested stays false.
        if ((dirtyFlags & 0x5L) != 0) {
                if(toolbarConfiguration != null) {
                    // read toolbarConfiguration.nested
                    toolbarConfigurationNested = toolbarConfiguration.isNested();
                }
            // The local bits 0x10 and 0x8 record whether the configuration is nested. Only 0x8
            // opens the style read below, so a nested toolbar never touches getToolbarStyle.
            if((dirtyFlags & 0x5L) != 0) {
                if(toolbarConfigurationNested) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the background is only read for a toolbar that is not nested
        if ((dirtyFlags & 0x8L) != 0) {

                if (toolbarConfiguration != null) {
                    // read toolbarConfiguration.toolbarStyle
                    toolbarConfigurationToolbarStyle = toolbarConfiguration.getToolbarStyle();
                }


                if (toolbarConfigurationToolbarStyle != null) {
                    // read toolbarConfiguration.toolbarStyle.background
                    toolbarConfigurationToolbarStyleBackground = toolbarConfigurationToolbarStyle.getBackground();
                }
        }

        // Mask 0x6 covers a height change or a full invalidate; the height is passed to
        // BindingAdapters as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setHeight(this.toolbarHolder, height);
        }
        // Examples: nested gives null; not nested with a style gives that style's background; a
        // null configuration or a null style also gives null. A height-only change (0x2) skips
        // this step and leaves the background as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.toolbarHolder, ((toolbarConfigurationNested) ? (Drawable) (null) : (Drawable) (toolbarConfigurationToolbarStyleBackground)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarConfiguration
        flag 1 (0x2L): height
        flag 2 (0x4L): null
        flag 3 (0x8L): toolbarConfiguration.nested ? null : toolbarConfiguration.toolbarStyle.background
        flag 4 (0x10L): toolbarConfiguration.nested ? null : toolbarConfiguration.toolbarStyle.background
    flag mapping end*/
}
