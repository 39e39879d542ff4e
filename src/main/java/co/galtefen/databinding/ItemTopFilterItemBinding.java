/*
 * Declares the typed binding for the item_top_filter_item layout. It holds the layout's single
 * text view and the bound TopFilterItemViewModel, leaves the setter to a subclass, and offers
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, and those hand this layout's fixed id to the
 * library.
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
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterItemViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemTopFilterItemBinding extends ViewDataBinding {
  /**
   * The text view from the layout, supplied by the subclass constructor from its mapped views; it
   * is final, so every rebind updates this same view.
   */
  @NonNull
  public final AbsTextView filterItemText;

  /**
   * The last model given to the setter. The getter returns it, and the subclass reads it when
   * rebinding and on clicks, so it stays null until a model is set.
   */
  @Bindable
  protected TopFilterItemViewModel mTopFilterItemViewModel;

  protected ItemTopFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView filterItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemText = filterItemText;
  }

  public abstract void setTopFilterItemViewModel(@Nullable TopFilterItemViewModel topFilterItemViewModel);

  @Nullable
  public TopFilterItemViewModel getTopFilterItemViewModel() {
    return mTopFilterItemViewModel;
  }

  @NonNull
  public static ItemTopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the result always an ItemTopFilterItemBinding. With attachToRoot
    // false, the root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemTopFilterItemBinding>inflateInternal(inflater, R.layout.item_top_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemTopFilterItemBinding>inflateInternal(inflater, R.layout.item_top_filter_item, null, false, component);
  }

  public static ItemTopFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_top_filter_item, so that the library
    // returns a binding of this type for it.
    return (ItemTopFilterItemBinding)bind(component, view, R.layout.item_top_filter_item);
  }
}
