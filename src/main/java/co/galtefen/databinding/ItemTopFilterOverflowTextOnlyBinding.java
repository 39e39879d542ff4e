/*
 * Declares the typed binding for item_top_filter_overflow_text_only. It exposes no views, only the
 * bound StructuredListItem with a getter and an abstract setter, plus static inflate and bind
 * factories. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to those that take one, which pass this layout's fixed id to the library.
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
import co.galtefen.alsma.data.model.StructuredListItem;

public abstract class ItemTopFilterOverflowTextOnlyBinding extends ViewDataBinding {
  /**
   * The last item given to the setter, returned by the getter and read by the subclass when it
   * rebinds; it is null until set.
   */
  @Bindable
  protected StructuredListItem mItem;

  /**
   * Takes no view arguments, so the layout's views are held only by the subclass.
   */
  protected ItemTopFilterOverflowTextOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StructuredListItem item);

  @Nullable
  public StructuredListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopFilterOverflowTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterOverflowTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters; the view is returned
    // detached.
    return ViewDataBinding.<ItemTopFilterOverflowTextOnlyBinding>inflateInternal(inflater, R.layout.item_top_filter_overflow_text_only, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopFilterOverflowTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopFilterOverflowTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemTopFilterOverflowTextOnlyBinding>inflateInternal(inflater, R.layout.item_top_filter_overflow_text_only, null, false, component);
  }

  public static ItemTopFilterOverflowTextOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopFilterOverflowTextOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_top_filter_overflow_text_only, so the
    // library returns this binding type for it.
    return (ItemTopFilterOverflowTextOnlyBinding)bind(component, view, R.layout.item_top_filter_overflow_text_only);
  }
}
