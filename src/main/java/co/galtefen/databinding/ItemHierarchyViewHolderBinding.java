/*
 * Gives typed access to a tree item view inflated from R.layout.item_hierarchy_view_holder: three
 * view references (button1, checkbox and icon) and seven bindable variables. The variables are the
 * holder, the TreeItem, a selection mode flag and four click listeners for item clicks, collapse
 * toggling, explore and pick. Each setter is abstract, and each getter reads its protected field
 * directly, so a getter returns whatever a subclass last stored there. The static inflate and bind
 * factories create or attach the binding for that layout, using
 * DataBindingUtil.getDefaultComponent() unless a component is given.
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
import co.galtefen.alsma.data.model.TreeItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener;
import co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder;
import co.galtefen.alsma.presentation.view.CheckableImageView;

public abstract class ItemHierarchyViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView button1;
  @NonNull
  public final CheckableImageView checkbox;
  @NonNull
  public final ImageView icon;

  @Bindable
  protected TreeViewHolder mHolder;

  @Bindable
  protected TreeItem mTreeItem;

  @Bindable
  protected IClickableClickListener mItemClickListener;

  @Bindable
  protected TreeViewHolder.ToggleCollapseClickListener mToggleListener;

  @Bindable
  protected IExploreMoreClickListener mExploreListener;

  /**
   * A primitive, so unlike the object fields it starts as false rather than null, and
   * getSelectionMode never returns null.
   */
  @Bindable
  protected boolean mSelectionMode;

  @Bindable
  protected IPickableClickListener mPickClickListener;

  protected ItemHierarchyViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button1, CheckableImageView checkbox, ImageView icon) {
    // Passes the local field count on, so the base class can size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already located by the caller, and this constructor only stores them.
    this.button1 = button1;
    this.checkbox = checkbox;
    this.icon = icon;
  }

  /**
   * Abstract, so how a new holder reaches the views is decided by the concrete binding.
   */
  public abstract void setHolder(@Nullable TreeViewHolder holder);

  @Nullable
  public TreeViewHolder getHolder() {
    return mHolder;
  }

  public abstract void setTreeItem(@Nullable TreeItem treeItem);

  @Nullable
  public TreeItem getTreeItem() {
    return mTreeItem;
  }

  public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

  @Nullable
  public IClickableClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The listener type is nested in TreeViewHolder, unlike the other listeners, which are top-level
   * interfaces.
   */
  public abstract void setToggleListener(
      @Nullable TreeViewHolder.ToggleCollapseClickListener toggleListener);

  @Nullable
  public TreeViewHolder.ToggleCollapseClickListener getToggleListener() {
    return mToggleListener;
  }

  public abstract void setExploreListener(@Nullable IExploreMoreClickListener exploreListener);

  @Nullable
  public IExploreMoreClickListener getExploreListener() {
    return mExploreListener;
  }

  public abstract void setSelectionMode(boolean selectionMode);

  public boolean getSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setPickClickListener(@Nullable IPickableClickListener pickClickListener);

  @Nullable
  public IPickableClickListener getPickClickListener() {
    return mPickClickListener;
  }

  public static ItemHierarchyViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHierarchyViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // This layout id ties every factory in the class to item_hierarchy_view_holder.
    return ViewDataBinding.<ItemHierarchyViewHolderBinding>inflateInternal(inflater, R.layout.item_hierarchy_view_holder, root, attachToRoot, bindingComponent);
  }

  public static ItemHierarchyViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHierarchyViewHolderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so the result is detached and the caller must add it to a view
    // group.
    return ViewDataBinding.<ItemHierarchyViewHolderBinding>inflateInternal(inflater, R.layout.item_hierarchy_view_holder, null, false, bindingComponent);
  }

  public static ItemHierarchyViewHolderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHierarchyViewHolderBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from item_hierarchy_view_holder.
    return (ItemHierarchyViewHolderBinding)bind(bindingComponent, view, R.layout.item_hierarchy_view_holder);
  }
}
