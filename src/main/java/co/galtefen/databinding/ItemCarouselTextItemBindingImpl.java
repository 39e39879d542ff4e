/*
 * Shows one carousel text item. The item's subject goes into text and its description into a
 * second text view, and text is hidden when the subject is empty. setItem stores the item, sets
 * dirty bit 0x2 and requests a rebind. executeBindings copies and clears the bits under the lock.
 * Then, if the item bit or the full-invalidate bit 0x4 is set, it reads both strings and writes
 * all three view properties together. The click listener is stored for its getter but no binding
 * here reads it.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public class ItemCarouselTextItemBindingImpl extends ItemCarouselTextItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public ItemCarouselTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the LinearLayout root at index 0, text at index 1 and the
        // description view at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCarouselTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at index 1 is passed up and becomes the inherited field text.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, because the pass it triggers writes to text and
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4, which the 0x6 mask in executeBindings
                // catches.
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
        // An unknown id returns false. An object of the wrong type for either id throws
        // ClassCastException.
        if (129 == variableId) {
            setClickListener((IClickableClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((CarouselAdIdea.CarouselAdIdeaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable IClickableClickListener ClickListener) {
        // This only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setItem(@Nullable CarouselAdIdea.CarouselAdIdeaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        co.galtefen.alsma.data.model.ad.CarouselAdIdea.CarouselAdIdeaItem item = mItem;
        java.lang.String itemDescription = null;
        int textVisibleVISIBLEGONE = 0;
        java.lang.String itemSubject = null;
        boolean textIsEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both strings null, so both views get null text and text is
                // hidden.
                if (item != null) {
                    // read item.subject
                    itemSubject = item.getSubject();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read TextUtils.isEmpty(item.subject)
                textIsEmpty = android.text.TextUtils.isEmpty(itemSubject);
            // Records which branch of the subject check was taken in the local copy of the bits;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(item.subject) ? View.GONE : View.VISIBLE
                textVisibleVISIBLEGONE = ((textIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three writes share mask 0x6 (item 0x2 plus full 0x4), so a new item always refreshes
        // the description, the visibility and the subject together.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
            this.text.setVisibility(textVisibleVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
