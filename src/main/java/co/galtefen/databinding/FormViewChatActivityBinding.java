/*
 * Abstract binding for form_view_chat_activity that holds four bindable values: a text, an image,
 * a placeholder drawable and a click listener. It keeps no views as fields. Setters are abstract
 * and left to a subclass; each getter returns the stored field as last set, including null. The
 * inflate and bind overloads resolve the layout through ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.media.ImageData;

public abstract class FormViewChatActivityBinding extends ViewDataBinding {
    @Bindable
    protected CharSequence mText;
    @Bindable
    protected ImageData mImage;
    @Bindable
    protected android.graphics.drawable.Drawable mImagePlaceholder;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    protected FormViewChatActivityBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        // Passes no views, because this class declares none as public fields.
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Implementations receive the raw value; nothing here copies or checks it.
     */
    public abstract void setText(@Nullable CharSequence Text);
    @Nullable
    public CharSequence getText() {
        return mText;
    }
    public abstract void setImage(@Nullable ImageData Image);
    @Nullable
    public ImageData getImage() {
        return mImage;
    }
    public abstract void setImagePlaceholder(@Nullable android.graphics.drawable.Drawable ImagePlaceholder);
    @Nullable
    public android.graphics.drawable.Drawable getImagePlaceholder() {
        return mImagePlaceholder;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FormViewChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component; with
        // attachToRoot true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormViewChatActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_chat_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormViewChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return (FormViewChatActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_chat_activity, null, false, bindingComponent);
    }
    @NonNull
    public static FormViewChatActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewChatActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from form_view_chat_activity for the lookup by this layout id to
        // yield this type.
        return (FormViewChatActivityBinding)bind(bindingComponent, view, R.layout.form_view_chat_activity);
    }
}
