/*
 * Binds the chat container layout: it resolves six views, clears the tags of the tagged ones and
 * applies static toolbar colours from CR through BindingAdapters. Only the full-invalidation bit
 * 0x2 drives executeBindings. The toolbar configuration variable is stored but never read during a
 * pass, so setting it schedules no rebind and changes no view.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;

import com.google.android.material.tabs.TabLayout;

public class FragmentContainerChatBindingImpl extends FragmentContainerChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fragment and overflow_fragment views are looked up by id, so mapBindings puts them
        // in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 4);
        sViewsWithIds.put(R.id.overflow_fragment, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentContainerChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold tagged views, and 4 and 5 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContainerChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TabLayout) bindings[3]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[5]
            );
        // Only the tagged views (slots 0 to 3) have their tags cleared; slots 4 and 5 were found
        // by id and are left untouched.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menu.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 244 is the only variable this layout accepts; any other id returns false.
        if (244 == variableId) {
            setToolbarConfig((ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor requestRebind, so the
        // value is only kept for getToolbarConfig.
        this.mToolbarConfig = ToolbarConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected  void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x2 is set, and invalidateAll is the only place in this class that
        // sets it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setViewBackground(this.mboundView1, CR.colorPrimary);
            BindingAdapters.setViewBackground(this.menu, CR.colorPrimary);
            BindingAdapters.setTabIndicatorBackground(this.menu, CR.toolbar_content_color);
            BindingAdapters.setTabTextColorCR(this.menu, CR.toolbar_content_disabled_color, CR.toolbar_content_color);
            BindingAdapters.setViewBackground(this.more, CR.colorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarConfig
        flag 1 (0x2L): null
    flag mapping end*/
}
