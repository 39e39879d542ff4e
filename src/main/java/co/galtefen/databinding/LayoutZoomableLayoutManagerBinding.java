/*
 * Base binding for the zoomable layout, exposing its ZoomLayout, with static factories that either
 * inflate the layout or attach to a view already inflated from it. Every inflate overload ends in
 * inflateInternal with the same layout resource, and both bind overloads end in the
 * ViewDataBinding bind call. The overloads without a component supply DataBindingUtil's default
 * component. No bindable variables are declared.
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
import co.galtefen.alsma.presentation.view.ZoomLayout;

public abstract class LayoutZoomableLayoutManagerBinding extends ViewDataBinding {
  @NonNull
  public final ZoomLayout zoomableLayout;

  protected LayoutZoomableLayoutManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZoomLayout zoomableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The concrete subclass passes the root view of the layout here, so this field and the root
    // are the same view.
    this.zoomableLayout = zoomableLayout;
  }

  @NonNull
  public static LayoutZoomableLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoomableLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<LayoutZoomableLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_zoomable_layout_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZoomableLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoomableLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<LayoutZoomableLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_zoomable_layout_manager, null, false, component);
  }

  public static LayoutZoomableLayoutManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZoomableLayoutManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view of this layout rather than inflating a new one.
    return (LayoutZoomableLayoutManagerBinding)bind(component, view, R.layout.layout_zoomable_layout_manager);
  }
}
