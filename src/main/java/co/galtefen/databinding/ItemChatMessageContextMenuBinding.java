/*
 * Declares the abstract binding for a chat context-menu row that holds one
 * ChatContextMenu.MenuItem, plus static factories that inflate item_chat_message_context_menu or
 * bind an existing view of it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the work through
 * ViewDataBinding.inflateInternal or bind and cast the result. The subclass supplies setItem and
 * the view updates.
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

import co.galtefen.alsma.presentation.dialog.ChatContextMenu;

public abstract class ItemChatMessageContextMenuBinding extends ViewDataBinding {
    @Bindable
    protected ChatContextMenu.MenuItem mItem;

    protected ItemChatMessageContextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the item, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable ChatContextMenu.MenuItem item);
    @Nullable
    public ChatContextMenu.MenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChatMessageContextMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatMessageContextMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageContextMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatMessageContextMenuBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_message_context_menu, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageContextMenuBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root stays detached
        // until the caller adds it to a hierarchy.
        return (ItemChatMessageContextMenuBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_chat_message_context_menu, null, false, component);
    }

    @NonNull
    public static ItemChatMessageContextMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageContextMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_chat_message_context_menu layout, because
        // the result is cast to this row's binding type.
        return (ItemChatMessageContextMenuBinding)bind(component, view, co.galtefen.R.layout.item_chat_message_context_menu);
    }
}
