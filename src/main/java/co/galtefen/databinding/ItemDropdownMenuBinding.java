/*
 * Declares the abstract binding for the item_dropdown_menu layout: it holds the bindable checked
 * flag and content-type item, and leaves the setters to a concrete subclass. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout id.
 * Overloads without a component use DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;

public abstract class ItemDropdownMenuBinding extends ViewDataBinding {
    /**
     * Read through getChecked; only the subclass setter writes it.
     */
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected ContentTypeDelegate.ContentType mItem;

    protected ItemDropdownMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public boolean getChecked() {
        return mChecked;
    }

    public ContentTypeDelegate.ContentType getItem() {
        return mItem;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setItem(ContentTypeDelegate.ContentType item);

    public static ItemDropdownMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDropdownMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ItemDropdownMenuBinding>inflateInternal(inflater, R.layout.item_dropdown_menu, root, attachToRoot, component);
    }

    public static ItemDropdownMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDropdownMenuBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attaching, so the returned root view has no parent yet.
        return ViewDataBinding.<ItemDropdownMenuBinding>inflateInternal(inflater, R.layout.item_dropdown_menu, null, false, component);
    }

    public static ItemDropdownMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDropdownMenuBinding bind(View view, Object component) {
        // Casts the result to this type; this assumes the view was inflated from
        // item_dropdown_menu.
        return (ItemDropdownMenuBinding)bind(component, view, R.layout.item_dropdown_menu);
    }
}
