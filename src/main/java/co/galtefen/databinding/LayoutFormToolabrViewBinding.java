/*
 * Declares the typed handle for the layout_form_toolabr_view layout: the LabelTextView title plus
 * four bindable values for a custom text color, a placeholder drawable, a left image and the text.
 * Getters return the stored fields directly, while the setters are abstract so a subclass can
 * record what changed and schedule a rebind. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout resource. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;

public abstract class LayoutFormToolabrViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.LabelTextView title;
    /**
     * Null is allowed; the concrete binding then colors the title with its navigation bar fallback
     * color.
     */
    @Bindable
    protected CR mCustomTextColor;
    @Bindable
    protected Drawable mPlaceholder;
    @Bindable
    protected ImageData mLeftImage;
    @Bindable
    protected String mText;

    /**
     * The local field count tells ViewDataBinding how many observable fields to track; the
     * concrete subclass passes 0.
     */
    protected LayoutFormToolabrViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.text.LabelTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setCustomTextColor(@Nullable CR CustomTextColor);
    @Nullable
    public CR getCustomTextColor() {
        return mCustomTextColor;
    }

    public abstract void setPlaceholder(@Nullable Drawable placeholder);
    @Nullable
    public Drawable getPlaceholder() {
        return mPlaceholder;
    }

    public abstract void setLeftImage(@Nullable ImageData LeftImage);
    @Nullable
    public ImageData getLeftImage() {
        return mLeftImage;
    }

    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static LayoutFormToolabrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormToolabrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the view inflated from this layout resource is bound by a
        // subclass of this type.
        return (LayoutFormToolabrViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_form_toolabr_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFormToolabrViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormToolabrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return (LayoutFormToolabrViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_form_toolabr_view, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutFormToolabrViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFormToolabrViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutFormToolabrViewBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_form_toolabr_view);
    }
}
