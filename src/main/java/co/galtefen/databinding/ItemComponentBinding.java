/*
 * Declares the abstract binding for an order-component row. It holds public handles to the row's
 * image, name, quantity and button views, the binding of the included payment-scheme layout, and
 * two bindable variables: a ProductSubViewModel and a Glide DrawableRequestBuilder. The subclass
 * implements the setters and the refresh. Every static inflate and bind overload resolves to the
 * item_component layout, and the short forms fill in DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

public abstract class ItemComponentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView componentImage;
    @NonNull
    public final DefaultFontTextView componentName;
    @NonNull
    public final AbsTextView customizeButton;
    @NonNull
    public final AppCompatImageView more;
    /**
     * Holds the binding of the included item_component_payment_scheme layout, not a view; the
     * subclass forwards invalidation, pending checks, the lifecycle owner and binding passes to
     * it.
     */
    @NonNull
    public final ItemComponentPaymentSchemeBinding paymentScheme;
    @NonNull
    public final DefaultFontTextView qtyTitle;
    @NonNull
    public final DefaultFontTextView quantitySelector;
    @NonNull
    public final AbsTextView viewSurveyButton;
    @Bindable
    protected OrderItemViewModel.ProductSubViewModel mViewModel;
    @Bindable
    protected DrawableRequestBuilder mGlide;

    /**
     * The parameters arrive in the order the subclass reads them from the mapped bindings array,
     * not in slot order, so any reordering here must be matched in the subclass's casts.
     */
    protected ItemComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView componentImage,
            DefaultFontTextView componentName, AbsTextView customizeButton, AppCompatImageView more,
            ItemComponentPaymentSchemeBinding paymentScheme, DefaultFontTextView qtyTitle,
            DefaultFontTextView quantitySelector, AbsTextView viewSurveyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentImage = componentImage;
        this.componentName = componentName;
        this.customizeButton = customizeButton;
        this.more = more;
        this.paymentScheme = paymentScheme;
        // Makes this binding the container of the included one, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.paymentScheme);
        this.qtyTitle = qtyTitle;
        this.quantitySelector = quantitySelector;
        this.viewSurveyButton = viewSurveyButton;
    }
    /**
     * Null is accepted; the subclass then leaves every derived flag false and every string null.
     */
    public abstract void setViewModel(@Nullable OrderItemViewModel.ProductSubViewModel viewModel);
    @Nullable
    public OrderItemViewModel.ProductSubViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Kept apart from the view model so that a new request reloads only the image (mask 0xa)
     * without re-running the visibility logic (mask 0xc).
     */
    public abstract void setGlide(@Nullable DrawableRequestBuilder glide);
    @Nullable
    public DrawableRequestBuilder getGlide() {
        return mGlide;
    }

    @NonNull
    public static ItemComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemComponentBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_component, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemComponentBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return (ItemComponentBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_component, null, false, component);
    }

    @NonNull
    public static ItemComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComponentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemComponentBinding)bind(component, view, co.galtefen.R.layout.item_component);
    }
}
