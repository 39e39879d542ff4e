/*
 * Declares the binding for the fragment_meridian_map_container layout, exposing its placeholder
 * frame and a toolbar configuration variable. The static inflate and bind helpers pass that layout
 * id to ViewDataBinding. When no component is given, they use DataBindingUtil's default component.
 * Implementing classes supply the setter.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

/**
 * The placeholder is final and non-null, fixed once by the constructor.
 */
public abstract class FragmentMeridianMapContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout meridianMapPlaceholder;

    /**
     * Marked bindable and protected so that the implementing class can store the value and the
     * getter can return it.
     */
    @Bindable
    protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

    protected FragmentMeridianMapContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout meridianMapPlaceholder) {
        // The local field count is passed through unchanged. The implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.meridianMapPlaceholder = meridianMapPlaceholder;
    }
    public abstract void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
    @Nullable
    public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    @NonNull
    public static FragmentMeridianMapContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this path and the deprecated overload below
        // produce the same binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeridianMapContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentMeridianMapContainerBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_meridian_map_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeridianMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeridianMapContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false returns the view unattached.
        return androidx.databinding.ViewDataBinding.<FragmentMeridianMapContainerBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_meridian_map_container, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMeridianMapContainerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeridianMapContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_meridian_map_container.
        return (FragmentMeridianMapContainerBinding)bind(bindingComponent, view, co.galtefen.R.layout.fragment_meridian_map_container);
    }
}
