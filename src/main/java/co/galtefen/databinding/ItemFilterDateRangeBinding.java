/*
 * Declares the date range filter row's four views and its view model slot, plus static factories
 * that inflate or attach the item_filter_date_range layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * work to ViewDataBinding. A subclass locates the views, passes them to the protected constructor
 * and implements setViewModel.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel;

public abstract class ItemFilterDateRangeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout dateRangeContainer;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView endDate;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView startDate;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
     * set.
     */
    @Bindable
    protected DateRangeFilterViewModel mViewModel;

    /**
     * The subclass passes views it has already located, so these final fields are filled once and
     * never reassigned.
     */
    protected ItemFilterDateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dateRangeContainer
        , co.galtefen.alsma.presentation.view.text.AbsTextView endDate
        , android.widget.ImageView icon
        , co.galtefen.alsma.presentation.view.text.AbsTextView startDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateRangeContainer = dateRangeContainer;
        this.endDate = endDate;
        this.icon = icon;
        this.startDate = startDate;
    }

    public abstract void setViewModel(@Nullable DateRangeFilterViewModel viewModel);

    @Nullable
    public DateRangeFilterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFilterDateRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root or
        // root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterDateRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the generic binding type, hence the cast.
        return (ItemFilterDateRangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_date_range, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFilterDateRangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterDateRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is created detached and without parent layout
        // parameters.
        return (ItemFilterDateRangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_date_range, null, false, component);
    }
    @NonNull
    public static ItemFilterDateRangeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterDateRangeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from item_filter_date_range instead of inflating a new
        // one.
        return (ItemFilterDateRangeBinding)bind(component, view, co.galtefen.R.layout.item_filter_date_range);
    }
}
