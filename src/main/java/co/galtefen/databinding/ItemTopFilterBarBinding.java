/*
 * Holds the binding for item_top_filter_bar, a layout with no bindable variables. The inflate
 * overloads create the view from that layout, and bind wraps an existing one. Each overload
 * without a component argument forwards with DataBindingUtil's default component.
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

public abstract class ItemTopFilterBarBinding extends ViewDataBinding {

  /**
   * _localFieldCount is passed straight to the base class.
   */
  protected ItemTopFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTopFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopFilterBarBinding>inflateInternal(inflater, R.layout.item_top_filter_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the bar is returned detached.
    return ViewDataBinding.<ItemTopFilterBarBinding>inflateInternal(inflater, R.layout.item_top_filter_bar, null, false, component);
  }

  public static ItemTopFilterBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_top_filter_bar, cast to this type.
    return (ItemTopFilterBarBinding)bind(component, view, R.layout.item_top_filter_bar);
  }
}
