/*
 * Binding for one autocomplete_list_item row. It holds the row's two text views and declares two
 * bindable values, the row's item model and its click listener, which a subclass stores. A row is
 * created with inflate or an existing view is wrapped with bind, and then the item and listener
 * are handed in through the abstract setters.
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

import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class AutocompleteListItemBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView subline;

  @NonNull
  public final AbsTextView text;

  /**
   * Item for the row; getItem returns whatever setItem last stored, and null before the first
   * call.
   */
  @Bindable
  protected AutocompleteListItem mItem;

  /**
   * Listener for the row, read back through getClickListener.
   */
  @Bindable
  protected IClickableClickListener mClickListener;

  /**
   * Only the two text views become public fields; the subclass keeps the row's root layout.
   */
  protected AutocompleteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView subline, AbsTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subline = subline;
    this.text = text;
  }

  /**
   * Implemented by the subclass, which stores the item in mItem.
   */
  public abstract void setItem(@Nullable AutocompleteListItem Item);

  @Nullable
  public AutocompleteListItem getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass, which stores the listener in mClickListener.
   */
  public abstract void setClickListener(@Nullable IClickableClickListener ClickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the row is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AutocompleteListItemBinding)ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.autocomplete_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned row view itself.
    return (AutocompleteListItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, co.galtefen.R.layout.autocomplete_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static AutocompleteListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the runtime returns the matching binding for an already inflated
    // row.
    return (AutocompleteListItemBinding)bind(bindingComponent, view, co.galtefen.R.layout.autocomplete_list_item);
  }
}
