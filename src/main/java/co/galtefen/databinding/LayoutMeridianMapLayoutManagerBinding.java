/*
 * Base type for the layout that holds a single FrameLayout container and declares no bindable
 * variables. The inflate and bind overloads without a component use DataBindingUtil's default
 * component and delegate to the overloads that take one. Each of those casts the result of
 * inflateInternal or bind for layout_meridian_map_layout_manager.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * Binding base for the indoor map layout: the container the map fragment is put into; there are no
 * bindable variables.
 */
public abstract class LayoutMeridianMapLayoutManagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout meridianMapFragmentContainer;

    /**
     * The subclass passes the local field count and the container view it found.
     */
    protected LayoutMeridianMapLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout meridianMapFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.meridianMapFragmentContainer = meridianMapFragmentContainer;
    }

    @NonNull
    public static LayoutMeridianMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeridianMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (LayoutMeridianMapLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_meridian_map_layout_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMeridianMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeridianMapLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places the view.
        return (LayoutMeridianMapLayoutManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_meridian_map_layout_manager, null, false, bindingComponent);
    }
    public static LayoutMeridianMapLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMeridianMapLayoutManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds a view that already exists, such as one inflated without data binding,
        // instead of inflating a new one.
        return (LayoutMeridianMapLayoutManagerBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_meridian_map_layout_manager);
    }
}
