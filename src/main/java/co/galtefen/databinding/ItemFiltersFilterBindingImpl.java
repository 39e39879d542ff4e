/*
 * Shows one filter parameter as a row: its name goes in a text view, and clicking an image hands
 * the current parameter to the delete listener. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings copies and clears the bits, then updates only the views
 * whose inputs changed. Neither variable is observed, so a change inside a filter parameter
 * appears only after setItem is called again. The click handler reads the fields at click time, so
 * it reports the item most recently set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.generated.callback.OnClickListener;

public class ItemFiltersFilterBindingImpl extends ItemFiltersFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    private final android.view.View.OnClickListener mCallback76;

    public ItemFiltersFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFiltersFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots means nothing is observed, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 marks this image's click when _internalCallbackOnClick is called; this one
        // listener instance is reused for every bind.
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it is the only bit that attaches the click
                // listener.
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
        // 24 is the listener's variable id and 174 the item's; any other id returns false.
        if (24 == variableId) {
            setDelClickListener((co.galtefen.alsma.presentation.adapter.holder.FilterItemViewHolder.DeleteFilterClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.filter.IFilterParameter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelClickListener(@Nullable co.galtefen.alsma.presentation.adapter.holder.FilterItemViewHolder.DeleteFilterClickListener DelClickListener) {
        // executeBindings never reads bit 0x1, so this rebind changes no view. The click handler
        // reads the new listener directly.
        this.mDelClickListener = DelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.filter.IFilterParameter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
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
        co.galtefen.alsma.presentation.adapter.holder.FilterItemViewHolder.DeleteFilterClickListener delClickListener = mDelClickListener;
        co.galtefen.alsma.data.model.filter.IFilterParameter item = mItem;
        java.lang.String javaLangStringItemName = null;

        // Mask 0x6 covers an item change (0x2) and full invalidation (0x4). A null item leaves the
        // name null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.name
                    javaLangStringItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached only on full invalidation, because the callback
            // object never changes.
            this.mboundView2.setOnClickListener(mCallback76);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.galtefen.alsma.presentation.adapter.holder.FilterItemViewHolder.DeleteFilterClickListener delClickListener = mDelClickListener;
        co.galtefen.alsma.data.model.filter.IFilterParameter item = mItem;
        // delClickListener != null
        boolean delClickListenerJavaLangObjectNull = false;



        // With a null listener the click does nothing; the item is passed on as is, even when it
        // is null.
        delClickListenerJavaLangObjectNull = (delClickListener) != (null);
        if (delClickListenerJavaLangObjectNull) {



            delClickListener.onDeleteClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
