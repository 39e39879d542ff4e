/*
 * Fills an iconic-selection row from an IconicSelectionItem: its name goes into the text view, and
 * its active flag picks the row background and whether the marker image shows. setItem and
 * setClickListener mark bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits and rewrites only the views they cover. The root row's single click wrapper calls
 * _internalCallbackOnClick, which passes the current item to the current listener. Nothing inside
 * the item is observed, so a changed item needs another setItem or invalidateAll to show.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemIconicSelectionBindingImpl extends ItemIconicSelectionBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the view with id image under slot 3, so mapBindings places it at bindings[3]
        // for the base class's image field.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback61;

    public ItemIconicSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 to 2 for the root, marker and text views, and 3 for the
        // id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIconicSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidateAll bit 0x4, so the first pass fills every view and attaches the
        // click wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced, since 0x4 alone recomputes
                // everything.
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
        // Known ids route to the two setters; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.IconicSelectionItem) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.IconicSelectionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so a new item redraws the background, marker visibility and
            // name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 drives no view; the listener is read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step so a setter racing this pass marks
        // the next pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        co.galtefen.alsma.data.model.IconicSelectionItem item = mItem;
        // item.getName()
        java.lang.String itemName = null;
        // item.isActive()
        boolean itemIsActive = false;
        // item.isActive() ? R.drawable.iconic_selection_item_selected_background : R.drawable.iconic_selection_item_background
        android.graphics.drawable.Drawable activatedMboundView0AndroidDrawableIconicSelectionItemSelectedBackgroundMboundView0AndroidDrawableIconicSelectionItemBackground = null;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // item.isActive() ? View.VISIBLE : View.GONE
        int activatedMboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE = 0;


        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name null and isActive false, so the row shows the plain
                // background and hides the marker.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.isActive()
                    itemIsActive = item.isActive();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsActive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.isActive() ? R.drawable.iconic_selection_item_selected_background : R.drawable.iconic_selection_item_background
                activatedMboundView0AndroidDrawableIconicSelectionItemSelectedBackgroundMboundView0AndroidDrawableIconicSelectionItemBackground = itemIsActive ? getDrawableFromResource(mboundView0, R.drawable.iconic_selection_item_selected_background) : getDrawableFromResource(mboundView0, R.drawable.iconic_selection_item_background);
                // read item.isActive() ? View.VISIBLE : View.GONE
                activatedMboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE = (itemIsActive) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, activatedMboundView0AndroidDrawableIconicSelectionItemSelectedBackgroundMboundView0AndroidDrawableIconicSelectionItemBackground);
            this.mboundView1.setVisibility(activatedMboundView1AndroidViewViewVISIBLEMboundView1AndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only invalidateAll sets 0x4, so the wrapper is attached once and later listener
            // changes need no reattach.
            this.mboundView0.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // item
        co.galtefen.alsma.data.model.IconicSelectionItem item = mItem;



        // sourceId is not checked because the only wrapper uses id 1; a null listener makes the
        // click a no-op, and the item passed may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.isActive() == false
        flag 4 (0x10L): item.isActive() == true
        flag 5 (0x20L): item.isActive() == false
        flag 6 (0x40L): item.isActive() == true
    flag mapping end*/
}
