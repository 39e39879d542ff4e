/*
 * Abstract base binding for a single read-only row of a list form, built from the
 * form_view_list_item layout. It exposes the icon and text1 views, and holds an icon drawable, the
 * labeled item and an item click listener as bindable variables. The concrete binding implements
 * the setters, while the getters return the stored fields. Static inflate and bind factories
 * resolve the layout and return the concrete binding.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class FormViewListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView text1;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem mItem;
    /**
     * The listener typed to ListFormView.ItemsAdapter receives the item when the row is clicked;
     * the click wiring itself lives in the concrete binding.
     */
    @Bindable
    protected co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener mClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the concrete binding uses one slot
     * so it can observe the item.
     */
    protected FormViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , co.galtefen.alsma.presentation.view.text.AbsTextView text1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text1 = text1;
    }
    public abstract void setIcon(@Nullable Drawable Icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    /**
     * The item supplies the value text, the label and the noLabel flag that the concrete binding
     * reads.
     */
    public abstract void setItem(@Nullable co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem Item);
    @Nullable
    public co.galtefen.alsma.data.model.form.data.model.multilangual.ILocaleLabeledFormDataItem getItem() {
        return mItem;
    }
    public abstract void setClickListener(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener ClickListener);
    @Nullable
    public co.galtefen.alsma.presentation.fragment.universal.form.ListFormView.ItemsAdapter.OnItemClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FormViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FormViewListItemBinding>inflateInternal(inflater, R.layout.form_view_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static FormViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return ViewDataBinding.<FormViewListItemBinding>inflateInternal(inflater, R.layout.form_view_list_item, null, false, component);
    }
    public static FormViewListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormViewListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, giving this layout id so the library can select the
        // matching binding.
        return (FormViewListItemBinding)bind(component, view, R.layout.form_view_list_item);
    }
}
