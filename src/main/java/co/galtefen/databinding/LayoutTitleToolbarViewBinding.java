/*
 * Declares the contract for a title toolbar binding that holds a title, an optional subtitle and a
 * click listener. It exposes no view fields, so the views stay private to the subclass that binds
 * them. Getters read the protected fields, and the abstract setters are left to that subclass. The
 * static inflate and bind methods resolve the layout_title_toolbar_view resource through
 * ViewDataBinding, using the default binding component unless one is passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class LayoutTitleToolbarViewBinding extends ViewDataBinding {

    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected CharSequence mSubTitle;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Passes only the component, root and local field count up; no child views are stored at this
     * level.
     */
    protected LayoutTitleToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable CharSequence title);
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setSubTitle(@Nullable CharSequence subTitle);
    public CharSequence getSubTitle() {
        return mSubTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * When attachToRoot is false, the view is returned without being added to root.
     */
    public static LayoutTitleToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutTitleToolbarViewBinding>inflateInternal(inflater, R.layout.layout_title_toolbar_view, root, attachToRoot, bindingComponent);
    }
    public static LayoutTitleToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutTitleToolbarViewBinding>inflateInternal(inflater, R.layout.layout_title_toolbar_view, null, false, bindingComponent);
    }
    /**
     * The view is expected to be the root of a layout_title_toolbar_view inflation; the result is
     * cast to this type.
     */
    public static LayoutTitleToolbarViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleToolbarViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutTitleToolbarViewBinding)bind(bindingComponent, view, R.layout.layout_title_toolbar_view);
    }

}
