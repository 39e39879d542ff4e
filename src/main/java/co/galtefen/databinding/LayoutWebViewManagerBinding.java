/*
 * Declares the binding type for layout_web_view_manager. It exposes a single WebView and one
 * bindable WebViewLayoutConfiguration, whose setter is abstract and left to a subclass while the
 * getter returns the stored field. The static inflate and bind overloads resolve to this layout
 * resource, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager;

public abstract class LayoutWebViewManagerBinding extends ViewDataBinding {
    /**
     * The layout's WebView, handed in already mapped by the subclass constructor.
     */
    @NonNull
    public final WebView webView;

    /**
     * Read by the getter; only the subclass setter writes it and schedules the update.
     */
    @Bindable
    protected WebViewLayoutManager.WebViewLayoutConfiguration mConfiguration;

    protected LayoutWebViewManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    public abstract void setConfiguration(@Nullable WebViewLayoutManager.WebViewLayoutConfiguration Configuration);
    @Nullable
    public WebViewLayoutManager.WebViewLayoutConfiguration getConfiguration() {
        return mConfiguration;
    }

    @NonNull
    public static LayoutWebViewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutWebViewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_web_view_manager and returns the binding; the
        // view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutWebViewManagerBinding>inflateInternal(inflater, R.layout.layout_web_view_manager, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutWebViewManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutWebViewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<LayoutWebViewManagerBinding>inflateInternal(inflater, R.layout.layout_web_view_manager, null, false, component);
    }
    @NonNull
    public static LayoutWebViewManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutWebViewManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view against this layout id and casts the result to
        // this type.
        return (LayoutWebViewManagerBinding)bind(component, view, R.layout.layout_web_view_manager);
    }
}
