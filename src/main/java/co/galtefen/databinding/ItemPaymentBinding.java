/*
 * Holds the two string values, name and value, for the item_payment layout, which has no views
 * exposed as fields. Callers inflate or bind the layout with the static factories and then call
 * setName and setValue. The subclass implements those setters to store the string and schedule a
 * rebind. The getters return the stored strings.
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

@SuppressWarnings("ALL")
public abstract class ItemPaymentBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter; the getter can return it before the text view shows it.
     */
    @Bindable
    protected String mName;
    /**
     * Kept the same way as mName, and applied to its own text view at the next rebind.
     */
    @Bindable
    protected String mValue;

    /**
     * No views are passed here because the layout exposes none by id; the subclass keeps its views
     * privately.
     */
    protected ItemPaymentBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the name and request a rebind; null is allowed and is passed on
     * to the text view.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * The same contract as setName, for the value text.
     */
    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with R.layout.item_payment, so this binding always matches
        // that layout.
        return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself.
        return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from item_payment.
        return (ItemPaymentBinding)bind(component, view, R.layout.item_payment);
    }
}
