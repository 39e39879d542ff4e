/*
 * Declares the two bindable variables of the item_filters_filter layout, a delete-click listener
 * and a filter parameter, plus the static entry points that create a binding for that layout. The
 * setters are left abstract for the concrete binding, which schedules the view updates; the
 * getters return the stored fields. The overloads without a component pass DataBindingUtil's
 * default component. Every overload ends in ViewDataBinding's inflateInternal or bind with the
 * same layout id.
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
import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.presentation.adapter.holder.FilterItemViewHolder;

public abstract class ItemFiltersFilterBinding extends ViewDataBinding {
  @Bindable
  protected FilterItemViewHolder.DeleteFilterClickListener mDelClickListener;

  @Bindable
  protected IFilterParameter mItem;

  /**
   * _localFieldCount is how many observable slots the subclass uses for change listeners.
   */
  protected ItemFiltersFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDelClickListener(
      @Nullable FilterItemViewHolder.DeleteFilterClickListener delClickListener);

  @Nullable
  public FilterItemViewHolder.DeleteFilterClickListener getDelClickListener() {
    return mDelClickListener;
  }

  public abstract void setItem(@Nullable IFilterParameter item);

  @Nullable
  public IFilterParameter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFiltersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root supplies
    // only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filters_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFiltersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view gets no layout parameters from a parent and
    // is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filters_filter, null, false, component);
  }

  @NonNull
  public static ItemFiltersFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type.
    return (ItemFiltersFilterBinding)bind(component, view, R.layout.item_filters_filter);
  }
}
