/*
 * Abstract binding for the form_group_item layout. It exposes a label, a subtitle, a next image, a
 * separator and a stub proxy for a child container, plus three bindable values: label text,
 * subtitle text and whether the title is shown. Setters are left to a subclass and getters return
 * the stored fields. Static inflate and bind methods build the binding either from the layout or
 * from an existing view.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class FormGroupItemBinding extends ViewDataBinding {
    /**
     * Holds the ViewStub before it is inflated and the inflated view afterwards, so code can reach
     * whichever one exists.
     */
    @NonNull
    public final ViewStubProxy childContainer;
    @NonNull
    public final LabelTextView label;
    @NonNull
    public final ImageView next;
    @NonNull
    public final View separator;
    @NonNull
    public final AbsTextView subtitle;

    /**
     * Null until a setter runs. The getter returns whatever was last stored, including null.
     */
    @Bindable
    @Nullable
    protected String mLabelText;
    @Bindable
    @Nullable
    protected String mSubtitleText;
    /**
     * False until set, like any boolean field.
     */
    @Bindable
    protected boolean mShowTitle;
    /**
     * Receives views already mapped by the concrete binding and stores them in the final fields.
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected FormGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy childContainer, LabelTextView label, ImageView next, View separator,
        AbsTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.childContainer = childContainer;
        this.label = label;
        this.next = next;
        this.separator = separator;
        this.subtitle = subtitle;
    }
    public abstract void setLabelText(@Nullable String LabelText);
    @Nullable
    public String getLabelText() {
        return mLabelText;
    }
    public abstract void setSubtitleText(@Nullable String SubtitleText);
    @Nullable
    public String getSubtitleText() {
        return mSubtitleText;
    }
    public abstract void setShowTitle(boolean ShowTitle);
    public boolean getShowTitle() {
        return mShowTitle;
    }
    @NonNull
    public static FormGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates form_group_item against root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FormGroupItemBinding>inflateInternal(inflater, co.galtefen.R.layout.form_group_item, root, attachToRoot, component);
    }
    @NonNull
    public static FormGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<FormGroupItemBinding>inflateInternal(inflater, co.galtefen.R.layout.form_group_item, null, false, component);
    }
    @NonNull
    public static FormGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast holds only when view is the root
        // of form_group_item.
        return (FormGroupItemBinding)bind(component, view, co.galtefen.R.layout.form_group_item);
    }
}
