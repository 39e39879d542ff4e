/*
 * Defines the typed handle for item_ad_structured_table. It holds a header container and the
 * binding of an included list layout, plus bindable ListConfiguration and RecyclerView.Adapter
 * values. The setters are abstract and left to a subclass. The static inflate and bind overloads
 * create the layout or attach to an existing view, and the overloads without a component argument
 * use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;

public abstract class ItemAdStructuredTableBinding extends ViewDataBinding {
  @NonNull
  public final StyleableLinearLayout headerContainer;

  /**
   * Binding of the included list layout. It is a child binding rather than a plain view, so bound
   * values can be forwarded into it.
   */
  @NonNull
  public final LayoutListLayoutManagerBinding listLayout;

  @Bindable
  protected ListConfiguration mListConfig;

  /**
   * A raw Adapter type, so any adapter is accepted without checking its view holder type.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * setContainedBinding registers listLayout as a child of this binding, so rebinds and lifecycle
   * handling can reach it.
   */
  protected ItemAdStructuredTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyleableLinearLayout headerContainer,
      LayoutListLayoutManagerBinding listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.listLayout = listLayout;
    setContainedBinding(this.listLayout);
  }

  public ListConfiguration getListConfig() {
    return mListConfig;
  }

  public abstract void setListConfig(@Nullable ListConfiguration listConfig);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * Forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static ItemAdStructuredTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdStructuredTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ad_structured_table. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAdStructuredTableBinding>inflateInternal(inflater, R.layout.item_ad_structured_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemAdStructuredTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdStructuredTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdStructuredTableBinding>inflateInternal(inflater, R.layout.item_ad_structured_table, null, false, component);
  }

  /**
   * The view must come from item_ad_structured_table, because the base bind result is cast to this
   * type.
   */
  public static ItemAdStructuredTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdStructuredTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdStructuredTableBinding)bind(component, view, R.layout.item_ad_structured_table);
  }
}
