/*
 * Keeps an editable list row in sync with an ILocaleLabeledFormDataItem in both directions.
 * executeBindings pushes the item's label, value and no-label flag into the label and text1 views
 * and the view at bindings index 4. Two InverseBindingListeners copy typed text back through
 * setLabel and setValue. Setters and item property callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind, and executeBindings later takes and clears those bits and
 * updates only the views whose masks match. The 0x20 bit, set by invalidateAll from the
 * constructor, drives one-time setup of hints, text watchers and the minus click listener, which
 * hands the current item to the RemoveClickListener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Also serves as the target of the generated OnClickListener, which calls back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class FormViewListItemEditableBindingImpl extends FormViewListItemEditableBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also null, so mapBindings picks up no extra views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * View at bindings index 4; only its visibility is bound, and it is hidden or shown together
     * with label.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * The only click callback, built once in the constructor with source id 1 and attached to
     * minus during the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers

    private InverseBindingListener labelandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on edits to label: reads the current text and stores it with setLabel; while no
        // item is bound, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of item.label
            //         is item.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(label);
            // localize variables for thread safety
            // item.setLabel((java.lang.String) callbackArg_0)
            java.lang.String itemLabel = callbackArg_0;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                item.setLabel(((java.lang.String) (itemLabel)));
            }
        }
    };
    private InverseBindingListener text1androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the label listener, but from text1 into the item's value through
        // setValue.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(text1);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;
            // item.setValue((java.lang.String) callbackArg_0)
            java.lang.String itemValueCallbackArg0 = callbackArg_0;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setValue(((java.lang.String) (itemValueCallbackArg0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormViewListItemEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the root, indices 0 to 4, into the array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FormViewListItemEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, which setItem fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.minus.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so that hints, watchers and the click listener get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x20 alone is enough: every mask checked in
                // executeBindings includes it, e.g. 0x20 & 0x29 is non-zero, so all views and the
                // setup step run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or field change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes numeric variable ids: 174 goes to setItem and 56 to setRemoveListener, and any other
     * id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem) variable);
        }
        else if (56 == variableId) {
            setRemoveListener((co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item) {
        // Puts the new item in local field 0, so its property notifications arrive in
        // onFieldChange; a null item leaves nothing to observe.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of masks 0x25, 0x29 and 0x31, so a new item refreshes the
            // visibility, label text and value text together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setRemoveListener(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener RemoveListener) {
        this.mRemoveListener = RemoveListener;
        synchronized(this) {
            // Only 0x2 is set, and no view mask in executeBindings contains it; the listener is
            // read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered by setItem; no other field is observed, so other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed item property id to a dirty bit; returning true lets the base class request a
     * rebind. Traced through executeBindings: 151 sets 0x4 (mask 0x25, visibility), 137 sets 0x8
     * (mask 0x29, label text), 275 sets 0x10 (mask 0x31, value text), and any other nonzero id is
     * ignored.
     */
    private boolean onChangeItem(co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when item is null: null texts, and isNoLabel stays false, which maps to
        // VISIBLE.
        int itemIsNoLabelViewVISIBLEViewGONE = 0;
        java.lang.String itemLabel = null;
        java.lang.String itemValue = null;
        co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;
        boolean isNoLabel = false;
        co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener removeListener = mRemoveListener;

        // 0x3d covers every bit except 0x2, so a change to the remove listener alone never reads
        // the item.
        if ((dirtyFlags & 0x3dL) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemJavaLangObjectNull) {
                        // read item.label
                        itemLabel = item.getLabel();
                }
            }
            // Example: an item whose isNoLabel is true yields View.GONE for label and view 4,
            // while a null item leaves both VISIBLE.
            if ((dirtyFlags & 0x25L) != 0) {
                if (itemJavaLangObjectNull) {
                        // read item.isNoLabel
                        isNoLabel = item.isNoLabel();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (isNoLabel) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.isNoLabel ? View.GONE : View.VISIBLE
                    itemIsNoLabelViewVISIBLEViewGONE = ((isNoLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (itemJavaLangObjectNull) {
                        // read item.value
                        itemValue = item.getValue();
                }
            }
        }
        // Runs only after invalidateAll; later item changes update texts and visibility but do not
        // reattach hints, watchers or the click listener.
        if ((dirtyFlags & 0x20L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.label, co.galtefen.alsma.presentation.resources.SR.label_text);
            // Only the text-changed listener slot is filled, so each edit of label calls
            // labelandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.label, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , labelandroidTextAttrChanged);
            this.minus.setOnClickListener(mCallback26);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.text1, co.galtefen.alsma.presentation.resources.SR.type_here);
            // Same wiring for text1, so each edit calls text1androidTextAttrChanged and updates
            // the item's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , text1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.label.setVisibility(itemIsNoLabelViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemIsNoLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem item = mItem;
        // removeListener
        co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener removeListener = mRemoveListener;
        // removeListener != null
        boolean removeListenerJavaLangObjectNull = false;



        // sourceId is not checked because mCallback26 is the only callback. The item passed on may
        // be null if minus is clicked before an item is bound, and with no listener set the click
        // does nothing.
        removeListenerJavaLangObjectNull = (removeListener) != (null);
        if (removeListenerJavaLangObjectNull) {



            removeListener.onRemoveClick(item);
        }
    }
}
