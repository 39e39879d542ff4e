/*
 * Abstract binding for the filters layout. It exposes the layout's container LinearLayout and one
 * bindable FiltersLayoutManager.FiltersConfiguration, whose setter subclasses supply. The static
 * inflate and bind helpers target the layout_filters_layout_manager resource, cast to this type
 * and use the default binding component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager;

public abstract class LayoutFiltersLayoutManagerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass passes in.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Null until a subclass's setConfig stores a value; getConfig returns this same reference.
   */
  @Bindable
  protected FiltersLayoutManager.FiltersConfiguration mConfig;

  protected LayoutFiltersLayoutManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations are expected to store config in mConfig so getConfig can return it.
   */
  public abstract void setConfig(FiltersLayoutManager.FiltersConfiguration config);

  public FiltersLayoutManager.FiltersConfiguration getConfig() {
    return mConfig;
  }

  @NonNull
  public static LayoutFiltersLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFiltersLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFiltersLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_filters_layout_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFiltersLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFiltersLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, so no parent layout params are applied.
    return ViewDataBinding.<LayoutFiltersLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_filters_layout_manager, null, false, component);
  }

  @NonNull
  public static LayoutFiltersLayoutManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFiltersLayoutManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the lookup is keyed by this
    // layout id.
    return (LayoutFiltersLayoutManagerBinding)bind(component, view, R.layout.layout_filters_layout_manager);
  }
}
