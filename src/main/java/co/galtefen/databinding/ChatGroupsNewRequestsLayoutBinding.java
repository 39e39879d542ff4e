/*
 * Declares the abstract binding for a layout that includes a groups layout and a toolbar layout,
 * and exposes both as child bindings plus one bindable toolbar configuration. The static inflate
 * and bind factories resolve the layout resource and return the result cast to this type. A
 * subclass supplies the setter that pushes the configuration into the views.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatGroupsNewRequestsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final co.galtefen.databinding.ChatGroupsLayoutBinding groupsLayout;
    @NonNull
    public final co.galtefen.databinding.LayoutToolbarLayoutManagerBinding toolbarHolder;
    @Bindable
    protected co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

    protected ChatGroupsNewRequestsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.databinding.ChatGroupsLayoutBinding groupsLayout
        , co.galtefen.databinding.LayoutToolbarLayoutManagerBinding toolbarHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupsLayout = groupsLayout;
        // Registering each child as contained makes this binding their parent binding.
        setContainedBinding(this.groupsLayout);
        this.toolbarHolder = toolbarHolder;
        setContainedBinding(this.toolbarHolder);
    }
    public abstract void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig);
    /**
     * Returns the last value passed to the subclass setter, or null before any value is set.
     */
    @Nullable
    public co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    @NonNull
    public static ChatGroupsNewRequestsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in the default binding component, while the deprecated
        // ones take it explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatGroupsNewRequestsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ChatGroupsNewRequestsLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_groups_new_requests_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ChatGroupsNewRequestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatGroupsNewRequestsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and attachToRoot false, so the caller must add the returned
        // root view to a hierarchy.
        return androidx.databinding.ViewDataBinding.<ChatGroupsNewRequestsLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_groups_new_requests_layout, null, false, component);
    }
    @NonNull
    public static ChatGroupsNewRequestsLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatGroupsNewRequestsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the generic bind result is cast to this type.
        return (ChatGroupsNewRequestsLayoutBinding)bind(component, view, co.galtefen.R.layout.chat_groups_new_requests_layout);

    }
}
