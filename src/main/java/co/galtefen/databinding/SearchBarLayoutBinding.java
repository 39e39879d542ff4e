/*
 * Exposes typed handles to the search bar layout's buttons and edit field plus a bindable
 * SearchViewConfiguration. Static factories inflate search_bar_layout or bind to views already
 * inflated from it, passing the layout id to ViewDataBinding, which creates the concrete subclass.
 * SearchBarLayoutBindingImpl supplies the views to the protected constructor and implements
 * setSeachConfig, while getSeachConfig returns whatever was last stored, or null before any set.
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

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.text.AbsEditText;

public abstract class SearchBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addBtn;
    @NonNull
    public final View addBtnArea;
    @NonNull
    public final ImageView mapButton;
    @NonNull
    public final AbsEditText search;
    @NonNull
    public final ImageView searchBtn;

    /**
     * Null until setSeachConfig stores a value.
     */
    @Bindable
    protected SearchViewConfiguration mSeachConfig;

    /**
     * The subclass passes 1 as _localFieldCount, which reserves one observable slot that its
     * onFieldChange handles as local field 0.
     */
    protected SearchBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addBtn, View addBtnArea, ImageView mapButton, AbsEditText search,
        ImageView searchBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.addBtnArea = addBtnArea;
        this.mapButton = mapButton;
        this.search = search;
        this.searchBtn = searchBtn;
    }

    public abstract void setSeachConfig(@Nullable SearchViewConfiguration seachConfig);

    @Nullable
    public SearchViewConfiguration getSeachConfig() {
        return mSeachConfig;
    }

    /**
     * Default-component shortcut; with attachToRoot false the parent only supplies layout params.
     */
    @NonNull
    public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SearchBarLayoutBinding>inflateInternal(inflater, R.layout.search_bar_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated views are detached.
     */
    @NonNull
    public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SearchBarLayoutBinding>inflateInternal(inflater, R.layout.search_bar_layout, null, false, component);
    }

    /**
     * Wraps views already inflated from search_bar_layout; the cast only holds for that layout.
     */
    public static SearchBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchBarLayoutBinding)bind(component, view, R.layout.search_bar_layout);
    }
}
