/*
 * Declares a binding for the dialog_select_data_language layout that holds a RecyclerView adapter,
 * layout manager and item decoration as bindable variables, each with a getter and an abstract
 * setter. The inflate and bind overloads that omit a component supply DataBindingUtil's default
 * one. The overloads that take a component inflate this layout id, or attach to an existing view,
 * through ViewDataBinding. Callers receive the abstract type and set the three values through its
 * setters.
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
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import co.galtefen.R;

public abstract class DialogSelectDataLanguageBinding extends ViewDataBinding {
  /**
   * The bindable fields are returned as-is by their getters; writes go through the abstract
   * setters so that a subclass can track each change.
   */
  @Bindable
  protected Adapter mAdapter;

  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected ItemDecoration mItemDecoration;

  /**
   * The layout exposes no view fields, so the constructor only forwards the component, the root
   * and the local field count.
   */
  protected DialogSelectDataLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so a value passed here reaches mAdapter only through the subclass implementation.
   */
  public abstract void setAdapter(@Nullable Adapter adapter);

  @Nullable
  public Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setItemDecoration(@Nullable ItemDecoration itemDecoration);

  @Nullable
  public ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static DialogSelectDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSelectDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_select_data_language and wraps it in a binding; with attachToRoot false,
    // root contributes layout parameters only.
    return ViewDataBinding.<DialogSelectDataLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_data_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectDataLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSelectDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false returns the inflated root detached from any parent.
    return ViewDataBinding.<DialogSelectDataLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_data_language, null, false, component);
  }

  public static DialogSelectDataLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSelectDataLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_select_data_language.
    return (DialogSelectDataLanguageBinding)bind(component, view, R.layout.dialog_select_data_language);
  }
}
