package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Base class for the unread-count lift view: an arrow, a container and a text view driven by
 * mUnreadText.
 */
public abstract class ChatBottomLiftViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AbsTextView text;
    @Bindable
    protected String mUnreadText;
    protected ChatBottomLiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, LinearLayout container, AbsTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.text = text;
    }
    /**
     * Implementations update both the text and its visibility from this value; null is allowed.
     */
    public abstract void setUnreadText(@Nullable String unreadText);
    @Nullable
    public String getUnreadText() {
        return mUnreadText;
    }
    @NonNull
    public static ChatBottomLiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatBottomLiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates chat_bottom_lift_view; root and attachToRoot are passed through.
        return (ChatBottomLiftViewBinding)ViewDataBinding.<ChatBottomLiftViewBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_bottom_lift_view, root, attachToRoot, component);
    }
    @NonNull
    public static ChatBottomLiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatBottomLiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatBottomLiftViewBinding)ViewDataBinding.<ChatBottomLiftViewBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_bottom_lift_view, null, false, component);
    }
    public static ChatBottomLiftViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatBottomLiftViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a chat_bottom_lift_view layout for the cast to hold.
        return (ChatBottomLiftViewBinding)bind(component, view, co.galtefen.R.layout.chat_bottom_lift_view);
    }
}
