/*
 * Declares the abstract binding for the item_component_payment_scheme layout, exposing its
 * container LinearLayout and next-arrow ImageView as public handles; it has no bindable variables.
 * The static inflate and bind overloads follow the same pattern as the other row bindings. The
 * short forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which inflate or
 * bind the layout through ViewDataBinding and cast the result.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemComponentPaymentSchemeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView nextArrowView;

    /**
     * The subclass passes 0 local fields, because this binding observes nothing.
     */
    protected ItemComponentPaymentSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
            ImageView nextArrowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nextArrowView = nextArrowView;
    }

    @NonNull
    public static ItemComponentPaymentSchemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComponentPaymentSchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComponentPaymentSchemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemComponentPaymentSchemeBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_component_payment_scheme, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemComponentPaymentSchemeBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root stays detached
        // until the caller adds it.
        return (ItemComponentPaymentSchemeBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_component_payment_scheme, null, false, component);
    }

    @NonNull
    public static ItemComponentPaymentSchemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComponentPaymentSchemeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemComponentPaymentSchemeBinding)bind(component, view, co.galtefen.R.layout.item_component_payment_scheme);
    }
}
