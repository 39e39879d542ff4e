/*
 * Declares the typed handle for the layout_map_layout_manager layout; it holds only its MapView
 * and has no bindable variables. Callers get an instance from an inflate overload, which inflates
 * the layout resource through ViewDataBinding.inflateInternal, or from bind for a view already
 * inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMapLayoutManagerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The MapView is exposed as is; this binding sets none of its properties.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView map;

    protected LayoutMapLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.maps.MapView map
    ) {
        // _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
    }

    @NonNull
    public static LayoutMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMapLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_map_layout_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the map view is returned detached, without
        // parent-derived layout params.
        return (LayoutMapLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_map_layout_manager, null, false, bindingComponent);
    }
    public static LayoutMapLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMapLayoutManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutMapLayoutManagerBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_map_layout_manager);
    }
}
