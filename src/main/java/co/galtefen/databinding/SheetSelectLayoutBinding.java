/*
 * Declares the binding for the sheet_select_layout layout, which holds a RecyclerView adapter and
 * an item decoration as bindable values, along with static inflate and bind entry points. The
 * setters are abstract so the concrete class can flag the change and schedule a rebind. The
 * getters return the last stored value unchanged. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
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

public abstract class SheetSelectLayoutBinding extends ViewDataBinding {
  /**
   * Written by the concrete setAdapter and read when bindings execute; null is accepted.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The decoration currently requested for the list; null is accepted.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecorations;

  protected SheetSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and mark it dirty, so the RecyclerView changes only on the
   * next binding pass, not during this call.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecorations(@Nullable RecyclerView.ItemDecoration itemDecorations);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecorations() {
    return mItemDecorations;
  }

  @NonNull
  public static SheetSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<SheetSelectLayoutBinding>inflateInternal(inflater, R.layout.sheet_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached.
    return ViewDataBinding.<SheetSelectLayoutBinding>inflateInternal(inflater, R.layout.sheet_select_layout, null, false, component);
  }

  public static SheetSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_select_layout.
    return (SheetSelectLayoutBinding)bind(component, view, R.layout.sheet_select_layout);
  }
}
