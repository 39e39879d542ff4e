/*
 * Declares the typed handle for the item_mosaic_simple_item layout. It has five public views
 * (divider, image, menu, a StyleableCardView and the title text) and three bindable values: the
 * StructuredListItem, an IClickableClickListener and a plain View.OnClickListener for the menu. A
 * subclass applies the abstract setters, and the getters return the stored fields. The inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout id, using the
 * default component where none is given.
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
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemMosaicSimpleItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView menu;

    /**
     * Named root but assigned from the constructor's root argument, not from the _root passed to
     * the base class. getRoot() still returns that _root.
     */
    @NonNull
    public final StyleableCardView root;

    @NonNull
    public final AbsTextView title;

    @Bindable
    protected StructuredListItem mItem;

    /**
     * The item listener has the IClickableClickListener type, whose onItemClick takes an item in
     * the other bindings. The menu listener is a plain View.OnClickListener that receives only the
     * view.
     */
    @Bindable
    protected IClickableClickListener mClickListener;

    @Bindable
    protected View.OnClickListener mMenuClickListener;

    /**
     * The view arguments are the ones the subclass mapped from the layout. They are stored as
     * passed and never reassigned, since the fields are final.
     */
    protected ItemMosaicSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView image, ImageView menu, StyleableCardView root, AbsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.menu = menu;
        this.root = root;
        this.title = title;
    }

    public abstract void setItem(@Nullable StructuredListItem item);

    @Nullable
    public StructuredListItem getItem() {
        return mItem;
    }

    public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

    @Nullable
    public IClickableClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    @Nullable
    public View.OnClickListener getMenuClickListener() {
        return mMenuClickListener;
    }

    @NonNull
    public static ItemMosaicSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicSimpleItemBinding>inflateInternal(inflater, R.layout.item_mosaic_simple_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMosaicSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false for attaching, like the three-argument form used with no
        // container.
        return ViewDataBinding.<ItemMosaicSimpleItemBinding>inflateInternal(inflater, R.layout.item_mosaic_simple_item, null, false, component);
    }

    @NonNull
    public static ItemMosaicSimpleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMosaicSimpleItemBinding)bind(component, view, R.layout.item_mosaic_simple_item);
    }
}
