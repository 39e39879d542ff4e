/*
 * Exposes the image and sum views of the item_payment_method layout together with three values: a
 * Glide DrawableRequestBuilder, a method name and a sum string. Callers inflate or bind the layout
 * with the static factories and then call the setters. The subclass implements those setters to
 * store each value, mark it dirty and queue a rebind. The getters return the stored values, which
 * may not yet be shown.
 */
package co.galtefen.databinding;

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
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

@SuppressWarnings("ALL")
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {

    /**
     * The image view that the stored Glide request is applied to during executeBindings.
     */
    @NonNull
    public final ImageView image;
    /**
     * The text view that the subclass fills from paymentSum on each rebind that touches the sum.
     */
    @NonNull
    public final DefaultFontTextView sum;
    /**
     * Stored as given and applied to image at the next rebind that includes the request.
     */
    @Bindable
    protected DrawableRequestBuilder mRequest;
    @Bindable
    protected String mPaymentMethodName;
    @Bindable
    protected String mPaymentSum;

    protected ItemPaymentMethodBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, ImageView image, DefaultFontTextView sum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.sum = sum;
    }

    /**
     * Implementations must store the request and schedule a rebind; null is allowed and is passed
     * on to the image adapter.
     */
    public abstract void setRequest(@Nullable DrawableRequestBuilder request);

    @Nullable
    public DrawableRequestBuilder getRequest() {
        return mRequest;
    }

    /**
     * Implementations must store the name and schedule a rebind; null is passed on to the text
     * view.
     */
    public abstract void setPaymentMethodName(@Nullable String paymentMethodName);

    @Nullable
    public String getPaymentMethodName() {
        return mPaymentMethodName;
    }

    /**
     * Implementations must store the sum and schedule a rebind; the text is shown as given.
     */
    public abstract void setPaymentSum(@Nullable String paymentSum);

    @Nullable
    public String getPaymentSum() {
        return mPaymentSum;
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with R.layout.item_payment_method, so the binding matches
        // that layout.
        return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root must be attached by the caller.
        return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
    }

    @NonNull
    public static ItemPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from item_payment_method.
        return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
    }
}
