/*
 * Declares the binding for a row of a structured tree. It holds title and brief text views, a
 * checkbox, an image, an icon, and four connector line views inside an icon container. It also
 * declares seven bindable variables: the holder, the tree item, a selection-mode flag, and
 * listeners for item click, pick, collapse toggle and explore more. The getters return the stored
 * fields and the setters are abstract for the subclass. The static inflate and bind methods create
 * or attach the binding for R.layout.item_structured_tree_view_holder.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredTreeItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener;
import co.galtefen.alsma.presentation.adapter.tree.StructuredTreeViewHolder;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemStructuredTreeViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final AbsTextView briefTextView;
    @NonNull
    public final CheckableImageView checkbox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout iconContainer;
    /**
     * The four line views are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View iconHorizontalLine;
    @NonNull
    public final View iconLeftVerticalLine;
    @NonNull
    public final View iconUpperLeftVerticalLine;
    @NonNull
    public final View iconVerticalLine;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AbsTextView titleTextView;
    /**
     * The bindable fields are protected so the subclass setters can write them. Until set, the
     * references are null and mSelectionMode is false.
     */
    @Bindable
    protected IExploreMoreClickListener mExploreListener;
    @Bindable
    protected StructuredTreeViewHolder mHolder;
    @Bindable
    protected IClickableClickListener mItemClickListener;
    @Bindable
    protected IPickableClickListener mPickClickListener;
    @Bindable
    protected boolean mSelectionMode;
    /**
     * This listener type is nested in StructuredTreeViewHolder, the same class whose instance
     * mHolder refers to.
     */
    @Bindable
    protected StructuredTreeViewHolder.ToggleCollapseClickListener mToggleListener;
    @Bindable
    protected StructuredTreeItem mTreeItem;

    /**
     * The subclass must pass the views in exactly this parameter order, since the arguments are
     * matched by position.
     */
    protected ItemStructuredTreeViewHolderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AbsTextView briefTextView, CheckableImageView checkbox,
        ImageView icon, ConstraintLayout iconContainer, View iconHorizontalLine,
        View iconLeftVerticalLine, View iconUpperLeftVerticalLine, View iconVerticalLine,
        ImageView image, AbsTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.briefTextView = briefTextView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.iconHorizontalLine = iconHorizontalLine;
        this.iconLeftVerticalLine = iconLeftVerticalLine;
        this.iconUpperLeftVerticalLine = iconUpperLeftVerticalLine;
        this.iconVerticalLine = iconVerticalLine;
        this.image = image;
        this.titleTextView = titleTextView;
    }

    @Nullable
    public StructuredTreeViewHolder getHolder() {
        return mHolder;
    }

    @Nullable
    public StructuredTreeItem getTreeItem() {
        return mTreeItem;
    }

    @Nullable
    public IClickableClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Nullable
    public StructuredTreeViewHolder.ToggleCollapseClickListener getToggleListener() {
        return mToggleListener;
    }

    @Nullable
    public IExploreMoreClickListener getExploreListener() {
        return mExploreListener;
    }

    /**
     * Returns false until setSelectionMode has been called.
     */
    public boolean getSelectionMode() {
        return mSelectionMode;
    }

    @Nullable
    public IPickableClickListener getPickClickListener() {
        return mPickClickListener;
    }

    /**
     * The setters are abstract: the subclass must mark the change dirty and request a rebind, or
     * the views keep their old state.
     */
    public abstract void setHolder(@Nullable StructuredTreeViewHolder holder);

    public abstract void setTreeItem(@Nullable StructuredTreeItem treeItem);

    public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

    public abstract void setToggleListener(@Nullable StructuredTreeViewHolder.ToggleCollapseClickListener toggleListener);

    public abstract void setExploreListener(@Nullable
        IExploreMoreClickListener exploreMoreClickListener);

    public abstract void setSelectionMode(boolean selectionMode);

    public abstract void setPickClickListener(@Nullable IPickableClickListener pickClickListener);

    @NonNull
    public static ItemStructuredTreeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so all inflate overloads end in the same inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemStructuredTreeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<ItemStructuredTreeViewHolderBinding>inflateInternal(inflater, R.layout.item_structured_tree_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStructuredTreeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemStructuredTreeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the row is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<ItemStructuredTreeViewHolderBinding>inflateInternal(inflater, R.layout.item_structured_tree_view_holder, null, false, component);
    }

    public static ItemStructuredTreeViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @Deprecated
    public static ItemStructuredTreeViewHolderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if view's layout is item_structured_tree_view_holder.
        return (ItemStructuredTreeViewHolderBinding)bind(component, view, R.layout.item_structured_tree_view_holder);
    }
}
