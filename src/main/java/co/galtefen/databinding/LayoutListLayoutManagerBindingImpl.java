/*
 * Binds the list screen's views to three variables: a list configuration, a RecyclerView adapter
 * and a QR-visibility flag. It also forwards lifecycle, invalidation and rebinding to the included
 * status bar binding. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and applies only the
 * view updates whose mask matches. The masks are 0x12 for configuration, 0x14 for the adapter and
 * 0x18 for fab visibility. Flag 0x10, set by invalidateAll, is part of every mask, so a full
 * invalidation reapplies everything.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutListLayoutManagerBindingImpl extends LayoutListLayoutManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root RelativeLayout, 1 list, 2 indicators, 3 fab and 4 the
        // included status bar. The include is declared on slot 0, the root, and its binding is
        // stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar"},
            new int[] {4},
            new int[] {co.galtefen.R.layout.layout_status_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutListLayoutManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutListLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included statusBar binding be observed as local field
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.circle_indicator.RecyclerViewBubbleIndicator) bindings[2]
            , (co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView) bindings[1]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fab.setTag(null);
        this.indicators.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags rather than OR-ing, because 0x10 alone already satisfies
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so one full invalidation also rebinds the status
        // bar.
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit either in this binding's flags or in the included status bar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable matches each id to its setter and returns false for ids this layout does not
        // declare.
        if (234 == variableId) {
            setListConfiguration((co.galtefen.alsma.presentation.fragment.list.ListConfiguration) variable);
        }
        else if (124 == variableId) {
            setListAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (116 == variableId) {
            // The cast unboxes, so passing null for this id throws NullPointerException.
            setIsQrVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.list.ListConfiguration ListConfiguration) {
        this.mListConfiguration = ListConfiguration;
        synchronized(this) {
            // Bit 0x2 falls in the 0x12 mask, so only the configuration-driven views are
            // reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setListAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ListAdapter) {
        this.mListAdapter = ListAdapter;
        synchronized(this) {
            // Bit 0x4 falls only in the 0x14 mask, so swapping the adapter leaves the layout
            // manager and padding untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setIsQrVisible(boolean IsQrVisible) {
        this.mIsQrVisible = IsQrVisible;
        synchronized(this) {
            // Bit 0x8 falls only in the 0x18 mask, which updates the fab's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for its own lifecycle-aware bindings.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
        // Only field id 0 marks the status bar dirty; any other id reports no change.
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
        // Flags are taken and cleared together under the lock, so a setter that runs during
        // binding marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the whole pass one consistent snapshot of the variables.
        co.galtefen.alsma.presentation.fragment.list.ListConfiguration listConfiguration = mListConfiguration;
        androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = mListAdapter;
        boolean isQrVisible = mIsQrVisible;
        androidx.recyclerview.widget.RecyclerView.LayoutManager listConfigurationLayoutManager = null;
        java.util.List<androidx.recyclerview.widget.RecyclerView.ItemDecoration> listConfigurationItemDecorations = null;
        boolean listConfigurationClipToPadding = false;
        android.graphics.Rect listConfigurationPadding = null;
        boolean listConfigurationWithIndicators = false;
        int listConfigurationWithIndicatorsViewVISIBLEViewGONE = 0;
        int isQrVisibleViewVISIBLEViewGONE = 0;

        // This runs when the configuration changed or all bindings were invalidated.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null configuration keeps the defaults: no layout manager, no decorations,
                // clipToPadding false, null padding and the indicators GONE.
                if (listConfiguration != null) {
                    // read listConfiguration.layoutManager
                    listConfigurationLayoutManager = listConfiguration.getLayoutManager();
                    // read listConfiguration.itemDecorations
                    listConfigurationItemDecorations = listConfiguration.getItemDecorations();
                    // read listConfiguration.clipToPadding
                    listConfigurationClipToPadding = listConfiguration.isClipToPadding();
                    // read listConfiguration.padding
                    listConfigurationPadding = listConfiguration.getPadding();
                    // read listConfiguration.withIndicators
                    listConfigurationWithIndicators = listConfiguration.isWithIndicators();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(listConfigurationWithIndicators) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read listConfiguration.withIndicators ? View.VISIBLE : View.GONE
                listConfigurationWithIndicatorsViewVISIBLEViewGONE = ((listConfigurationWithIndicators) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, with isQrVisible false and flag 0x8 set, the fab receives View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isQrVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isQrVisible ? View.VISIBLE : View.GONE
                isQrVisibleViewVISIBLEViewGONE = ((isQrVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.fab.setVisibility(isQrVisibleViewVISIBLEViewGONE);
        }
        // All configuration-derived properties of the list and indicators are applied together, in
        // the order shown, whenever the 0x12 mask matches.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.indicators.setVisibility(listConfigurationWithIndicatorsViewVISIBLEViewGONE);
            this.list.setLayoutManager(listConfigurationLayoutManager);
            this.list.setClipToPadding(listConfigurationClipToPadding);
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setPadding(this.list, listConfigurationPadding);
            // The adapter receives null as its first list argument and the configuration's
            // decorations as its second.
            co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter.setItemDecorations(this.list, (java.util.List<androidx.recyclerview.widget.RecyclerView.ItemDecoration>)null, listConfigurationItemDecorations);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.list.setAdapter(listAdapter);
        }
        // Runs the included status bar's pending bindings in the same pass.
        executeBindingsOn(statusBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): listConfiguration
        flag 2 (0x4L): listAdapter
        flag 3 (0x8L): isQrVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): listConfiguration.withIndicators ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): listConfiguration.withIndicators ? View.VISIBLE : View.GONE == true
        flag 7 (0x80L): isQrVisible ? View.VISIBLE : View.GONE == false
        flag 8 (0x100L): isQrVisible ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
