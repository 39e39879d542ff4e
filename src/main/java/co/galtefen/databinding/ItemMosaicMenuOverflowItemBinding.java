/*
 * Declares the typed handle for the item_mosaic_menu_overflow_item layout, carrying a single
 * bindable AlsmaActivity that the subclass applies through the abstract setItem. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id. Those without a component argument use DataBindingUtil.getDefaultComponent().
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
import co.galtefen.alsma.data.models.view.AlsmaActivity;

public abstract class ItemMosaicMenuOverflowItemBinding extends ViewDataBinding {

    @Bindable
    protected AlsmaActivity mItem;

    /**
     * ItemMosaicMenuOverflowItemBindingImpl passes 0 here, so the activity is not observed for
     * changes. mItem holds the last value given to setItem.
     */
    protected ItemMosaicMenuOverflowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable AlsmaActivity item);

    @Nullable
    public AlsmaActivity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMosaicMenuOverflowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicMenuOverflowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMosaicMenuOverflowItemBinding>inflateInternal(inflater, R.layout.item_mosaic_menu_overflow_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMosaicMenuOverflowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicMenuOverflowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stands alone, and the
        // caller adds it to a container.
        return ViewDataBinding.<ItemMosaicMenuOverflowItemBinding>inflateInternal(inflater, R.layout.item_mosaic_menu_overflow_item, null, false, component);
    }

    @NonNull
    public static ItemMosaicMenuOverflowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMosaicMenuOverflowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for item_mosaic_menu_overflow_item being of this
        // type.
        return (ItemMosaicMenuOverflowItemBinding)bind(component, view, R.layout.item_mosaic_menu_overflow_item);
    }
}
