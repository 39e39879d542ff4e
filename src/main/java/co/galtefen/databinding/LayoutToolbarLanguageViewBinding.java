/*
 * Declares the contract for a toolbar language binding with two public views: an AbsTextView named
 * langText and an ImageView named mixed. It keeps three bindable values, a mixed-languages flag, a
 * click listener and a text. Their getters read protected fields, while the abstract setters are
 * left to a subclass. The static inflate and bind methods resolve the layout_toolbar_language_view
 * resource through ViewDataBinding and use the default binding component unless one is passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutToolbarLanguageViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mixed;
    @NonNull
    public final AbsTextView langText;

    /**
     * Getters return these fields directly; writing them is left to the subclass setters.
     */
    @Bindable
    protected boolean mIsMixedLanguages;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected CharSequence mText;

    /**
     * The views arrive as langText then mixed, the reverse of the field declaration order, and are
     * assigned once here.
     */
    protected LayoutToolbarLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbsTextView langText, ImageView mixed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.langText = langText;
        this.mixed = mixed;
    }
    public abstract void setIsMixedLanguages(boolean IsMixedLanguages);
    public boolean getIsMixedLanguages() {
        return mIsMixedLanguages;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setText(@Nullable CharSequence text);
    public CharSequence getText() {
        return mText;
    }

    public static LayoutToolbarLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutToolbarLanguageViewBinding>inflateInternal(inflater, R.layout.layout_toolbar_language_view, root, attachToRoot, bindingComponent);
    }
    public static LayoutToolbarLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated view is not attached to any container.
     */
    @Deprecated
    public static LayoutToolbarLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutToolbarLanguageViewBinding>inflateInternal(inflater, R.layout.layout_toolbar_language_view, null, false, bindingComponent);
    }
    /**
     * The view is expected to be the root of a layout_toolbar_language_view inflation; the result
     * is cast to this type.
     */
    public static LayoutToolbarLanguageViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarLanguageViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutToolbarLanguageViewBinding)bind(bindingComponent, view, R.layout.layout_toolbar_language_view);
    }

}
