package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ChatUserNewRequestLayoutBinding extends ViewDataBinding {
    public final ImageView image;
    public final Space space;
    public final AbsTextView subtitle;
    public final AbsTextView title;
    @Bindable
    protected AlsmUser mUser;
    @Bindable
    protected CharSequence mSubTitleText;

    protected ChatUserNewRequestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
            Space space, AbsTextView subtitle, AbsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.space = space;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setUser(AlsmUser user);
    public AlsmUser getUser() {
        return mUser;
    }

    public abstract void setSubTitleText(CharSequence subTitleText);
    public CharSequence getSubTitleText() {
        return mSubTitleText;
    }

    public static ChatUserNewRequestLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatUserNewRequestLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatUserNewRequestLayoutBinding)ViewDataBinding.<ChatUserNewRequestLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_user_new_request_layout, root, attachToRoot, component);
    }
    public static ChatUserNewRequestLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatUserNewRequestLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (ChatUserNewRequestLayoutBinding)ViewDataBinding.<ChatUserNewRequestLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_user_new_request_layout, null, false, component);
    }
    public static ChatUserNewRequestLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatUserNewRequestLayoutBinding bind(View view, Object component) {
        return (ChatUserNewRequestLayoutBinding)bind(component, view, R.layout.chat_user_new_request_layout);
    }
}
