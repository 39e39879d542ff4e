/*
 * Declares the abstract binding for the item_mosaic_banner layout: a public image view, a
 * @Bindable BannerItem and click listener with getters, and abstract setters for the concrete
 * binding. Static inflate and bind methods inflate the layout or attach to an existing view, and
 * the overloads without a component use the default binding component.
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
import co.galtefen.alsma.data.model.BannerItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public abstract class ItemMosaicBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected BannerItem mItem;

  @Bindable
  protected IClickableClickListener mClickListener;

  /**
   * image is supplied from the concrete binding's bindings array and never reassigned.
   */
  protected ItemMosaicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The concrete setter stores the item and asks for a rebind, while the getter only returns the
   * stored field.
   */
  public abstract void setItem(BannerItem item);

  public BannerItem getItem() {
    return this.mItem;
  }

  public abstract void setClickListener(IClickableClickListener clickListener);

  public IClickableClickListener getClickListener() {
    return this.mClickListener;
  }

  @NonNull
  public static ItemMosaicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMosaicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_mosaic_banner into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemMosaicBannerBinding>inflateInternal(inflater, R.layout.item_mosaic_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMosaicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMosaicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<ItemMosaicBannerBinding>inflateInternal(inflater, R.layout.item_mosaic_banner, null, false, component);
  }

  @NonNull
  public static ItemMosaicBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMosaicBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_mosaic_banner and casts the binding found for it.
    return (ItemMosaicBannerBinding)bind(component, view, R.layout.item_mosaic_banner);
  }
}
