/*
 * Declares the binding type for layout_toolbar_layout_manager. It exposes the ToolbarHolder view
 * and two bindable values, a ToolbarConfiguration and an int height. The setters are abstract, so
 * a subclass stores each value and schedules the view update, while the getters return the
 * protected fields. The static inflate and bind overloads all resolve to the same layout resource,
 * and the overloads without a component argument pass DataBindingUtil's default component.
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
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;

public abstract class LayoutToolbarLayoutManagerBinding extends ViewDataBinding {
    /**
     * Root view of the layout, handed in by the subclass constructor after the view tree has been
     * mapped.
     */
    @NonNull
    public final ToolbarHolder toolbarHolder;

    /**
     * Held here so the getter can return it; only the subclass setter writes it and schedules the
     * rebind.
     */
    @Bindable
    protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfiguration;
    @Bindable
    protected int mHeight;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
     * callbacks.
     */
    protected LayoutToolbarLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarHolder toolbarHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarHolder = toolbarHolder;
    }
    public abstract void setToolbarConfiguration(@Nullable ToolbarLayoutManager.ToolbarConfiguration ToolbarConfiguration);
    @Nullable
    public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfiguration() {
        return mToolbarConfiguration;
    }
    public abstract void setHeight( int Height);
    public int getHeight() {
        return mHeight;
    }

    @NonNull
    public static LayoutToolbarLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutToolbarLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_toolbar_layout_manager and returns the binding
        // it creates, typed as this class.
        return ViewDataBinding.<LayoutToolbarLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_toolbar_layout_manager, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutToolbarLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutToolbarLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // where it is needed.
        return ViewDataBinding.<LayoutToolbarLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_toolbar_layout_manager, null, false, component);
    }
    @NonNull
    public static LayoutToolbarLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutToolbarLayoutManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already-inflated view against this layout id and casts the
        // result to this type.
        return (LayoutToolbarLayoutManagerBinding)bind(component, view, R.layout.layout_toolbar_layout_manager);
    }
}
