/*
 * Declares the binding for a dot-style carousel indicator. It holds no view handles, only three
 * bindable values: default tint, selected tint and checked state. Static helpers either inflate
 * R.layout.item_carousel_dots_indicator or wrap a view already built from it. Setters are abstract
 * and left to the concrete binding, and the getters return the stored fields without triggering a
 * rebind.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemCarouselDotsIndicatorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The concrete setters write these fields; assigning them directly sets no dirty state and
     * schedules no rebind.
     */
    @Bindable
    protected int mDefaultTint;
    @Bindable
    protected int mSelectedTint;
    @Bindable
    protected boolean mIsChecked;

    /**
     * No views are passed in, so only the binding component, the root and the observable-slot
     * count reach the base class.
     */
    protected ItemCarouselDotsIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDefaultTint(int DefaultTint);
    public int getDefaultTint() {
        return mDefaultTint;
    }

    public abstract void setSelectedTint(int SelectedTint);
    public int getSelectedTint() {
        return mSelectedTint;
    }

    public abstract void setIsChecked(boolean IsChecked);
    public boolean getIsChecked() {
        return mIsChecked;
    }

    @NonNull
    public static ItemCarouselDotsIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselDotsIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the dots-indicator layout and returns its binding typed as this
        // class.
        return androidx.databinding.ViewDataBinding.<ItemCarouselDotsIndicatorBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel_dots_indicator, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselDotsIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselDotsIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemCarouselDotsIndicatorBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel_dots_indicator, null, false, component);
    }
    public static ItemCarouselDotsIndicatorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselDotsIndicatorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from the dots-indicator layout, since the lookup is made
        // with that layout id.
        return (ItemCarouselDotsIndicatorBinding)bind(component, view, co.galtefen.R.layout.item_carousel_dots_indicator);
    }

}
