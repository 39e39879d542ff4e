/*
 * Abstract base binding for an editable list row built from the form_view_list_item_editable
 * layout. It exposes two EditText views (label and text1) and a minus ImageView, and holds the
 * item and a remove listener as bindable variables. The concrete binding implements the setters,
 * while the getters return the stored fields. Static inflate and bind factories resolve the layout
 * and return the concrete binding for it.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class FormViewListItemEditableBinding extends ViewDataBinding {
    @NonNull
    public final EditText label;
    @NonNull
    public final ImageView minus;
    @NonNull
    public final EditText text1;
    @Bindable
    protected co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem mItem;
    @Bindable
    protected co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener mRemoveListener;

    /**
     * The view arguments come from the concrete binding's mapped array; _localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected FormViewListItemEditableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText label
        , ImageView minus
        , EditText text1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.minus = minus;
        this.text1 = text1;
    }
    /**
     * The getter below returns the last item stored by the concrete setter, or null if none has
     * been set.
     */
    public abstract void setItem(@Nullable co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item);
    @Nullable
    public co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem getItem() {
        return mItem;
    }
    /**
     * The remove listener type belongs to ListFormView.EditableListItemViewHolder; how it is tied
     * to the minus view is decided by the concrete binding.
     */
    public abstract void setRemoveListener(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener RemoveListener);
    @Nullable
    public co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.EditableListItemViewHolder.RemoveClickListener getRemoveListener() {
        return mRemoveListener;
    }
    @NonNull
    public static FormViewListItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewListItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<FormViewListItemEditableBinding>inflateInternal(inflater, R.layout.form_view_list_item_editable, root, attachToRoot, component);
    }
    @NonNull
    public static FormViewListItemEditableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewListItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return ViewDataBinding.<FormViewListItemEditableBinding>inflateInternal(inflater, R.layout.form_view_list_item_editable, null, false, component);
    }
    public static FormViewListItemEditableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormViewListItemEditableBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, giving this layout id so the library can select the
        // matching binding, then casts the result.
        return (FormViewListItemEditableBinding)bind(component, view, R.layout.form_view_list_item_editable);
    }
}
