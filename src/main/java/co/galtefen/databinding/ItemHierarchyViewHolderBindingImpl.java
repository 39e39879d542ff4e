/*
 * Binds one tree-row layout to a TreeItem, a selection-mode flag, a holder and four listeners.
 * Setter calls and changes reported by the observed TreeItem become bits in mDirtyFlags, and
 * executeBindings then writes only the views whose inputs those bits cover: visibility, checked
 * state, icon, text and typeface. Four click wrappers built in the constructor send clicks on the
 * root row, checkbox, icon and action button to _internalCallbackOnClick, which reads the listener
 * fields at click time. Every read or write of mDirtyFlags happens under a lock on this binding.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the click wrappers can call back into this object with their
 * source id; button1, checkbox, icon and the m-prefixed variable fields come from the base class.
 */
public class ItemHierarchyViewHolderBindingImpl extends ItemHierarchyViewHolderBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null tables tell mapBindings there are no included layouts and no extra views to look up
        // by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;

    public ItemHierarchyViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from root into slots 0 to 4, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHierarchyViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setTreeItem fills through
        // updateRegistration; slots 3, 1 and 2 become button1, checkbox and icon in the base
        // class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.button1.setTag(null);
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4];
        this.mboundView4.setTag(null);
        // The tags used to find the views are cleared, and setRootTag then attaches this binding
        // to root.
        setRootTag(root);
        // listeners
        mCallback37 = new co.galtefen.generated.callback.OnClickListener(this, 4);
        mCallback35 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback36 = new co.galtefen.generated.callback.OnClickListener(this, 3);
        mCallback34 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the single invalidateAll bit 0x100. Every
        // view-writing mask in executeBindings includes that bit, so the first pass fills every
        // view and attaches the click wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; 0x100 alone
                // is enough to recompute every value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id, and the same ids are reused in each setter's
        // notifyPropertyChanged. An unknown id leaves variableSet false so the caller knows the
        // value was ignored, and a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (95 == variableId) {
            setExploreListener((co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener) variable);
        }
        else if (209 == variableId) {
            setPickClickListener((co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener) variable);
        }
        else if (55 == variableId) {
            setHolder((co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder) variable);
        }
        else if (111 == variableId) {
            // A null Boolean is unboxed for the boolean setter here and throws
            // NullPointerException.
            setSelectionMode((java.lang.Boolean) variable);
        }
        else if (295 == variableId) {
            setToggleListener((co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.ToggleCollapseClickListener) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (192 == variableId) {
            setTreeItem((co.galtefen.alsma.data.model.TreeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploreListener(@Nullable co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener ExploreListener) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers, then request a rebind.
        this.mExploreListener = ExploreListener;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x113, so a new exploreListener recomputes button1's
            // visibility; setting it to null hides the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPickClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener) {
        this.mPickClickListener = PickClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so this rebind changes no view. The
            // new listener takes effect at the next checkbox click, because the click handler
            // reads the field at that moment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x8 drives no view; holder is read only when the icon is clicked, to be passed
            // to the toggle listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelectionMode(boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x113, 0x111 and 0x110. A mode change therefore redraws
            // button1 and checkbox visibility and the text typeface, but not the name, icon or
            // checked state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setToggleListener(@Nullable co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.ToggleCollapseClickListener ToggleListener) {
        this.mToggleListener = ToggleListener;
        synchronized(this) {
            // Bit 0x20 drives no view; the toggle listener is read at icon-click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x40 drives no view; the item listener is read when the root row is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setTreeItem(@Nullable co.galtefen.alsma.data.model.TreeItem TreeItem) {
        // Registers the new item as observed field 0 so its property changes reach onFieldChange;
        // the earlier item's registration in that slot is replaced.
        updateRegistration(0, TreeItem);
        this.mTreeItem = TreeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the TreeItem registered in setTreeItem, exists; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTreeItem((co.galtefen.alsma.data.model.TreeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTreeItem(co.galtefen.alsma.data.model.TreeItem TreeItem, int fieldId) {
        // Field id 0 sets the same bit 0x1 as setTreeItem and so refreshes everything that reads
        // the item. Field id 230 sets only 0x80, which lies only in mask 0x181, so just the
        // checkbox's checked state is refreshed. Any other field id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared in one locked step. A setter that runs during
        // this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // exploreListener
        co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener exploreListener = mExploreListener;
        // pickClickListener
        co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener pickClickListener = mPickClickListener;
        // holder
        co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder holder = mHolder;
        // selectionMode
        boolean selectionMode = mSelectionMode;
        // treeItem
        co.galtefen.alsma.data.model.TreeItem treeItem = mTreeItem;
        // toggleListener
        co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.ToggleCollapseClickListener toggleListener = mToggleListener;
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // treeItem.isPicked()
        boolean treeItemIsPicked = false;
        // treeItem.getName()
        java.lang.String treeItemName = null;
        // selectionMode ? View.VISIBLE : View.GONE
        int selectionModeViewVISIBLEViewGONE = 0;

        android.graphics.Typeface holderProvideTypefaceMboundView4ContextTreeItemSelectionMode = null;
        // TreeViewHolder.hasActionView(treeItem, selectionMode)
        boolean treeViewHolderHasActionViewTreeItemSelectionMode = false;
        boolean exploreListenerJavaLangObjectNullTreeItemHasActionViewSelectionMode = false;
        boolean exploreListenerJavaLangObjectNull = false;
        int holderHasActionViewTreeItemSelectionModeGoneVisible = 0;

        // Mask 0x113 (treeItem, exploreListener, selectionMode, invalidateAll) covers every input
        // to button1's visibility, so the null test runs only when one of them changed. A non-null
        // listener sets local bit 0x400, which later allows hasActionView to be called.
        if ((dirtyFlags & 0x113L) != 0) {
                // read exploreListener != null
                exploreListenerJavaLangObjectNull = (exploreListener) != (null);
            if((dirtyFlags & 0x113L) != 0) {
                if(exploreListenerJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // selectionMode alone decides checkbox visibility: true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x111L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(selectionMode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x110L) != 0) {
                // read selectionMode ? View.VISIBLE : View.GONE
                selectionModeViewVISIBLEViewGONE = selectionMode ? View.VISIBLE : View.GONE;
            }
        }
        // Mask 0x191 is the union of the three item-reading masks inside it, and each inner mask
        // computes only what its views need. A null treeItem leaves isPicked false and the name
        // null, while provideTypeface still receives the null item.
        if ((dirtyFlags & 0x191L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (treeItem != null) {
                    // read treeItem.isPicked()
                    treeItemIsPicked = treeItem.isPicked();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                // read TreeViewHolder.provideTypeface(context, treeItem, selectionMode)
                holderProvideTypefaceMboundView4ContextTreeItemSelectionMode = co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.provideTypeface(getRoot().getContext(), treeItem, selectionMode);
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (treeItem != null) {
                    // read treeItem.getName()
                    treeItemName = treeItem.getName();
                }
            }
        }
        // Entered only when exploreListener is non-null, so hasActionView is never called without
        // a listener. With a null listener the button stays GONE whatever the item holds.
        if ((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(selectionMode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read TreeViewHolder.hasActionView(treeItem, selectionMode)
                treeViewHolderHasActionViewTreeItemSelectionMode = co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.hasActionView(treeItem, selectionMode);
        }
        // Example: with exploreListener set and hasActionView(treeItem, selectionMode) returning
        // true, the result is VISIBLE; a null listener or a false result gives GONE.
        if ((dirtyFlags & 0x113L) != 0) {

                // read exploreListener != null ? TreeViewHolder.hasActionView(treeItem, selectionMode) : false
                exploreListenerJavaLangObjectNullTreeItemHasActionViewSelectionMode = exploreListenerJavaLangObjectNull ? treeViewHolderHasActionViewTreeItemSelectionMode : false;
                if((dirtyFlags & 0x113L) != 0) {
                    if(exploreListenerJavaLangObjectNullTreeItemHasActionViewSelectionMode) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read exploreListener != null ? TreeViewHolder.hasActionView(treeItem, selectionMode) : false ? View.VISIBLE : View.GONE
                holderHasActionViewTreeItemSelectionModeGoneVisible = (exploreListenerJavaLangObjectNullTreeItemHasActionViewSelectionMode) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x113L) != 0) {

            // Written under the same mask as the computation above, so button1's visibility
            // changes only when one of its inputs changed.
            this.button1.setVisibility(holderHasActionViewTreeItemSelectionModeGoneVisible);
        }
        // Only invalidateAll sets 0x100, so the wrappers are attached on the first pass and after
        // later invalidateAll calls. Swapping a listener needs no reattach, because the wrappers
        // resolve listeners when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.button1.setOnClickListener(mCallback37);
            this.checkbox.setOnClickListener(mCallback35);
            this.icon.setOnClickListener(mCallback36);
            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.checkbox.setVisibility(selectionModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Refreshed for a new item, for property 230 of the current item, or on invalidateAll;
            // with no item the checkbox is unchecked.
            this.checkbox.setChecked(treeItemIsPicked);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The icon image and name follow the item alone (mask 0x101), not selection mode.
            co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.provideItemImageResource(this.icon, treeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, treeItemName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The typeface depends on both the item and selection mode, so it is rewritten under
            // mask 0x111.
            this.mboundView4.setTypeface(holderProvideTypefaceMboundView4ContextTreeItemSelectionMode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // holder
        co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder holder = mHolder;
        // treeItem
        co.galtefen.alsma.data.model.TreeItem treeItem = mTreeItem;
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // toggleListener
        co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder.ToggleCollapseClickListener toggleListener = mToggleListener;
        // pickClickListener
        co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener pickClickListener = mPickClickListener;
        // exploreListener
        co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener exploreListener = mExploreListener;
        // exploreListener != null
        boolean exploreListenerJavaLangObjectNull = false;


        // Source ids come from the wrappers built in the constructor: 4 is button1, 2 the
        // checkbox, 3 the icon and 1 the root row. Each case calls its listener only when the
        // field is non-null, so a click with no listener does nothing. The clicked View is not
        // passed on; explore, pick and item listeners receive the current treeItem, which may be
        // null.
        switch(sourceId) {
            case 4: {
                // exploreListener != null
                exploreListenerJavaLangObjectNull = (exploreListener) != (null);
                if (exploreListenerJavaLangObjectNull) {


                    exploreListener.exploreMoreClick(treeItem);
                }
                break;
            }
            case 2: {

                // pickClickListener != null
                boolean pickClickListenerJavaLangObjectNull = false;



                pickClickListenerJavaLangObjectNull = (pickClickListener) != (null);
                if (pickClickListenerJavaLangObjectNull) {


                    pickClickListener.onPickableViewClick(treeItem);
                }
                break;
            }
            case 3: {

                // toggleListener != null
                boolean toggleListenerJavaLangObjectNull = false;



                toggleListenerJavaLangObjectNull = (toggleListener) != (null);
                if (toggleListenerJavaLangObjectNull) {


                    // The toggle listener receives holder rather than treeItem, and holder may be
                    // null.
                    toggleListener.onToggleCollapseClick(holder);
                }
                break;
            }
            case 1: {

                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(treeItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): treeItem
        flag 1 (0x2L): exploreListener
        flag 2 (0x4L): pickClickListener
        flag 3 (0x8L): holder
        flag 4 (0x10L): selectionMode
        flag 5 (0x20L): toggleListener
        flag 6 (0x40L): itemClickListener
        flag 7 (0x80L): treeItem property 230
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): exploreListener != null == false
        flag 10 (0x400L): exploreListener != null == true
        flag 11 (0x800L): selectionMode == false
        flag 12 (0x1000L): selectionMode == true
        flag 13 (0x2000L): action view hidden
        flag 14 (0x4000L): action view shown
    flag mapping end*/
}
