/*
 * Declares the marketplace filter row's single text view and its MarketplaceFilterViewModel slot,
 * with static factories that inflate or bind the item_filter_marketplace layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. A
 * subclass implements setViewModel and supplies the located text view to the protected
 * constructor.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemFilterMarketplaceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView text;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until set.
     */
    @Bindable
    protected co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel mViewModel;

    /**
     * The text view is passed in already located and kept in a final field.
     */
    protected ItemFilterMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.text.AbsTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public abstract void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel viewModel);

    @Nullable
    public co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFilterMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root or
        // root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFilterMarketplaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_marketplace, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFilterMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attachment; the caller places the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The cast narrows the generic result of inflateInternal.
        return (ItemFilterMarketplaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_marketplace, null, false, component);
    }
    @NonNull
    public static ItemFilterMarketplaceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterMarketplaceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches this binding type to a view already inflated from item_filter_marketplace
        // instead of inflating a new one.
        return (ItemFilterMarketplaceBinding)bind(component, view, co.galtefen.R.layout.item_filter_marketplace);
    }
}
