/*
 * Declares the binding type for the sheet_product_item_filter layout, which exposes its
 * contentContainer row, along with static entry points that inflate that layout or attach to an
 * existing view. Each overload without a component argument passes DataBindingUtil's default
 * component to its twin that takes one. As a result, every path ends in inflateInternal or the
 * base bind with the same layout id.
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

public abstract class SheetProductItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; it is passed
   * straight through to ViewDataBinding.
   */
  protected SheetProductItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static SheetProductItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; a non-null root also supplies the
    // layout parameters for the inflated view.
    return ViewDataBinding.<SheetProductItemFilterBinding>inflateInternal(inflater, R.layout.sheet_product_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static SheetProductItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<SheetProductItemFilterBinding>inflateInternal(inflater, R.layout.sheet_product_item_filter, null, false, component);
  }

  public static SheetProductItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetProductItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_product_item_filter, since bind picks the
    // binding class from that layout id.
    return (SheetProductItemFilterBinding)bind(component, view, R.layout.sheet_product_item_filter);
  }
}
