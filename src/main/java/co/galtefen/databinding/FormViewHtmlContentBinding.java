/*
 * Abstract base binding for the form_view_html_content layout. It exposes five views as public
 * final fields and holds two bindable variables, name and viewState. The setters are abstract and
 * are filled in by the concrete binding, while the getters only return the stored fields. The
 * static inflate and bind factories resolve the layout resource and hand back whichever concrete
 * binding the data binding library creates for it.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class FormViewHtmlContentBinding extends ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsEditText editText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.LabelTextView title;
    @NonNull
    public final co.galtefen.alsma.presentation.view.StyleableRelativeLayout titleLayout;
    @NonNull
    public final WebView webview;
    @Bindable
    protected String mName;
    @Bindable
    protected co.galtefen.alsma.data.model.ViewState mViewState;

    /**
     * Subclasses pass in the views they pulled out of the mapped bindings array; _localFieldCount
     * is the number of observable slots the base class reserves.
     */
    protected FormViewHtmlContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.text.AbsEditText editText
        , ImageView image
        , co.galtefen.alsma.presentation.view.text.LabelTextView title
        , co.galtefen.alsma.presentation.view.StyleableRelativeLayout titleLayout
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.image = image;
        this.title = title;
        this.titleLayout = titleLayout;
        this.webview = webview;
    }
    /**
     * The getter below returns whatever the concrete setter last stored, and null before any call.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setViewState(@Nullable co.galtefen.alsma.data.model.ViewState ViewState);
    @Nullable
    public co.galtefen.alsma.data.model.ViewState getViewState() {
        return mViewState;
    }
    @NonNull
    public static FormViewHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters and the
        // inflated view is not added to it.
        return ViewDataBinding.<FormViewHtmlContentBinding>inflateInternal(inflater, R.layout.form_view_html_content, root, attachToRoot, component);
    }
    @NonNull
    public static FormViewHtmlContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FormViewHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FormViewHtmlContentBinding>inflateInternal(inflater, R.layout.form_view_html_content, null, false, component);
    }
    public static FormViewHtmlContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormViewHtmlContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated, giving the layout id so the library can pick
        // the matching binding class; the result is then cast to this type.
        return (FormViewHtmlContentBinding)bind(component, view, R.layout.form_view_html_content);
    }
}
