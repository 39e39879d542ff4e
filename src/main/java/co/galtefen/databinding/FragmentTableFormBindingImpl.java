/*
 * Concrete binding for the table form layout, using the same dirty-bit scheme as the sign-up
 * binding with fewer inputs. The constructor maps the root into a five-slot array, stores the
 * typed views, clears their tags and invalidates everything. setToolbarConfig and setHeight record
 * bits that executeBindings turns into calls on the toolbar child. The status bar child receives
 * no values from here; it is only invalidated, given the lifecycle owner and executed in step with
 * this binding.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTableFormBindingImpl extends FragmentTableFormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes the status bar at index 1 and the toolbar at index 2. The
        // scroll view and content holder are located by id at indices 3 and 4, filling the five
        // slots.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar", "layout_toolbar_layout_manager"},
            new int[] {1, 2},
            new int[] {co.galtefen.R.layout.layout_status_bar,
                co.galtefen.R.layout.layout_toolbar_layout_manager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.scrollView, 3);
        sViewsWithIds.put(co.galtefen.R.id.content_holder, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTableFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTableFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: onFieldChange watches the toolbar as local field 0 and the status
        // bar as 1, an order that differs from their array indices.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[1]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated too, so a full refresh also re-applies their own bindings.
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
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (13 == variableId) {
            // The height arrives boxed, so a null value throws on unboxing.
            setHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            // The config uses bit 0x4 and the height bit 0x8. The children's change bits, 0x1 and
            // 0x2, sit below them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    public void setHeight(int Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
            case 1 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
        // Bit 0x2 for the status bar, like 0x1 for the toolbar, is tested by no mask in
        // executeBindings, so it only reports this binding as pending.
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
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        int height = mHeight;

        // Example: setHeight alone leaves the flags at 0x08. Since 0x08 & 0x18 is non-zero, the
        // height is pushed; since 0x08 & 0x14 is zero, the configuration is not resent.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarHolder.setHeight(height);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // The children run after their inputs are set, the status bar first.
        executeBindingsOn(statusBar);
        executeBindingsOn(toolbarHolder);
    }
    /**
     * All ones until invalidateAll in the constructor sets 0x10. Every later access happens under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
