/*
 * Holds the binding for the item_table_container layout: a FieldsContainerLayout root view and a
 * bindable StructuredTableItem. The static inflate overloads build the view tree from that layout
 * and return its binding. bind wraps a view that was already inflated from it. Each overload
 * without a component argument forwards to the matching one that takes it, passing
 * DataBindingUtil's default component. What storing the item does is left to the subclass's
 * setTableItem.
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
import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.presentation.view.FieldsContainerLayout;

public abstract class ItemTableContainerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the object the subclass passes in, and never reassigned.
   */
  @NonNull
  public final FieldsContainerLayout root;

  /**
   * Written only by subclass code and read through getTableItem, so it stays null until
   * setTableItem has run.
   */
  @Bindable
  protected StructuredTableItem mTableItem;

  protected ItemTableContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FieldsContainerLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setTableItem(@Nullable StructuredTableItem tableItem);

  @Nullable
  public StructuredTableItem getTableItem() {
    return mTableItem;
  }

  @NonNull
  public static ItemTableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters and the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableContainerBinding>inflateInternal(inflater, R.layout.item_table_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view comes back detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ItemTableContainerBinding>inflateInternal(inflater, R.layout.item_table_container, null, false, component);
  }

  public static ItemTableContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_table_container, cast to this type.
    return (ItemTableContainerBinding)bind(component, view, R.layout.item_table_container);
  }
}
