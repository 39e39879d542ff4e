/*
 * Declares the typed handle for the layout_image_toolbar_view layout, exposing its ImageView and
 * three bindable values: a gravity, an image and a click listener. Getters read the protected
 * fields, and the abstract setters leave change tracking to the concrete binding. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with that layout
 * resource, and they fill in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutImageToolbarViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Passed to CustomDataBindingAdapter.setLayoutGravity by the concrete binding; it is 0 until a
     * setter runs.
     */
    @Bindable
    protected int mGravity;
    /**
     * Handed to ImageView.setImageResource, so it holds a drawable resource id.
     */
    @Bindable
    protected int mImage;
    /**
     * Installed on imageView as its click listener; null is accepted.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected LayoutImageToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImage(int Image);
    public int getImage() {
        return mImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setGravity(int gravity);
    public int getGravity() {
        return mGravity;
    }

    @NonNull
    public static LayoutImageToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutImageToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout params, and attachToRoot decides whether the
        // inflated view is also added to it.
        return (LayoutImageToolbarViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_image_toolbar_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutImageToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutImageToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutImageToolbarViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_image_toolbar_view, null, false, bindingComponent);
    }
    public static LayoutImageToolbarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutImageToolbarViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view, and the cast relies on that view having been inflated from this
        // layout.
        return (LayoutImageToolbarViewBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_image_toolbar_view);
    }
}
