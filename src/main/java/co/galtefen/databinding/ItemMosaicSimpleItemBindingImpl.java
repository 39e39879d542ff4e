/*
 * Binds a structured list item to a card row: the item's title goes into a text view, an optional
 * menu listener drives both the menu icon's click handler and its visibility, and a fixed click
 * callback on the inner layout forwards clicks to a separate click listener along with the current
 * item. Setters store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views whose
 * inputs changed. Property changes on the item, observed through registration slot 0, set the same
 * item bit, so the title can refresh without another setItem call.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemMosaicSimpleItemBindingImpl extends ItemMosaicSimpleItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 4 and 5 in the mapped
        // array, which the private constructor reads back as divider and image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemMosaicSimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into an array of 6 slots, and the private
        // constructor indexes into it, so that count must cover the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMosaicSimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single item slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[0]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menu.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Starting fully invalidated makes the first executeBindings apply every view value even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it refreshes everything, because executeBindings masks
                // with 0x9 and 0xa and both include it. For example, 0x8 & 0x9 = 0x8, which is
                // non-zero, so the title is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids follow the mapping listed after the class: 174 is the item, 83 the menu listener
        // and 129 the click listener. Any other id returns false so the caller can tell the
        // variable is not part of this layout, and a wrong value type throws ClassCastException at
        // the cast.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.StructuredListItem) variable);
        }
        else if (83 == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.galtefen.alsma.data.model.StructuredListItem Item) {
        // The observation moves from the previous item to this one before the field is stored, and
        // passing null just drops it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, because clicks read mClickListener at
     * click time, so a new listener applies from the next click.
     */
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.StructuredListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.StructuredListItem Item, int fieldId) {
        // Only notifications with field id 0 mark the item dirty, and any other field id returns
        // false without scheduling a rebind.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running meanwhile
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.StructuredListItem item = mItem;
        int itemMenuVisibility = 0;
        boolean menuClickListenerJavaLangObjectNull = false;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read menuClickListener != null
                menuClickListenerJavaLangObjectNull = (menuClickListener) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(menuClickListenerJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read menuClickListener != null ? View.VISIBLE : View.GONE
                itemMenuVisibility = (menuClickListenerJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only when 0x8 is set, which happens after invalidateAll, so the same
            // callback is attached once per full rebind.
            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.menu.setOnClickListener(menuClickListener);
            this.menu.setVisibility(itemMenuVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null item leaves itemTitle null, which clears the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // item
        co.galtefen.alsma.data.model.StructuredListItem item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener the click is ignored, and the item is passed as stored, possibly null.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): menuClickListener
//   flag 2 (0x4L): clickListener
//   flag 3 (0x8L): null
//  ITEM=174, MENUCLICKLISTENER=83, CLICKLISTENER=129
