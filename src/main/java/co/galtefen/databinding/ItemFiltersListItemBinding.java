/*
 * Declares the binding for the item_filters_list_item layout, whose root is a CheckBox exposed as
 * a public field, with a single bindable view model. The concrete subclass implements
 * setViewModel. The static inflate and bind overloads all reach ViewDataBinding with this layout
 * id, and the shorter ones supply DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersListItemViewModel;

public abstract class ItemFiltersListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected FiltersListItemViewModel mViewModel;

  /**
   * The checkbox comes from the subclass's mapped view array and is stored before any binding
   * runs.
   */
  protected ItemFiltersListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setViewModel(@Nullable FiltersListItemViewModel viewModel);

  @Nullable
  public FiltersListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root supplies
    // only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filters_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filters_list_item, null, false, component);
  }

  @NonNull
  public static ItemFiltersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFiltersListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared helper's general binding type to this layout's binding.
    return (ItemFiltersListItemBinding)bind(component, view, R.layout.item_filters_list_item);
  }
}
