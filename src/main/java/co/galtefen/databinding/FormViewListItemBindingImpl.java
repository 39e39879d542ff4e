/*
 * Fills one list row from a labeled form item: text1 shows the value, a label view shows the label
 * and is hidden when the item reports noLabel, and an icon view shows a drawable. The item is
 * registered as observable slot 0, so property changes on it set narrow dirty bits through
 * onChangeItem and refresh only the matching views. A click on the row root goes through a fixed
 * callback that reads the current listener and item when the click happens.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FormViewListItemBindingImpl extends FormViewListItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView labelView;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FormViewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: root 0, text1 1, labelView 2 and icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setItem registers the item in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.labelView = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.labelView.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit, and it is included in every mask that executeBindings
            // tests.
            mDirtyFlags = 0x40L;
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
            // Ids 174 (item), 42 (icon) and 129 (clickListener) are accepted; any other id returns
            // false.
            if (174 == variableId) {
                setItem((co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem) variable);
            }
            else if (42 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
            }
            else if (129 == variableId) {
                setClickListener((co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item) {
        // The item is registered in observable slot 0 before it is stored, so its later
        // property-change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener ClickListener) {
        // No rebind of the root listener is needed here, because the click callback reads
        // mClickListener only when a click happens.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the item) is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item, int fieldId) {
        // fieldId 0 means every property changed, so the whole item bit is set. The other ids set
        // the bits that the flag mapping gives to value (0x8), noLabel (0x10) and label (0x20).
        // Returning true asks for a rebind, and unknown ids return false.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
            else if (fieldId == 275) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == 151) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == 137) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;
        android.graphics.drawable.Drawable icon = mIcon;
        co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener clickListener = mClickListener;
        java.lang.String itemLabel = null;
        java.lang.String itemValue = null;
        boolean itemNoLabel = false;
        int viewVisibility = 0;

        // 0x79 is the union of item, value, noLabel, label and full bits; an icon or listener
        // change alone skips reading the item.
        if ((dirtyFlags & 0x79L) != 0) {


            // 0x61 is item, label and full. For example, a label change sets 0x20, so only the
            // label is read and written; a value change sets 0x8, which fails this mask but passes
            // 0x49 below.
            if ((dirtyFlags & 0x61L) != 0) {

                    // A null item leaves itemLabel and itemValue null, and those nulls are passed
                    // on to the label and text adapters.
                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.value
                        itemValue = item.getValue();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                // A null item leaves itemNoLabel false, so the label stays VISIBLE.
                if (item != null) {
                    // read item.noLabel
                    itemNoLabel = item.isNoLabel();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (itemNoLabel) {
                        // These bits go only into the local copy and are outside every mask tested
                        // below, so they do not change which views are updated.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read item.noLabel ? View.GONE : View.VISIBLE
                viewVisibility = ((itemNoLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x42 is icon plus the full bit; a null drawable is passed to the adapter as is.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        // The same callback object is set only on a full rebind; it is never replaced afterwards
        // because it looks up the listener when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

                this.root.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.labelView.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The label is written through ListFormView.ListItemViewHolder.setLabeledText, not
            // through the plain text adapter.
            co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ListItemViewHolder.setLabeledText(this.labelView, itemLabel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has only one callback. A null listener
        // makes the click a no-op, while a null item is still passed to onItemClick.
        co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener clickListener = mClickListener;
        co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): icon
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): item.value
        flag 4 (0x10L): item.noLabel
        flag 5 (0x20L): item.label
        flag 6 (0x40L): null
        flag 7 (0x80L): item.noLabel ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.noLabel ? View.GONE : View.VISIBLE
    flag mapping end*/
}
