/*
 * Binding for view_more_list_item, with one text view field and one bindable value, a click
 * listener, whose setter the concrete subclass implements. The static inflate overloads build a
 * new view through ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * wrap an existing one. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Binding for view_more_list_item: the "+N more" row at the end of a shortened list.
 */
public abstract class ViewMoreListItemBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView text;

  /**
   * Holds the listener that getClickListener returns; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes in the text view it located; no other view is exposed.
   */
  protected ViewMoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller adds the returned view to root itself.
    return ViewDataBinding.<ViewMoreListItemBinding>inflateInternal(inflater, R.layout.view_more_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached from any parent.
    return ViewDataBinding.<ViewMoreListItemBinding>inflateInternal(inflater, R.layout.view_more_list_item, null, false, component);
  }

  public static ViewMoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_more_list_item, and the result is cast to this type.
    return (ViewMoreListItemBinding)bind(component, view, R.layout.view_more_list_item);
  }
}
