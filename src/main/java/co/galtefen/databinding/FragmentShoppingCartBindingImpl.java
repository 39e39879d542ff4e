/*
 * Drives the shopping-cart screen's views from seven variables and two included bindings. Setters
 * store the value, set one bit in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits and clears them, then derives a toolbar background color and a toolbar
 * visibility. It updates only the views whose mask overlaps the snapshot, and one color value is
 * shared by three views. Bit 0x200 from invalidateAll overlaps every mask. The status-bar and
 * grand-total-bar bindings run last in each pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentShoppingCartBindingImpl extends FragmentShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Root slot 0 includes two layouts, whose bindings fill slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar", "grand_total_bar"},
            new int[] {6, 7},
            new int[] {co.galtefen.R.layout.layout_status_bar, co.galtefen.R.layout.grand_total_bar});
        // No view is located by ID alone, so only tagged views and includes are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldItemDecorations;

    public FragmentShoppingCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the Object[] that the private constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Field 0 is grandTotalBar and field 1 is statusBar, as
        // the cases in onFieldChange show.
        super(bindingComponent, root, 2
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (co.galtefen.alsma.presentation.view.CurlyEdgesImageView) bindings[2]
            , (co.galtefen.databinding.GrandTotalBarBinding) bindings[7]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.back.setTag(null);
        this.cartList.setTag(null);
        this.curvyEdges.setTag(null);
        // The root layout has no public field, so it is kept privately from slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Tags are cleared and the root is tagged first. The pass queued here then starts from
        // 0x200, which replaces the all-ones initializer value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        statusBar.invalidateAll();
        grandTotalBar.invalidateAll();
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
        if (grandTotalBar.hasPendingBindings()) {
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
        else if (165 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (299 == variableId) {
            setWithToolbar((java.lang.Boolean) variable);
        }
        else if (293 == variableId) {
            setItemDecorations((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (210 == variableId) {
            setTotalOrdersLine((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (211 == variableId) {
            setGrandTotalLine((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 drives the color block, so one config change recolors three views through mask
     * 0x204.
     */
    @Override
    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds both the visibility computation and the container's setVisibility, through
     * mask 0x210.
     */
    @Override
    public void setWithToolbar(boolean WithToolbar) {
        this.mWithToolbar = WithToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    /**
     * Bit 0x20 makes the next pass call RecyclerViewBindingAdapter.setItemDecorations with the
     * previous decoration and the new one.
     */
    @Override
    public void setItemDecorations(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecorations) {
        this.mItemDecorations = ItemDecorations;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    @Override
    public void setTotalOrdersLine(@Nullable java.lang.String TotalOrdersLine) {
        this.mTotalOrdersLine = TotalOrdersLine;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setGrandTotalLine(@Nullable java.lang.String GrandTotalLine) {
        this.mGrandTotalLine = GrandTotalLine;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
        grandTotalBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGrandTotalBar((co.galtefen.databinding.GrandTotalBarBinding) object, fieldId);
            case 1 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets bit 0x1 and returns true; other field IDs are ignored. No mask in
     * executeBindings tests 0x1 or the status bar's 0x2, so such a pass reaches only the two
     * executeBindingsOn calls.
     */
    private boolean onChangeGrandTotalBar(co.galtefen.databinding.GrandTotalBarBinding GrandTotalBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The swap under the lock lets a setter that runs during the pass set a new bit for a
        // later pass, instead of having it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbarConfig
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        // titleText
        java.lang.String titleText = mTitleText;
        // withToolbar
        boolean withToolbar = mWithToolbar;
        // itemDecorations
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecorations = mItemDecorations;
        // totalOrdersLine
        java.lang.String totalOrdersLine = mTotalOrdersLine;
        // adapter
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // toolbarConfig.toolbarStyle
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle toolbarConfigToolbarStyle = null;
        // toolbarConfig.toolbarStyle.backgroundColor
        int toolbarConfigBackgroundColor = 0;
        // grandTotalLine
        java.lang.String grandTotalLine = mGrandTotalLine;
        // This value is computed and applied under the same mask, 0x210, so its 0 default is never
        // written to the view.
        int withToolbarViewVISIBLEViewGONE = 0;

        // A null config, or a config with a null style, leaves the color at 0, and that 0 is still
        // applied below. For example, setToolbarConfig(null) sets bit 0x4; 0x4 & 0x204 is nonzero,
        // so all three views receive 0.
        if ((dirtyFlags & 0x204L) != 0) {
            if (toolbarConfig != null) {
                // read toolbarConfig.toolbarStyle
                toolbarConfigToolbarStyle = toolbarConfig.getToolbarStyle();
            }


            if (toolbarConfigToolbarStyle != null) {
                // read toolbarConfig.toolbarStyle.backgroundColor
                toolbarConfigBackgroundColor = toolbarConfigToolbarStyle.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {

                if (withToolbar) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }

                // true gives View.VISIBLE and false gives View.GONE, so a hidden toolbar container
                // takes no layout space.
                withToolbarViewVISIBLEViewGONE = withToolbar?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // The back text and the text colors depend on no variable, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.back, co.galtefen.alsma.presentation.resources.SR.back_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.back, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.title, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // Runs when the adapter bit 0x80 or the full-invalidation bit 0x200 is set, so the adapter
        // is also set again on invalidateAll.
        if ((dirtyFlags & 0x280L) != 0) {
            this.cartList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The decoration applied last time, kept in mOldItemDecorations, is passed along with
            // the new one. That field changes only at the end of this pass under the same mask, so
            // the adapter always receives the value applied by the previous call.
            co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.cartList, mOldItemDecorations, itemDecorations);
        }
        // One shared color value sets the curved-edges image source, the grand-total bar
        // background and the toolbar container tint.
        if ((dirtyFlags & 0x204L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setSrcColorInt(this.curvyEdges, toolbarConfigBackgroundColor);
            this.grandTotalBar.setBgColor(toolbarConfigBackgroundColor);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.toolbarContainer, toolbarConfigBackgroundColor);
        }
        // The order-count and grand-total lines go to the included grand-total bar binding. That
        // binding is run by executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0x240L) != 0) {
            this.grandTotalBar.setOrderCountLine(totalOrdersLine);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.grandTotalBar.setGrandTotalLine(grandTotalLine);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.toolbarContainer.setVisibility(withToolbarViewVISIBLEViewGONE);
        }
        // Recorded after the decorations call, so the next decoration change passes this value as
        // the old one.
        if ((dirtyFlags & 0x220L) != 0) {

            mOldItemDecorations = itemDecorations;
        }
        // The included bindings run after this pass has passed the color and both text lines to
        // grandTotalBar.
        executeBindingsOn(statusBar);
        executeBindingsOn(grandTotalBar);
    }
    // value field
    private long mDirtyFlags = 0xffffffffffffffffL;
}
