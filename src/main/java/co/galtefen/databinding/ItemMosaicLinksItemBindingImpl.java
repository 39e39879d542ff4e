/*
 * Binds a MosaicLinkItem to a single text view that is also the root. The item's title becomes the
 * text, and the parent LinksItem's font color colors both the text and its drawable. A fixed arrow
 * drawable is set on the left and start sides, and a click hands the current item to the click
 * listener. Each setter ORs its own bit into mDirtyFlags and requests a rebind, and
 * executeBindings takes and clears the flags and updates only the views behind the set bits. Only
 * the parent item is observed for its own change notices.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemMosaicLinksItemBindingImpl extends ItemMosaicLinksItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views with ids, so mapBindings finds only the
        // root text view, in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemMosaicLinksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMosaicLinksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, which setParentItem fills with the parent item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate bit and appears in all three masks of executeBindings.
                // The next pass therefore reapplies the drawables, the click listener, the color
                // and the title.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, while a value of the wrong type for a known id fails the
        // cast.
        if (258 == variableId) {
            setParentItem((co.galtefen.alsma.data.model.LinksItem) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.MosaicLinkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentItem(@Nullable co.galtefen.alsma.data.model.LinksItem ParentItem) {
        updateRegistration(0, ParentItem);
        this.mParentItem = ParentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.MosaicLinkItem Item) {
        // Unlike setParentItem, this does not register the item for change notices. A later change
        // inside the item shows only after the next setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentItem((co.galtefen.alsma.data.model.LinksItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentItem(co.galtefen.alsma.data.model.LinksItem ParentItem, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        co.galtefen.alsma.data.model.LinksItem parentItem = mParentItem;
        // Stays 0 when there is no parent item, and that 0 is still passed to both color setters.
        int parentItemFontColor = 0;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        co.galtefen.alsma.data.model.MosaicLinkItem item = mItem;

        // Mask 0x9 means parent item or invalidate, and 0xc means item or invalidate. Example:
        // setItem alone leaves the flags at 0x4, so only the title is read and set.
        // setClickListener alone leaves 0x2, which matches no mask, so no view changes.
        if ((dirtyFlags & 0x9L) != 0) {



                if (parentItem != null) {
                    // read parentItem.fontColor
                    parentItemFontColor = parentItem.getFontColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Runs only on the invalidate bit, so the arrow drawables and the click listener are set
        // after construction or invalidateAll, not on each item change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView0, getDrawableFromResource(mboundView0, R.drawable.ic_mosaic_link_arrow));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, getDrawableFromResource(mboundView0, R.drawable.ic_mosaic_link_arrow));
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same color goes to the drawable tint and to the text color.
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setDrawableTint(this.mboundView0, parentItemFontColor);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.mboundView0, parentItemFontColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // item
        co.galtefen.alsma.data.model.MosaicLinkItem item = mItem;



        // The listener and the item are copied to locals first, so each is read once. A null
        // listener makes the click do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
