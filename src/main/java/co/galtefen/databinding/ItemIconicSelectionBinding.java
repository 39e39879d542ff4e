/*
 * Declares the binding type for the item_iconic_selection layout: it exposes the image view and
 * holds an IconicSelectionItem and a click listener whose setters a subclass implements. Static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it.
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
import co.galtefen.alsma.data.model.IconicSelectionItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public abstract class ItemIconicSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected IconicSelectionItem mItem;

  @Bindable
  protected IClickableClickListener mClickListener;

  protected ItemIconicSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // image is fixed at construction; the subclass passes the view it found for that slot.
    this.image = image;
  }

  /**
   * The subclass stores the item and schedules a rebind; getItem returns what was last stored,
   * possibly null.
   */
  public abstract void setItem(@Nullable IconicSelectionItem item);

  @Nullable
  public IconicSelectionItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemIconicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to root.
    return ViewDataBinding.<ItemIconicSelectionBinding>inflateInternal(inflater, R.layout.item_iconic_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached.
    return ViewDataBinding.<ItemIconicSelectionBinding>inflateInternal(inflater, R.layout.item_iconic_selection, null, false, component);
  }

  @NonNull
  public static ItemIconicSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconicSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which this cast narrows to the layout's binding
    // type.
    return (ItemIconicSelectionBinding)bind(component, view, R.layout.item_iconic_selection);
  }
}
