/*
 * Declares the binding type for a chat mention row whose layout exposes one ImageView. It holds a
 * bindable Glide drawable request and a text string, and the subclass decides how they reach the
 * view. The static inflate and bind factories create or attach the binding for the
 * item_chat_mention layout, using the default binding component unless one is passed in.
 */
package co.galtefen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.DrawableRequestBuilder;

public abstract class ItemChatMentionBinding extends ViewDataBinding {
    /**
     * A Glide request builder for the image, kept as given; getImageRequest returns the last value
     * set.
     */
    @Bindable
    protected DrawableRequestBuilder mImageRequest;
    /**
     * The text value last passed to setText, returned by getText.
     */
    @Bindable
    protected String mText;

    /**
     * The only view this binding type exposes.
     */
    public final ImageView image;

    /**
     * Stores the image view after the base class has been set up with the root and the local field
     * count.
     */
    protected ItemChatMentionBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setImageRequest(@Nullable DrawableRequestBuilder ImageRequest);
    @Nullable
    public DrawableRequestBuilder getImageRequest() {
        return mImageRequest;
    }
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static ItemChatMentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding that belongs to this layout id.
        return (ItemChatMentionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_mention, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatMentionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ItemChatMentionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_mention, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatMentionBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMentionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the base class confirm that the view matches this layout
        // before binding it.
        return (ItemChatMentionBinding)bind(bindingComponent, view, co.galtefen.R.layout.item_chat_mention);
    }
}
