/*
 * Declares the typed handle for the layout_list_layout_manager layout: an ImageView fab, a bubble
 * page indicator, a page-supporting RecyclerView and an included status bar binding. It also holds
 * bindable list configuration, adapter and QR-visibility values. The constructor stores the views
 * and registers the status bar as a contained binding. Setters are abstract so the concrete
 * subclass can track changes, and getters read the fields. Static inflate and bind overloads
 * resolve to inflateInternal or bind with that layout resource and default to
 * DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;

public abstract class LayoutListLayoutManagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView fab;
    @NonNull
    public final co.galtefen.alsma.presentation.view.circle_indicator.RecyclerViewBubbleIndicator indicators;
    @NonNull
    public final co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView list;
    /**
     * A binding for an included layout rather than a plain view; its own views are reached through
     * it.
     */
    @NonNull
    public final co.galtefen.databinding.LayoutStatusBarBinding statusBar;
    @Bindable
    protected ListConfiguration mListConfiguration;
    /**
     * Declared as a raw RecyclerView.Adapter, so any adapter type can be stored without a cast.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mListAdapter;
    /**
     * Stays false until a setter is called, as Java defaults boolean fields.
     */
    @Bindable
    protected boolean mIsQrVisible;

    protected LayoutListLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView fab
        , co.galtefen.alsma.presentation.view.circle_indicator.RecyclerViewBubbleIndicator indicators
        , co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView list
        , co.galtefen.databinding.LayoutStatusBarBinding statusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.indicators = indicators;
        this.list = list;
        this.statusBar = statusBar;
        // Must follow the field assignment so statusBar is non-null; it marks this binding as
        // statusBar's container, so statusBar's rebind requests are routed to this binding.
        setContainedBinding(this.statusBar);
    }

    public abstract void setListConfiguration(@Nullable ListConfiguration ListConfiguration);
    @Nullable
    public ListConfiguration getListConfiguration() {
        return mListConfiguration;
    }

    public abstract void setListAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ListAdapter);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getListAdapter() {
        return mListAdapter;
    }

    public abstract void setIsQrVisible(boolean isQrVisible);
    public boolean getIsQrVisible() {
        return mIsQrVisible;
    }

    @NonNull
    public static LayoutListLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout params, and the view joins it when attachToRoot is true.
        return (LayoutListLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_list_layout_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutListLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutListLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_list_layout_manager, null, false, bindingComponent);
    }
    public static LayoutListLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListLayoutManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout.
        return (LayoutListLayoutManagerBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_list_layout_manager);
    }
}
