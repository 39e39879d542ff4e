package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ChatTopLiftViewBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final LinearLayout container;
    public final AbsTextView text;
    @Bindable
    protected String mUnreadText;

    protected ChatTopLiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow,
            LinearLayout container, AbsTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.text = text;
    }

    public abstract void setUnreadText(String unreadText);
    public String getUnreadText() {
        return mUnreadText;
    }

    public static ChatTopLiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatTopLiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatTopLiftViewBinding)ViewDataBinding.<ChatTopLiftViewBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_top_lift_view, root, attachToRoot, component);
    }
    public static ChatTopLiftViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatTopLiftViewBinding inflate(LayoutInflater inflater, Object component) {
        return (ChatTopLiftViewBinding)ViewDataBinding.<ChatTopLiftViewBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_top_lift_view, null, false, component);
    }
    public static ChatTopLiftViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static ChatTopLiftViewBinding bind(View view, Object component) {
        return (ChatTopLiftViewBinding)bind(component, view, R.layout.chat_top_lift_view);
    }
}
