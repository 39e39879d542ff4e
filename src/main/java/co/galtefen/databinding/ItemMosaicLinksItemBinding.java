/*
 * Declares the typed handle for the item_mosaic_links_item layout, holding three bindable values:
 * the parent LinksItem, the MosaicLinkItem shown and a click listener. No view fields are exposed,
 * and the subclass that implements the abstract setters applies the values to the views. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import co.galtefen.alsma.data.model.LinksItem;
import co.galtefen.alsma.data.model.MosaicLinkItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public abstract class ItemMosaicLinksItemBinding extends ViewDataBinding {

    @Bindable
    protected LinksItem mParentItem;

    @Bindable
    protected MosaicLinkItem mItem;

    @Bindable
    protected IClickableClickListener mClickListener;

    /**
     * Only the count of observed values reaches the base class, because this layout hands no view
     * references up to the typed handle.
     */
    protected ItemMosaicLinksItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In ItemMosaicLinksItemBindingImpl the parent item supplies the font color and the item
     * supplies the title. Each getter returns the last value its setter stored.
     */
    public abstract void setParentItem(@Nullable LinksItem parentItem);

    @Nullable
    public LinksItem getParentItem() {
        return mParentItem;
    }

    public abstract void setItem(@Nullable MosaicLinkItem item);

    @Nullable
    public MosaicLinkItem getItem() {
        return mItem;
    }

    public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

    @Nullable
    public IClickableClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ItemMosaicLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicLinksItemBinding>inflateInternal(inflater, R.layout.item_mosaic_links_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMosaicLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicLinksItemBinding>inflateInternal(inflater, R.layout.item_mosaic_links_item, null, false, component);
    }

    @NonNull
    public static ItemMosaicLinksItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicLinksItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for the layout id item_mosaic_links_item being
        // of this type.
        return (ItemMosaicLinksItemBinding)bind(component, view, R.layout.item_mosaic_links_item);
    }
}
