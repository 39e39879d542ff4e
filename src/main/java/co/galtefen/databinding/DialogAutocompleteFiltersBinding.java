/*
 * Declares the view fields, bindable properties and factory methods for a dialog layout that holds
 * a RecyclerView inside a FrameLayout container. The adapter, layout manager and item decoration
 * are bindable properties whose setters are abstract, left to a subclass; the getters return
 * whatever that subclass stored. inflate and bind create the binding for
 * R.layout.dialog_autocomplete_filters, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;

public abstract class DialogAutocompleteFiltersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.ItemDecoration mDecoration;

  /**
   * The constructor only stores the two views; the property values arrive later through the
   * subclass setters.
   */
  protected DialogAutocompleteFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(RecyclerView.LayoutManager layoutManager);

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setDecoration(RecyclerView.ItemDecoration decoration);

  public RecyclerView.ItemDecoration getDecoration() {
    return mDecoration;
  }

  @NonNull
  public static DialogAutocompleteFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutocompleteFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout parameters but is not added to it.
    return (DialogAutocompleteFiltersBinding)inflateInternal(inflater, R.layout.dialog_autocomplete_filters, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutocompleteFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutocompleteFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so no parent layout parameters are applied to the root view.
    return (DialogAutocompleteFiltersBinding)inflateInternal(inflater, R.layout.dialog_autocomplete_filters, null, false, component);
  }

  public static DialogAutocompleteFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutocompleteFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAutocompleteFiltersBinding)bind(component, view, R.layout.dialog_autocomplete_filters);
  }
}
