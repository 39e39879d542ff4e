/*
 * Holds the binding for item_time_scale_filter_layout, which declares no bindable variables. The
 * inflate overloads build the view tree from that layout, and bind wraps an existing view of it.
 * Each overload without a component argument forwards with DataBindingUtil's default component.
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

public abstract class ItemTimeScaleFilterLayoutBinding extends ViewDataBinding {

  protected ItemTimeScaleFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTimeScaleFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScaleFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeScaleFilterLayoutBinding>inflateInternal(inflater, R.layout.item_time_scale_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeScaleFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScaleFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view comes back detached.
    return ViewDataBinding.<ItemTimeScaleFilterLayoutBinding>inflateInternal(inflater, R.layout.item_time_scale_filter_layout, null, false, component);
  }

  public static ItemTimeScaleFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeScaleFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from item_time_scale_filter_layout, cast to this
    // type.
    return (ItemTimeScaleFilterLayoutBinding)bind(component, view, R.layout.item_time_scale_filter_layout);
  }
}
