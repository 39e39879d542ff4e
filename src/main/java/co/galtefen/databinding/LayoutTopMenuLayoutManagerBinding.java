/*
 * Declares the binding type for layout_top_menu_layout_manager. It exposes four views: the menu
 * container, the root frame, the horizontal scroll view and an included status bar binding. It
 * also holds two bindable values, a nullable Boolean visibility and a TopMenuConfiguration, whose
 * setters are abstract and left to a subclass. The static inflate and bind overloads all resolve
 * to the same layout resource, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager;

public abstract class LayoutTopMenuLayoutManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout menuContainer;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final HorizontalScrollView scrollableView;

    /**
     * A binding for the included status bar layout rather than a plain view; its own variables and
     * views are reached through it.
     */
    @NonNull
    public final LayoutStatusBarBinding statusBarContainer;

    /**
     * A boxed Boolean, so it can be null; the implementing subclass decides how null is shown.
     */
    @Bindable
    protected Boolean mIsVisible;
    @Bindable
    protected TopMenuLayoutManager.TopMenuConfiguration mMenuConfiguration;

    /**
     * The four views arrive already mapped from the layout, in the order the subclass passes them.
     */
    protected LayoutTopMenuLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout menuContainer
        , FrameLayout rootFrame
        , HorizontalScrollView scrollableView
        , LayoutStatusBarBinding statusBarContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuContainer = menuContainer;
        this.rootFrame = rootFrame;
        this.scrollableView = scrollableView;
        this.statusBarContainer = statusBarContainer;
        // Registers the included status bar binding as contained in this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.statusBarContainer);
    }
    public abstract void setIsVisible(@Nullable Boolean IsVisible);
    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }
    public abstract void setMenuConfiguration(@Nullable TopMenuLayoutManager.TopMenuConfiguration MenuConfiguration);
    @Nullable
    public TopMenuLayoutManager.TopMenuConfiguration getMenuConfiguration() {
        return mMenuConfiguration;
    }

    @NonNull
    public static LayoutTopMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTopMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_top_menu_layout_manager and returns the binding
        // it creates; the view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutTopMenuLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_top_menu_layout_manager, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTopMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTopMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<LayoutTopMenuLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_top_menu_layout_manager, null, false, component);
    }
    @NonNull
    public static LayoutTopMenuLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTopMenuLayoutManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already-inflated view against this layout id and casts the
        // result to this type.
        return (LayoutTopMenuLayoutManagerBinding)bind(component, view, R.layout.layout_top_menu_layout_manager);
    }
}
