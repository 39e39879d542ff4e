/*
 * Holds the file image and its parent frame for the item_file_list layout together with the
 * bindable FileItem, and offers the static inflate and bind entry points. setItem is left to the
 * subclass, and getItem returns whatever was last stored. All factory overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_file_list, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.FileItem;

/**
 * Base binding for item_file_list: a frame sized by its holder around the file's image.
 */
public abstract class ItemFileListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final FrameLayout fileParentView;

  /**
   * Stays null until setItem runs.
   */
  @Bindable
  protected FileItem mItem;

  protected ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileImageView, FrameLayout fileParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImageView = fileImageView;
    this.fileParentView = fileParentView;
  }

  public abstract void setItem(@Nullable FileItem item);

  @Nullable
  public FileItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root gets no container layout parameters and must be added by the
   * caller.
   */
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_file_list.
   */
  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
