/*
 * Declares the binding for a calendar action overflow row, which has one bindable ParamStatus item
 * and exposes no view fields. The setter is abstract and is implemented by
 * ItemCalendarActionOverflowItemBindingImpl. Every static inflate and bind factory targets
 * R.layout.item_calendar_action_overflow_item.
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
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;

public abstract class ItemCalendarActionOverflowItemBinding extends ViewDataBinding {
  /**
   * Null until setItem is called. With a null item, the implementation shows no name and an
   * invisible icon.
   */
  @Bindable
  protected AlsmaActivityParams.ParamStatus mItem;

  /**
   * Only the component, root and observed-field count are passed up, because this layout keeps its
   * views private to the implementation.
   */
  protected ItemCalendarActionOverflowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AlsmaActivityParams.ParamStatus item);

  @Nullable
  public AlsmaActivityParams.ParamStatus getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemCalendarActionOverflowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarActionOverflowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarActionOverflowItemBinding>inflateInternal(inflater, R.layout.item_calendar_action_overflow_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container.
   */
  @NonNull
  public static ItemCalendarActionOverflowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarActionOverflowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarActionOverflowItemBinding>inflateInternal(inflater, R.layout.item_calendar_action_overflow_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static ItemCalendarActionOverflowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarActionOverflowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCalendarActionOverflowItemBinding)bind(component, view, R.layout.item_calendar_action_overflow_item);
  }
}
