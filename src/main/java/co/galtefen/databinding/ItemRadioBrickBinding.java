/*
 * Typed handle for the item_radio_brick layout. It exposes the label view and keeps the last
 * checked state, form entity and height passed in. The setters are abstract and implemented by a
 * subclass that also refreshes the views, while the getters only return the stored values. Static
 * inflate and bind overloads produce an instance from a new or existing view tree, falling back to
 * DataBindingUtil's default component.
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
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class ItemRadioBrickBinding extends ViewDataBinding {
  @NonNull
  public final LabelTextView label;

  /**
   * Primitive bindables start as false and 0 until they are set, and those defaults are what the
   * first rebind applies.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Null until setEntity is called; a null entity leaves the label with no text.
   */
  @Bindable
  protected FormEntity mEntity;

  @Bindable
  protected int mHeight;

  /**
   * Takes the label already located by a subclass; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected ItemRadioBrickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setEntity(@Nullable FormEntity entity);

  @Nullable
  public FormEntity getEntity() {
    return mEntity;
  }

  public abstract void setHeight(int height);

  public int getHeight() {
    return mHeight;
  }

  @NonNull
  public static ItemRadioBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered there apply to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRadioBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRadioBrickBinding>inflateInternal(inflater, R.layout.item_radio_brick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRadioBrickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemRadioBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRadioBrickBinding>inflateInternal(inflater, R.layout.item_radio_brick, null, false, component);
  }

  public static ItemRadioBrickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRadioBrickBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_radio_brick tree; the base result is cast to this type.
    return (ItemRadioBrickBinding)bind(component, view, R.layout.item_radio_brick);
  }
}
