/*
 * Declares the image view and three bindable values for the item_side_menu_title layout: a
 * MenuItem, a nullable arrow color and an IMenuItemClickListener. It also provides static entry
 * points that inflate or bind that layout into this type. The setters are abstract, and the
 * getters return the last stored value, which is null until set. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;

public abstract class ItemSideMenuTitleBinding extends ViewDataBinding {

    /**
     * The only typed view; the subclass constructor passes it in.
     */
    @NonNull
    public final ImageView image;
    
    @Bindable
    protected MenuItem mItem;
    /**
     * A boxed Integer, so an unset color is null rather than 0.
     */
    @Bindable
    protected Integer mArrowColor;
    @Bindable
    protected IMenuItemClickListener mClickListener;
    
    protected ItemSideMenuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setItem(@Nullable MenuItem item);
    @Nullable
    public MenuItem getItem() {
        return mItem;
    }
    public abstract void setArrowColor(@Nullable Integer arrowColor);
    @Nullable
    public Integer getArrowColor() {
        return mArrowColor;
    }
    public abstract void setClickListener(@Nullable IMenuItemClickListener clickListener);
    @Nullable
    public IMenuItemClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ItemSideMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root and attaches only when attachToRoot is true.
        return ViewDataBinding.<ItemSideMenuTitleBinding>inflateInternal(inflater, R.layout.item_side_menu_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSideMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ItemSideMenuTitleBinding>inflateInternal(inflater, R.layout.item_side_menu_title, null, false, component);
    }
    @NonNull
    public static ItemSideMenuTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_side_menu_title.
        return (ItemSideMenuTitleBinding)bind(component, view, R.layout.item_side_menu_title);
    }
}
