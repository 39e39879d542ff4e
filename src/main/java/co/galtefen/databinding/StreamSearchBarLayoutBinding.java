/*
 * Declares the binding type for the stream_search_bar_layout layout: it exposes the search edit
 * text and a bindable search configuration, whose setter a concrete subclass supplies. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to the
 * overloads that do, and those hand the layout id to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type.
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
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.text.AbsEditText;

public abstract class StreamSearchBarLayoutBinding extends ViewDataBinding {

    public final AbsEditText search;

    @Bindable
    protected SearchViewConfiguration mSeachConfig;

    protected StreamSearchBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AbsEditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
    }
    public abstract void setSeachConfig(@Nullable SearchViewConfiguration seachConfig);

    /**
     * Returns whatever the concrete setter has last stored in mSeachConfig, or null before any
     * value has been set.
     */
    public SearchViewConfiguration getSeachConfig() {
        return mSeachConfig;
    }

    @NonNull
    public static StreamSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StreamSearchBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_search_bar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static StreamSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent to inflate into, a null root and attachToRoot false are passed, so the
        // caller must add the returned root view itself.
        return (StreamSearchBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_search_bar_layout, null, false, component);
    }

    public static StreamSearchBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamSearchBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by giving the layout id to ViewDataBinding's bind, then
        // casts the result to this type.
        return (StreamSearchBarLayoutBinding)bind(component, view, R.layout.stream_search_bar_layout);
    }
}
