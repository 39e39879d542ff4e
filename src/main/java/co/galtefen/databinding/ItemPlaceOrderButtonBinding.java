/*
 * Gives typed access to the item_place_order_button layout, whose only named view is the next text
 * view. It declares no bindable variables, so callers get the view but have nothing to set, and
 * the subclass fills that view from fixed resources. Static inflate overloads create the layout
 * with or without a parent. The bind overloads wrap a tree that is already inflated, using
 * DataBindingUtil's default component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemPlaceOrderButtonBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView next;

  /**
   * Receives the text view already located by a subclass; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemPlaceOrderButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
  }

  @NonNull
  public static ItemPlaceOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered there apply to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPlaceOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceOrderButtonBinding>inflateInternal(inflater, R.layout.item_place_order_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPlaceOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceOrderButtonBinding>inflateInternal(inflater, R.layout.item_place_order_button, null, false, component);
  }

  public static ItemPlaceOrderButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPlaceOrderButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_place_order_button tree; the base result is cast to
    // this type.
    return (ItemPlaceOrderButtonBinding)bind(component, view, R.layout.item_place_order_button);
  }
}
