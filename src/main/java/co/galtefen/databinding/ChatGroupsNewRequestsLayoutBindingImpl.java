/*
 * Concrete binding for the layout declared by ChatGroupsNewRequestsLayoutBinding. It maps the root
 * and the two included layouts into slots and keeps the toolbar configuration behind a dirty bit.
 * executeBindings passes that configuration into the toolbar binding before running both included
 * bindings. Invalidation, pending checks and lifecycle owners are passed on to both children.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatGroupsNewRequestsLayoutBindingImpl extends ChatGroupsNewRequestsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, slot 1 the toolbar include and slot 2 the groups
        // include. No other views are looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_layout_manager", "chat_groups_layout"},
            new int[] {1, 2},
            new int[] {co.galtefen.R.layout.layout_toolbar_layout_manager, co.galtefen.R.layout.chat_groups_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChatGroupsNewRequestsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatGroupsNewRequestsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 matches onFieldChange cases 0 and 1. groupsLayout comes from slot 2
        // and toolbarHolder from slot 1, following the include order above.
        super(bindingComponent, root, 2
            , (co.galtefen.databinding.ChatGroupsLayoutBinding) bindings[2]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value. Because 0x8 is part of the
                // 0xc mask, the first pass still pushes the toolbar configuration, even when it is
                // null.
                mDirtyFlags = 0x8L;
        }
        toolbarHolder.invalidateAll();
        groupsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        if (groupsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable id as generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 244 is recognised and any other id returns false. A value of another type fails
        // in the cast.
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        // The configuration is not registered through updateRegistration, so only a call to this
        // setter marks it dirty. Changes inside the object are not tracked here.
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
        groupsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the groups layout and local field 1 is the toolbar. A true return means
        // flags were set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupsLayout((co.galtefen.databinding.ChatGroupsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupsLayout(co.galtefen.databinding.ChatGroupsLayoutBinding GroupsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        // 0xc combines 0x4 from setToolbarConfig with 0x8 from invalidateAll. A child change alone
        // (0x1 or 0x2) skips this call but still runs the children below.
        if ((dirtyFlags & 0xcL) != 0) {
                this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // The toolbar runs after its configuration is set, so it applies the new value in this
        // same pass.
        executeBindingsOn(toolbarHolder);
        executeBindingsOn(groupsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupsLayout
        flag 1 (0x2L): toolbarHolder
        flag 2 (0x4L): toolbarConfig
        flag 3 (0x8L): null
    flag mapping end*/
}
