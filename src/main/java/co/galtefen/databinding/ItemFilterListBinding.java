/*
 * Declares the filter list row's five views and its FilterListViewModel slot, plus static
 * factories for the item_filter_list layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind and cast the result. A subclass locates the views for
 * the protected constructor and implements setViewModel.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterListViewModel;

public abstract class ItemFilterListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView collapse;
    @NonNull
    public final android.widget.FrameLayout collapseContainer;
    @NonNull
    public final android.widget.LinearLayout filterItems;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView filtersText;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView title;
    /**
     * Holds the model set through the subclass; read back by getViewModel and null until set.
     */
    @Bindable
    protected FilterListViewModel mViewModel;

    /**
     * The views arrive already located by the subclass and go into final fields, so each reference
     * is fixed for the life of the binding.
     */
    protected ItemFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView collapse
        , android.widget.FrameLayout collapseContainer
        , android.widget.LinearLayout filterItems
        , co.galtefen.alsma.presentation.view.text.AbsTextView filtersText
        , co.galtefen.alsma.presentation.view.text.AbsTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapse = collapse;
        this.collapseContainer = collapseContainer;
        this.filterItems = filterItems;
        this.filtersText = filtersText;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable FilterListViewModel viewModel);

    @Nullable
    public FilterListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFilterListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The root, if given, supplies layout parameters; as with LayoutInflater, attachToRoot
        // decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFilterListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFilterListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the caller places the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the generic binding type.
        return (ItemFilterListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_filter_list, null, false, component);
    }
    @NonNull
    public static ItemFilterListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view from item_filter_list rather than inflating one.
        return (ItemFilterListBinding)bind(component, view, co.galtefen.R.layout.item_filter_list);
    }
}
