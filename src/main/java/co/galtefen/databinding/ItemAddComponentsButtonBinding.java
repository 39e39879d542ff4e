/*
 * Defines the typed handle for item_add_components_button, whose single bindable value is an SR
 * object read back through getSr. setSr is abstract and left to a subclass. The static inflate and
 * bind overloads create the layout or attach to an existing view, and the overloads without a
 * component argument use DataBindingUtil's default component.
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
import co.galtefen.alsma.presentation.resources.SR;

public abstract class ItemAddComponentsButtonBinding extends ViewDataBinding {
  @Bindable
  protected SR mSr;

  /**
   * The layout exposes no id-bearing views, so the constructor only passes state to the base
   * class.
   */
  protected ItemAddComponentsButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public SR getSr() {
    return mSr;
  }

  public abstract void setSr(@Nullable SR sr);

  /**
   * Forwards to the four-argument form with the default component.
   */
  @NonNull
  public static ItemAddComponentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddComponentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemAddComponentsButtonBinding>inflateInternal(inflater, R.layout.item_add_components_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemAddComponentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddComponentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddComponentsButtonBinding>inflateInternal(inflater, R.layout.item_add_components_button, null, false, component);
  }

  /**
   * The view must come from item_add_components_button, because the base bind result is cast to
   * this type.
   */
  public static ItemAddComponentsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddComponentsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddComponentsButtonBinding)bind(component, view, R.layout.item_add_components_button);
  }
}
