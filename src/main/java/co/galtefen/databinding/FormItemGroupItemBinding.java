/*
 * Abstract binding for the form_item_group_item layout. It holds the cancel image view and the
 * title and value strings, and returns them through getters, while a subclass supplies the setters
 * that update views. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete binding; overloads without a component use DataBindingUtil's default
 * component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class FormItemGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cancel;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mValue;
    protected FormItemGroupItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView cancel) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
    }
    /**
     * Implementations must store the value and schedule a rebind; the text view is not changed
     * synchronously.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setValue(@Nullable String Value);
    @Nullable
    public String getValue() {
        return mValue;
    }
    @NonNull
    public static FormItemGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormItemGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_item_group_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormItemGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container and is
        // not attached.
        return (FormItemGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_item_group_item, null, false, bindingComponent);
    }
    @NonNull
    public static FormItemGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormItemGroupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should come from form_item_group_item, since the lookup is done by that layout
        // id and the result is cast to this type.
        return (FormItemGroupItemBinding)bind(bindingComponent, view, R.layout.form_item_group_item);
    }
}
