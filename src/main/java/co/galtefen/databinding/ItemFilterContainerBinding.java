/*
 * Declares the typed binding for item_filter_container. It exposes the filters count text, the
 * cross icon, the clear-all text and a FlowLayout named list, plus a bindable container click
 * listener. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.item_filter_container. A concrete subclass supplies setContainerClickListener, and the
 * views are public fields, so callers work on them directly.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Base binding for item_filter_container: the filters count, the cross and "clear all" actions,
 * and the flow of filter chips.
 */
public abstract class ItemFilterContainerBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView clearAll;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final AbsTextView filtersCount;

  @NonNull
  public final FlowLayout list;

  /**
   * Holds whatever setContainerClickListener last stored; getContainerClickListener returns this
   * field directly, or null if nothing was set.
   */
  @Bindable
  protected IFilterContainerClickListener mContainerClickListener;

  protected ItemFilterContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView clearAll, ImageView cross, AbsTextView filtersCount, FlowLayout list) {
    // _localFieldCount is the number of observable slots the subclass reserves. The four views
    // arrive already located in the inflated tree by the subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAll = clearAll;
    this.cross = cross;
    this.filtersCount = filtersCount;
    this.list = list;
  }

  public abstract void setContainerClickListener(
      @Nullable IFilterContainerClickListener containerClickListener);

  @Nullable
  public IFilterContainerClickListener getContainerClickListener() {
    return mContainerClickListener;
  }

  @NonNull
  public static ItemFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so binding adapters that need a
    // component come from DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterContainerBinding>inflateInternal(inflater, R.layout.item_filter_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemFilterContainerBinding>inflateInternal(inflater, R.layout.item_filter_container, null, false, component);
  }

  public static ItemFilterContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_filter_container.
    return (ItemFilterContainerBinding)bind(component, view, R.layout.item_filter_container);
  }
}
