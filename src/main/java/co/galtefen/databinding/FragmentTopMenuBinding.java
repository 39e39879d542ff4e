/*
 * Declares the top-menu binding: one custom tab-layout handle, a bindable tab-selection listener,
 * and static factories that inflate or bind the fragment_top_menu layout. The subclass must
 * implement setTabSelectListener, which stores the listener and schedules it to be applied to the
 * menu. getTabSelectListener returns whatever was last stored, or null before any call. Overloads
 * without a component fall back to DataBindingUtil's default.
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

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTopMenuBinding extends ViewDataBinding {
    /**
     * The fully qualified name is needed because this view's simple name clashes with the imported
     * material TabLayout, which is used here only for its listener type.
     */
    @NonNull
    public final co.galtefen.alsma.presentation.view.TabLayout menu;
    /**
     * Written through setTabSelectListener, which also marks it dirty so the next pass applies it
     * to the menu.
     */
    @Bindable
    protected TabLayout.OnTabSelectedListener mTabSelectListener;

    protected FragmentTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.TabLayout menu
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
    }
    public abstract void setTabSelectListener(@Nullable TabLayout.OnTabSelectedListener tabSelectListener);
    @Nullable
    public TabLayout.OnTabSelectedListener getTabSelectListener() {
        return mTabSelectListener;
    }

    @NonNull
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return (FragmentTopMenuBinding)inflateInternal(inflater, R.layout.fragment_top_menu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is detached and has no container layout
        // parameters.
        return (FragmentTopMenuBinding)inflateInternal(inflater, R.layout.fragment_top_menu, null, false, component);
    }
    @NonNull
    public static FragmentTopMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from fragment_top_menu.
        return (FragmentTopMenuBinding)bind(component, view, R.layout.fragment_top_menu);
    }
}
