/*
 * Declares the binding type for one specific network row of the chat network filter: a single text
 * view plus bindable item and checked values. The static inflate and bind factories create or
 * attach the concrete binding for the item_chat_filter_network_specific layout, and the subclass
 * implements the setters that queue view updates.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter;

public abstract class ItemChatFilterNetworkSpecificBinding extends ViewDataBinding {
    /**
     * The last item passed to setItem; the subclass reads its name for the row text.
     */
    @Bindable
    protected ChatNetworkFilterParameter mItem;
    @Bindable
    protected boolean mChecked;

    /**
     * The single bound view, which this layout also uses as its root.
     */
    public final co.galtefen.alsma.presentation.view.text.AbsTextView text1;

    /**
     * Stores the view after the base class has been set up with the root and the local field
     * count.
     */
    protected ItemChatFilterNetworkSpecificBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , co.galtefen.alsma.presentation.view.text.AbsTextView text1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
    }
    /**
     * Implemented by the subclass, which stores the item, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable ChatNetworkFilterParameter Item);
    @Nullable
    public ChatNetworkFilterParameter getItem() {
        return mItem;
    }
    public abstract void setChecked(boolean Checked);
    public boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ItemChatFilterNetworkSpecificBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatFilterNetworkSpecificBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding registered for this layout id.
        return (ItemChatFilterNetworkSpecificBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_filter_network_specific, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatFilterNetworkSpecificBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatFilterNetworkSpecificBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, for callers such as adapters that attach the view later.
        return (ItemChatFilterNetworkSpecificBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_filter_network_specific, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatFilterNetworkSpecificBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatFilterNetworkSpecificBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base class checks the view against this layout id before returning the binding.
        return (ItemChatFilterNetworkSpecificBinding)bind(bindingComponent, view, co.galtefen.R.layout.item_chat_filter_network_specific);
    }
}
