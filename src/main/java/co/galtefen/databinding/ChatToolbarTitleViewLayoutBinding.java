/*
 * Declares the view references and three bindable values for the chat_toolbar_title_view_layout
 * layout. It has the same shape as ChatToolbarBinding but has no actionsMenu view. The setters are
 * abstract and left to a subclass, the getters return the stored protected fields, and the static
 * inflate and bind methods go through ViewDataBinding with DataBindingUtil's default component
 * unless a component is passed.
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

import co.galtefen.alsma.presentation.view.ParticipantsWidget;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ChatToolbarTitleViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ParticipantsWidget participantsWidget;

    @NonNull
    public final AbsTextView subtitleView;

    @NonNull
    public final AbsTextView titleView;

    @Bindable
    protected CharSequence mTitle;

    @Bindable
    protected CharSequence mSubTitle;

    @Bindable
    protected View.OnClickListener mBackClickListener;

    /**
     * The subclass locates the four views and passes them here along with its count of observed
     * fields; the references are final for the life of the binding.
     */
    protected ChatToolbarTitleViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, ParticipantsWidget participantsWidget, AbsTextView subtitleView, AbsTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.participantsWidget = participantsWidget;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * The getter only reflects what the subclass setter stored in mTitle.
     */
    public abstract void setTitle(@Nullable CharSequence title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setSubTitle(@Nullable CharSequence subTitle);

    @Nullable
    public CharSequence getSubTitle() {
        return mSubTitle;
    }

    public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    /**
     * Inflates a fresh chat_toolbar_title_view_layout tree. When root is given it supplies layout
     * parameters, and it becomes the parent only if attachToRoot is true.
     */
    @NonNull
    public static ChatToolbarTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatToolbarTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatToolbarTitleViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.chat_toolbar_title_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChatToolbarTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatToolbarTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached.
        return (ChatToolbarTitleViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.chat_toolbar_title_view_layout, null, false, component);
    }

    /**
     * Binds to an existing view of this layout instead of inflating a new one.
     */
    public static ChatToolbarTitleViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatToolbarTitleViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatToolbarTitleViewLayoutBinding)bind(component, view, co.galtefen.R.layout.chat_toolbar_title_view_layout);
    }
}
