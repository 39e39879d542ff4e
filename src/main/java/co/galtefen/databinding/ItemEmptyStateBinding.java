/*
 * Declares the abstract binding for the item_empty_state layout: it exposes an add-button view and
 * holds bindable canAdd, title text and button text values, whose setters a concrete subclass must
 * supply. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_empty_state, using DataBindingUtil's default component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class ItemEmptyStateBinding extends ViewDataBinding {
    /**
     * Marked nullable, so callers must check it before use.
     */
    @Nullable
    public final co.galtefen.alsma.presentation.view.text.AbsTextView addButton;
    @Bindable
    protected boolean mCanAdd;
    @Bindable
    protected String mTitleText;
    @Bindable
    protected String mButtonText;

    /**
     * Stores the add button view the subclass passes in; the other values start as false and null
     * until their setters run.
     */
    protected ItemEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.alsma.presentation.view.text.AbsTextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
    }

    public boolean getCanAdd() {
        return mCanAdd;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public abstract void setCanAdd(boolean canAdd);

    public abstract void setTitleText(String titleText);

    public abstract void setButtonText(String buttonText);

    public static ItemEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ItemEmptyStateBinding>inflateInternal(inflater, R.layout.item_empty_state, root, attachToRoot, component);
    }

    public static ItemEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyStateBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ItemEmptyStateBinding>inflateInternal(inflater, R.layout.item_empty_state, null, false, component);
    }

    public static ItemEmptyStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyStateBinding bind(View view, Object component) {
        // The cast assumes the view came from item_empty_state.
        return (ItemEmptyStateBinding)bind(component, view, R.layout.item_empty_state);
    }
}
