/*
 * Binds a list row (a root LinearLayout, a checkable image and a text view) to a ListItem, pick
 * and delete modes and three click listeners. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. onFieldChange does the same when the observed item reports a
 * change. executeBindings later takes and clears the flags, works out the text, checked state,
 * drawable and visibility, and updates only the views whose input bits are set. Clicks come back
 * through _internalCallbackOnClick, which reads the current item and listeners when the click
 * happens, not values cached during binding.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

/**
 * Implementing the callback Listener lets each OnClickListener created below pass its click back
 * here together with the source id it was built with.
 */
public class ItemListItemBindingImpl extends ItemListItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with R.id.image goes into slot 3 of the bindings array; slots 0 to 2 hold the
        // views that mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.CheckableImageView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ItemListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: indices 0 to 2 for the views with expressions and index 3 for the
        // image looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, local id 0, which setItem fills
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback28 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view field is assigned before the first binding pass, which then
        // attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-pass bit, and every mask tested in executeBindings includes it,
                // so this one bit refreshes everything. It also replaces the all-ones value left
                // by the field initializer.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or a field change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids are the generated BR values
        boolean variableSet = true;
        if (24 == variableId) {
            setDelClickListener((co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.ListItem) variable);
        }
        else if (75 == variableId) {
            setPickMode((boolean) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (209 == variableId) {
            setPickClickListener((co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener) variable);
        }
        else if (114 == variableId) {
            setDeleteMode((boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelClickListener(@Nullable co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener DelClickListener) {
        this.mDelClickListener = DelClickListener;
        synchronized(this) {
            // Bit 0x2, like the other listener bits 0x8 and 0x10, appears in no mask in
            // executeBindings. Setting a listener therefore changes no view; the callback reads
            // the listener when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.ListItem Item) {
        // Moves the observation at local id 0 from the previous item to this one, so later
        // notifications from the new item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the item property changed, separately from the
        // view rebind requested next.
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setPickMode(boolean PickMode) {
        this.mPickMode = PickMode;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xa4, so a new pick mode only recomputes the image
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setPickClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener) {
        this.mPickClickListener = PickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setDeleteMode(boolean DeleteMode) {
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            // Bit 0x20 is part of both 0xa0 and 0xa4, so a new delete mode updates the drawable
            // and the visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the item registered in setItem; any other id reports no change.
                return onChangeItem((co.galtefen.alsma.data.model.ListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.ListItem Item, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Returning false for other field ids tells the framework that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a setter that runs
        // during this pass sets bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // delClickListener
        co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener DelClickListener = mDelClickListener;
        // item
        co.galtefen.alsma.data.model.ListItem Item = mItem;
        // item.picked
        boolean itemPicked = false;
        // pickMode
        boolean PickMode = mPickMode;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener = mClickListener;
        // pickClickListener
        co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener = mPickClickListener;
        // deleteMode
        boolean DeleteMode = mDeleteMode;
        // item.name
        java.lang.String itemName = null;
        // deleteMode ? R.drawable.ic_url_minus : R.drawable.list_item_pick_selector
        android.graphics.drawable.Drawable mboundView1AndroidDrawableListItemPickSelector = null;
        // pickMode || deleteMode ? View.VISIBLE : View.GONE
        int imageViewVisibility = 0;

        // 0xc1 combines item 0x1, item.picked 0x40 and full pass 0x80. A null item leaves
        // itemPicked false, so the image shows as unchecked.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read (item) != (null) ? item.picked : false
            itemPicked = ((Item) != (null)) ? (Item.isPicked()) : (false);

            // The name depends only on the item and the full pass (0x81), so a change to picked
            // alone skips this read. A null item gives null text.
            if ((dirtyFlags & 0x81L) != 0) {
                // read (item) != (null) ? item.name : null
                itemName = ((Item) != (null)) ? (Item.getName()) : (null);
            }
        }
        // 0xa4 combines pickMode 0x4, deleteMode 0x20 and full pass 0x80. The bits set here and
        // below, 0x100 to 0x2000, only record which branch was taken, as listed in the flag
        // mapping.
        if ((dirtyFlags & 0xa4L) != 0) {
            if ((dirtyFlags & 0xa4L) != 0) {
                if (PickMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (DeleteMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read deleteMode ? R.drawable.ic_url_minus : R.drawable.list_item_pick_selector
            if (DeleteMode) {
                 // read R.drawable.ic_url_minus
                 mboundView1AndroidDrawableListItemPickSelector = getDrawableFromResource(mboundView1, R.drawable.ic_url_minus);
            }
            else {
                 // read R.drawable.list_item_pick_selector
                 mboundView1AndroidDrawableListItemPickSelector = getDrawableFromResource(mboundView1, R.drawable.list_item_pick_selector);
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (DeleteMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // read pickMode ? true : deleteMode
            if (PickMode) {
                 // Overwrites only the local copy, so it becomes pickMode || deleteMode, while
                 // mDeleteMode keeps its value. For example, pickMode true and deleteMode false
                 // make it true, which shows the image.
                 DeleteMode = true;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (DeleteMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (pickMode ? true : deleteMode) ? View.VISIBLE : View.GONE
            imageViewVisibility = (DeleteMode) ? (0) : (8);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full pass, after construction or invalidateAll. These callbacks
            // hold this binding rather than the user listeners, so swapping listeners never
            // requires attaching them again.
            this.mboundView0.setOnClickListener(mCallback27);
            this.mboundView1.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableListItemPickSelector);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Runs whenever pick mode, delete mode or a full pass is dirty, using the combined
            // value computed above.
            this.mboundView1.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Takes the value read from the item, which is false when the item is null.
            this.mboundView1.setChecked(itemPicked);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // A row click passes the current item, which may be null, to onItemClick; without a
            // click listener nothing happens.
            case 1: {
                // retrieve value from ClickListener
                co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener = mClickListener;
                // retrieve value from Item
                co.galtefen.alsma.data.model.ListItem Item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (ClickListener) != (null);


                if (clickListenerJavaLangObjectNull) {
                    ClickListener.onItemClick(Item);
                }
                break;
            }
            // An image click branches on the current mDeleteMode only: in delete mode it goes to
            // the delete listener, otherwise to the pick listener, whatever the pick mode. Each
            // call is skipped when its listener is null.
            case 2: {
                // retrieve value from DelClickListener
                co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener DelClickListener = mDelClickListener;
                // retrieve value from Item
                co.galtefen.alsma.data.model.ListItem Item = mItem;
                // DeleteMode
                boolean DeleteMode = mDeleteMode;
                // retrieve value from PickClickListener
                co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener = mPickClickListener;

                if (DeleteMode) {
                    // delClickListener != null
                    boolean delClickListenerJavaLangObjectNull = false;

                    delClickListenerJavaLangObjectNull = (DelClickListener) != (null);


                    if (delClickListenerJavaLangObjectNull) {
                        DelClickListener.onDeleteClick(Item);
                    }
                }
                else {
                    // pickClickListener != null
                    boolean pickClickListenerJavaLangObjectNull = false;

                    pickClickListenerJavaLangObjectNull = (PickClickListener) != (null);


                    if (pickClickListenerJavaLangObjectNull) {
                        PickClickListener.onPickableViewClick(Item);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): delClickListener
        flag 2 (0x4L): pickMode
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): pickClickListener
        flag 5 (0x20L): deleteMode
        flag 6 (0x40L): item.picked
        flag 7 (0x80L): null
        flag 8 (0x100L): pickMode ? true : deleteMode == false
        flag 9 (0x200L): pickMode ? true : deleteMode == true
        flag 10 (0x400L): pickMode == false
        flag 11 (0x800L): pickMode == true
        flag 12 (0x1000L): deleteMode == false
        flag 13 (0x2000L): deleteMode == true
    flag mapping end*/
}
