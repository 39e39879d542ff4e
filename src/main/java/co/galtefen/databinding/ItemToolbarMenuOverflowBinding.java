/*
 * Holds the binding for an overflow menu row with two bindable values: a CharSequence title and a
 * Drawable icon. The inflate overloads build a view from item_toolbar_menu_overflow, and bind
 * wraps an existing one. Each overload without a component argument forwards with
 * DataBindingUtil's default component. The setters are abstract, so each subclass decides how new
 * values reach the view.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class ItemToolbarMenuOverflowBinding extends ViewDataBinding {

  /**
   * Null until setTitle runs. Being a CharSequence, it can carry styled text.
   */
  @Bindable
  protected CharSequence mTitle;

  /**
   * Null until setIcon runs.
   */
  @Bindable
  protected Drawable mIcon;

  protected ItemToolbarMenuOverflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which the subclass passes on as it is.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  /**
   * Accepts null, so a subclass has to handle clearing the icon.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static ItemToolbarMenuOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolbarMenuOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarMenuOverflowBinding>inflateInternal(inflater, R.layout.item_toolbar_menu_overflow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolbarMenuOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolbarMenuOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned detached and without container layout parameters.
    return ViewDataBinding.<ItemToolbarMenuOverflowBinding>inflateInternal(inflater, R.layout.item_toolbar_menu_overflow, null, false, component);
  }

  public static ItemToolbarMenuOverflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolbarMenuOverflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from item_toolbar_menu_overflow, cast to this type.
    return (ItemToolbarMenuOverflowBinding)bind(component, view, R.layout.item_toolbar_menu_overflow);
  }
}
