/*
 * Holds the binding for one time-scale filter entry. It keeps three bindable values: the
 * FilterParameter shown, the listener told when it is picked, and a selected flag. The inflate and
 * bind overloads create or wrap a view of item_time_scale_filter_item_layout. Each overload
 * without a component argument forwards to the one with it, using DataBindingUtil's default
 * component. The setters are abstract, so each subclass decides how a change is pushed to the
 * view.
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

import co.galtefen.R;
import co.galtefen.alsma.data.model.filter.FilterParameter;
import co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener;

public abstract class ItemTimeScaleFilterItemLayoutBinding extends ViewDataBinding {

  /**
   * Null until setFilterParam runs, and it may be set back to null.
   */
  @Bindable
  protected FilterParameter mFilterParam;

  /**
   * The listener for a tap on the entry. It is null by default.
   */
  @Bindable
  protected FilterParameterClickListener mFilterSelectedListener;

  /**
   * A primitive, so it starts as false and can never be null.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemTimeScaleFilterItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFilterParam(@Nullable FilterParameter filterParam);

  @Nullable
  public FilterParameter getFilterParam() {
    return mFilterParam;
  }

  public abstract void setFilterSelectedListener(
      @Nullable FilterParameterClickListener filterSelectedListener);

  @Nullable
  public FilterParameterClickListener getFilterSelectedListener() {
    return mFilterSelectedListener;
  }

  /**
   * Takes a primitive, so callers cannot pass null here. A null handed through a boxed path must
   * be dealt with before it reaches this method.
   */
  public abstract void setSelected(boolean Selected);

  /**
   * Returns the stored flag, which is false until setSelected is first called.
   */
  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemTimeScaleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScaleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_time_scale_filter_item_layout under the given parent and returns the binding
    // created for it.
    return ViewDataBinding.<ItemTimeScaleFilterItemLayoutBinding>inflateInternal(inflater, R.layout.item_time_scale_filter_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeScaleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScaleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemTimeScaleFilterItemLayoutBinding>inflateInternal(inflater, R.layout.item_time_scale_filter_item_layout, null, false, component);
  }

  public static ItemTimeScaleFilterItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeScaleFilterItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from item_time_scale_filter_item_layout, cast to
    // this type.
    return (ItemTimeScaleFilterItemLayoutBinding)bind(component, view, R.layout.item_time_scale_filter_item_layout);
  }
}
