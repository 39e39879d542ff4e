/*
 * Declares the binding for a generic list row with an image. The row holds a ListItem, three
 * listeners (click, pick and delete) and two mode flags, all of which the layout can bind.
 * Subclasses implement the setters, and the getters return the stored fields. The static inflate
 * and bind methods create or attach an instance for item_list_item through DataBindingUtil's
 * default component.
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
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;

public abstract class ItemListItemBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; other views in the layout are reached only through bound
   * expressions.
   */
  @NonNull
  public final ImageView image;

  @Bindable
  protected ListItem mItem;

  @Bindable
  protected IClickableClickListener mClickListener;

  @Bindable
  protected IPickableClickListener mPickClickListener;

  @Bindable
  protected IDeleteViewClickListener mDelClickListener;

  @Bindable
  protected boolean mPickMode;

  @Bindable
  protected boolean mDeleteMode;

  /**
   * Receives the already mapped image view; _localFieldCount is handed to ViewDataBinding for
   * tracking observable fields.
   */
  protected ItemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Subclasses provide the setters, so a caller changes a variable only through the subclass that
   * holds the dirty-tracking state.
   */
  public abstract void setItem(@Nullable ListItem item);

  @Nullable
  public ListItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPickClickListener(@Nullable IPickableClickListener pickClickListener);

  @Nullable
  public IPickableClickListener getPickClickListener() {
    return mPickClickListener;
  }

  public abstract void setDelClickListener(@Nullable IDeleteViewClickListener delClickListener);

  @Nullable
  public IDeleteViewClickListener getDelClickListener() {
    return mDelClickListener;
  }

  /**
   * The pick mode and delete mode flags are independent booleans; nothing in this class stops both
   * from being true.
   */
  public abstract void setPickMode(boolean pickMode);

  public boolean getPickMode() {
    return mPickMode;
  }

  public abstract void setDeleteMode(boolean deleteMode);

  public boolean getDeleteMode() {
    return mDeleteMode;
  }

  /**
   * Inflates into root; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_list_item instead of inflating a new one.
   */
  public static ItemListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListItemBinding)bind(component, view, R.layout.item_list_item);
  }
}
