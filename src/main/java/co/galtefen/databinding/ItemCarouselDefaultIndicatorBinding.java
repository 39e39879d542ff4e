/*
 * Declares the binding for a numbered carousel indicator: one public text view, number, and four
 * bindable values (checked state, number text, default and selected text colors). Static helpers
 * either inflate R.layout.item_carousel_default_indicator or wrap a view already built from it.
 * Setters are abstract and supplied by the concrete binding, and the getters only return the
 * stored fields.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemCarouselDefaultIndicatorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This is the only view exposed publicly; other views in the layout stay private to the
     * concrete binding.
     */
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView number;
    /**
     * These four fields are written by the concrete setters; assigning them directly sets no dirty
     * bit and schedules no rebind.
     */
    @Bindable
    protected boolean mIsChecked;
    @Bindable
    protected String mNumberText;
    @Bindable
    protected int mDefaultTextColor;
    @Bindable
    protected int mSelectedTextColor;

    /**
     * The number view is resolved by the concrete binding and passed in here, and it is assigned
     * once.
     */
    protected ItemCarouselDefaultIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.alsma.presentation.view.text.AbsTextView number) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number = number;
    }
    public abstract void setIsChecked(boolean IsChecked);
    public boolean getIsChecked() {
        return mIsChecked;
    }

    public abstract void setNumberText(@Nullable String NumberText);
    @Nullable
    public String getNumberText() {
        return mNumberText;
    }

    public abstract void setDefaultTextColor(int DefaultTextColor);
    public int getDefaultTextColor() {
        return mDefaultTextColor;
    }

    public abstract void setSelectedTextColor(int SelectedTextColor);
    public int getSelectedTextColor() {
        return mSelectedTextColor;
    }

    @NonNull
    public static ItemCarouselDefaultIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselDefaultIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the default-indicator layout and returns its binding typed as
        // this class.
        return androidx.databinding.ViewDataBinding.<ItemCarouselDefaultIndicatorBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel_default_indicator, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselDefaultIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselDefaultIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemCarouselDefaultIndicatorBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel_default_indicator, null, false, component);
    }
    public static ItemCarouselDefaultIndicatorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselDefaultIndicatorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from this layout, since the lookup is made with its
        // layout id.
        return (ItemCarouselDefaultIndicatorBinding)bind(component, view, co.galtefen.R.layout.item_carousel_default_indicator);
    }

}
