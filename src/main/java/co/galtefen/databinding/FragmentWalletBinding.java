/*
 * Declares the wallet-screen binding: handles for a scroll view and a content holder, two included
 * layouts exposed as child bindings, and two bindable values, the toolbar configuration and the
 * height, whose setters the subclass implements. The constructor registers both included bindings
 * as contained bindings, so this binding acts as their container. The static inflate and bind
 * overloads all resolve to the fragment_wallet layout, using the default component when none is
 * given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

public abstract class FragmentWalletBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentHolder;
    /**
     * Set through setHeight; getHeight returns 0 before any call.
     */
    @Bindable
    protected int mHeight;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LayoutStatusBarBinding statusBar;
    /**
     * Null until setToolbarConfig is called, and passed on to the toolbar child as is.
     */
    @Bindable
    protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;
    @NonNull
    public final LayoutToolbarLayoutManagerBinding toolbarHolder;

    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentHolder
        , NestedScrollView scrollView
        , co.galtefen.databinding.LayoutStatusBarBinding statusBar
        , co.galtefen.databinding.LayoutToolbarLayoutManagerBinding toolbarHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
        this.scrollView = scrollView;
        this.statusBar = statusBar;
        // Links the included binding to this one as its container; it runs right after the field
        // is assigned, so the field is never set without the link.
        setContainedBinding(this.statusBar);
        this.toolbarHolder = toolbarHolder;
        // Same linking for the toolbar child, which receives the height and configuration.
        setContainedBinding(this.toolbarHolder);
    }
    public abstract void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
    @Nullable
    public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    public abstract void setHeight(int height);
    public int getHeight() {
        return mHeight;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return (FragmentWalletBinding)inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached.
        return (FragmentWalletBinding)inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
    }
    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from fragment_wallet.
        return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
    }
}
