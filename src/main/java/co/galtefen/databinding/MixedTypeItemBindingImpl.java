/*
 * Shows a text on a card and forwards each card click, together with the bound IClickable, to the
 * bound listener. The setters, or setVariable with ids 3, 129 and 121, set bits 0x1, 0x2 and 0x4
 * and request a rebind, while invalidateAll sets 0x8. executeBindings attaches the one click
 * callback on a full bind and updates the text when the text bit or the full bit is set. The
 * clickable item and the listener are read only when a click arrives, so replacing them takes
 * effect without any view update.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class MixedTypeItemBindingImpl extends MixedTypeItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expression, so they are found by id at indexes 2 and 3;
        // the card is the root at 0 and the text is at 1.
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.item_image, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback80;

    public MixedTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MixedTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.card.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks in executeBindings, so a full bind attaches the click
                // callback and sets the text.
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
        // 3: clickable, 129: clickListener, 121: itemText
        if (3 == variableId) {
            // Each cast throws ClassCastException on a value of the wrong type; null passes
            // through.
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
            // Neither mask in executeBindings includes 0x1, so the rebind this requests changes no
            // view; the new item is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 is also outside both masks; the listener is read fresh on each click.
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
        // localize variables for thread safety
        // clickable
        co.galtefen.alsma.data.model.IClickable clickable = mClickable;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // itemText
        java.lang.String itemText = mItemText;

        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full bind attaches the callback; because the callback object is final and
            // fixed, later rebinds do not need to replace it.
            this.card.setOnClickListener(mCallback80);
        }
        // 0xc is the itemText bit (0x4) or the full bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickable
        co.galtefen.alsma.data.model.IClickable clickable = mClickable;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The fields are read at click time, so a null listener makes the click a no-op, while a
        // null clickable is still passed on.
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
