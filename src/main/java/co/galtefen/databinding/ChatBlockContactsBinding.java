package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the contacts block layout: the root LinearLayout plus the binding of the included
 * toolbar layout.
 */
public abstract class ChatBlockContactsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout blockFragment;
    @NonNull
    public final LayoutToolbarLayoutManagerBinding toolbarHolder;
    @Bindable
    protected co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;
    protected ChatBlockContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout blockFragment, LayoutToolbarLayoutManagerBinding toolbarHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockFragment = blockFragment;
        this.toolbarHolder = toolbarHolder;
        // Links the included toolbar binding to this one, so its rebinds run through this binding.
        setContainedBinding(this.toolbarHolder);
    }
    /**
     * Implementations store the config and push it into toolbarHolder on the next bind; null is
     * allowed.
     */
    public abstract void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
    @Nullable
    public co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    @NonNull
    public static ChatBlockContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatBlockContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates chat_block_contacts; attachToRoot and root are passed through unchanged.
        return (ChatBlockContactsBinding)ViewDataBinding.<ChatBlockContactsBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_block_contacts, root, attachToRoot, component);
    }
    @NonNull
    public static ChatBlockContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatBlockContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatBlockContactsBinding)ViewDataBinding.<ChatBlockContactsBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_block_contacts, null, false, component);
    }
    public static ChatBlockContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatBlockContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a chat_block_contacts layout for the cast to hold.
        return (ChatBlockContactsBinding)bind(component, view, co.galtefen.R.layout.chat_block_contacts);
    }
}
