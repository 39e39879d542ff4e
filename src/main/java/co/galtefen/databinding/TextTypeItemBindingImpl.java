/*
 * Binds a card item that shows a string and reports clicks on itself. Three setters store the
 * clickable item, the click listener and the text, and each marks its own dirty bit.
 * executeBindings installs one fixed click callback on the card on a full rebind, and writes the
 * text when the text bit or the full bit is set. Clicks reach _internalCallbackOnClick through
 * that callback, which reads the current item and listener at click time, so changing either needs
 * no view update.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextTypeItemBindingImpl extends TextTypeItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TextTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[0]
            , (co.galtefen.alsma.presentation.view.text.ContentTextView) bindings[1]
            );
        this.card.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created, because the first executeBindings sets that callback
        // on the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only one that reinstalls the card's click
                // callback.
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
        // Any id other than the three handled here returns false.
        if (3 == variableId) {
            setClickable((co.galtefen.alsma.data.model.IClickable) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (121 == variableId) {
            setItemText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickable(@Nullable co.galtefen.alsma.data.model.IClickable Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            // The item is read only when a click arrives, so setting it changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The callback reads the listener on each click, so a new listener takes effect
            // without rebinding the card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setItemText(@Nullable java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.IClickable clickable = mClickable;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        java.lang.String itemText = mItemText;

        if ((dirtyFlags & 0x8L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
        // 0xc is the text bit 0x4 plus the full bit 0x8. After setClickable alone the flags are
        // 0x1, and 0x1 & 0xc is 0, so the text view is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since mCallback1, created with id 1, is the only callback here.
        co.galtefen.alsma.data.model.IClickable clickable = mClickable;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set the click is dropped; the item passed on may still be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(clickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickable
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): itemText
        flag 3 (0x8L): null
    flag mapping end*/
}
