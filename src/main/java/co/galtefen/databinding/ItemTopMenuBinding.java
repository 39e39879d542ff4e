/*
 * Declares the typed binding for item_top_menu, holding three bound values: a selected flag, a
 * MenuItem and a TopMenuConfiguration, each with a getter and an abstract setter. The static
 * inflate and bind factories work as in the sibling bindings: overloads without a component supply
 * DataBindingUtil's default and delegate to the layout-specific call.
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
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration;

public abstract class ItemTopMenuBinding extends ViewDataBinding {
  /**
   * Defaults to false until setSelected runs; the subclass reads it when rebinding.
   */
  @Bindable
  protected boolean mSelected;
  /**
   * The item is read both for the displayed name and as the argument passed on clicks.
   */
  @Bindable
  protected MenuItem mItem;
  /**
   * Read by the subclass for styling and for the click listener; it is null until set.
   */
  @Bindable
  protected TopMenuConfiguration mMenuConfiguration;

  /**
   * No view arguments are passed, so the subclass keeps the layout's view private.
   */
  protected ItemTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  public abstract void setMenuConfiguration(@Nullable TopMenuConfiguration menuConfiguration);

  @Nullable
  public TopMenuConfiguration getMenuConfiguration() {
    return mMenuConfiguration;
  }

  @NonNull
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ItemTopMenuBinding>inflateInternal(inflater, R.layout.item_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemTopMenuBinding>inflateInternal(inflater, R.layout.item_top_menu, null, false, component);
  }

  public static ItemTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_top_menu, so the library returns this binding type.
    return (ItemTopMenuBinding)bind(component, view, R.layout.item_top_menu);
  }
}
