/*
 * Declares the typed view references and three bindable values for the chat_toolbar layout, and
 * leaves the setters to a subclass that applies the values to the views. The getters return the
 * last values kept in the protected fields, which the subclass writes in its setters. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding, using
 * DataBindingUtil's default component unless a component is given, and cast the result to this
 * type.
 */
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

import co.galtefen.alsma.presentation.view.ParticipantsWidget;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ChatToolbarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionsMenu;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ParticipantsWidget participantsWidget;

    @NonNull
    public final AbsTextView subtitleView;

    @NonNull
    public final AbsTextView titleView;

    /**
     * Written by the subclass setters and read back by the getters below.
     */
    @Bindable
    protected CharSequence mTitle;

    @Bindable
    protected CharSequence mSubTitle;

    @Bindable
    protected View.OnClickListener mBackClickListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * views arrive already located by the subclass.
     */
    protected ChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionsMenu, ImageView backArrow, ParticipantsWidget participantsWidget, AbsTextView subtitleView, AbsTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsMenu = actionsMenu;
        this.backArrow = backArrow;
        this.participantsWidget = participantsWidget;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * ChatToolbarBindingImpl implements this by storing the value and scheduling a rebind.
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
     * When attachToRoot is false, the inflated tree is not added to root, and root only supplies
     * layout parameters.
     */
    @NonNull
    public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatToolbarBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.chat_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root has no parent and no parent layout
        // parameters.
        return (ChatToolbarBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.chat_toolbar, null, false, component);
    }

    /**
     * Attaches a binding to an already inflated chat_toolbar view instead of inflating a new one.
     */
    public static ChatToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatToolbarBinding)bind(component, view, co.galtefen.R.layout.chat_toolbar);
    }
}
