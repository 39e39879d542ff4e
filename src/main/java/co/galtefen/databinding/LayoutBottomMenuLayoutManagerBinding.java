/*
 * Binding for a layout whose only referenced view is a LinearLayout container. It has no bindable
 * variables, so its job is typed access to that view. Instances come from the inflate overloads,
 * which inflate the layout, or the bind overloads, which wrap a view already inflated from it.
 * Each short form passes the default binding component to its long form.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class LayoutBottomMenuLayoutManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * The single view reference is assigned once here and is final afterwards.
   */
  protected LayoutBottomMenuLayoutManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LayoutBottomMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding; with attachToRoot true the
    // new view is added to root at once.
    return ViewDataBinding.<LayoutBottomMenuLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_layout_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<LayoutBottomMenuLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_layout_manager, null, false, component);
  }

  @NonNull
  public static LayoutBottomMenuLayoutManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuLayoutManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (LayoutBottomMenuLayoutManagerBinding)bind(component, view, R.layout.layout_bottom_menu_layout_manager);
  }
}
