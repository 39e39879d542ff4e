/*
 * Declares the typed handle for the item_mosaic_item layout. It exposes a public image view and
 * two bindable values, an item and a click listener, which a subclass applies through the abstract
 * setters. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The overloads without a component fill in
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
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public abstract class ItemMosaicItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @Bindable
    protected StructuredListItem mItem;

    @Bindable
    protected IClickableClickListener mItemClickListener;

    /**
     * The local field count passed to the base class sizes its table of observed values. The image
     * view comes from the subclass after it has mapped the layout.
     */
    protected ItemMosaicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * ItemMosaicItemBindingImpl stores the value in mItem and schedules a rebind; getItem only
     * reads that field back.
     */
    public abstract void setItem(@Nullable StructuredListItem item);

    @Nullable
    public StructuredListItem getItem() {
        return mItem;
    }

    public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

    @Nullable
    public IClickableClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static ItemMosaicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicItemBinding>inflateInternal(inflater, R.layout.item_mosaic_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMosaicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the inflated root has no container and is not
     * attached to one, so the caller must add it.
     */
    @NonNull
    @Deprecated
    public static ItemMosaicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicItemBinding>inflateInternal(inflater, R.layout.item_mosaic_item, null, false, component);
    }

    @NonNull
    public static ItemMosaicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMosaicItemBinding)bind(component, view, R.layout.item_mosaic_item);
    }
}
