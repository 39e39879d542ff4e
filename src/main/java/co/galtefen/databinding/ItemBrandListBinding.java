/*
 * Declares the binding type for the brand list row layout. It holds typed references to seven row
 * views and seven bindable values, and offers static factories that inflate or bind that layout.
 * Getters return the protected fields directly. Each setter is abstract, so
 * ItemBrandListBindingImpl stores the value, marks it dirty and schedules a rebind. Callers get an
 * instance through inflate or bind, then assign the item and listeners through the setters before
 * pending bindings run.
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
import co.galtefen.alsma.data.model.BrandItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemBrandListBinding extends ViewDataBinding {
  @NonNull
  public final CheckableImageView checkbox;

  @NonNull
  public final AbsTextView description;

  @NonNull
  public final ImageView handsetImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AbsTextView location;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final AbsTextView title;

  /**
   * Holds the row's item. ItemBrandListBindingImpl also registers it as observed field 0, so
   * property changes on the item trigger a partial rebind without calling the setter again.
   */
  @Bindable
  protected BrandItem mBrandItem;

  @Bindable
  protected IClickableClickListener mItemClickListener;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  @Bindable
  protected AlsmaActivity mAction;

  /**
   * mHasAction and mPickMode start as false, so the first full rebind hides the handset image and
   * the checkbox with GONE until a setter turns them on.
   */
  @Bindable
  protected boolean mHasAction;

  @Bindable
  protected boolean mPickMode;

  @Bindable
  protected IPickableClickListener mPickClickListener;

  /**
   * The subclass resolves the seven views from the inflated hierarchy and passes them in once.
   * They are final, so a binding stays tied to one row view for its whole life.
   */
  protected ItemBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableImageView checkbox, AbsTextView description, ImageView handsetImage,
      ImageView image, AbsTextView location, ImageView locationIcon, AbsTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.description = description;
    this.handsetImage = handsetImage;
    this.image = image;
    this.location = location;
    this.locationIcon = locationIcon;
    this.title = title;
  }

  public abstract void setBrandItem(@Nullable BrandItem brandItem);

  @Nullable
  public BrandItem getBrandItem() {
    return mBrandItem;
  }

  public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

  @Nullable
  public IClickableClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setActionClickListener(@Nullable IActivityClickListener actionClickListener);

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  public abstract void setAction(@Nullable AlsmaActivity action);

  @Nullable
  public AlsmaActivity getAction() {
    return mAction;
  }

  public abstract void setHasAction(boolean hasAction);

  public boolean getHasAction() {
    return mHasAction;
  }

  public abstract void setPickMode(boolean pickMode);

  public boolean getPickMode() {
    return mPickMode;
  }

  public abstract void setPickClickListener(@Nullable IPickableClickListener pickClickListener);

  @Nullable
  public IPickableClickListener getPickClickListener() {
    return mPickClickListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the layout params declared on the XML root are
   * not resolved against any container.
   */
  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_brand_list instead of inflating a new one.
   */
  public static ItemBrandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrandListBinding)bind(component, view, R.layout.item_brand_list);
  }
}
