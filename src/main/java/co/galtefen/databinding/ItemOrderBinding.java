/*
 * Declares the binding type for the order list item layout. It holds public references to its
 * views and the stored values of five bindable variables. A subclass supplies the views through
 * the protected constructor and implements the abstract setters, while the getters here return
 * whatever those setters stored. The static inflate and bind methods create or attach a binding
 * for R.layout.item_order, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder;
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

/**
 * The view fields are final and set once in the constructor, so they stay tied to the inflated
 * layout for the whole life of the binding.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final DefaultFontTextView collapsedOrderInfoLine;

  @NonNull
  public final DefaultFontTextView manageBtn;

  @NonNull
  public final ImageView nextImageBtn;

  @NonNull
  public final DefaultFontTextView orderName;

  @NonNull
  public final DefaultFontTextView orderPrice;

  @NonNull
  public final DefaultFontTextView orderPriceWithManage;

  @NonNull
  public final DefaultFontTextView orderStatus;

  @NonNull
  public final LinearLayout shippingGroupContainer;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final DefaultFontTextView vendorName;

  /**
   * The bindable fields are written only by subclass setters and read back by the getters below.
   * Until a setter runs, the reference fields are null.
   */
  @Bindable
  protected OrderItemViewModel mViewModel;

  @Bindable
  protected String mInfoLine;

  @Bindable
  protected OrderItemViewHolder.ShipmentGroupClickListener mShipmentGroupClickListener;

  @Bindable
  protected String mOrderStatusText;

  /**
   * Being a primitive int, the status color reads as 0 until setOrderStatusColor is called.
   */
  @Bindable
  protected int mOrderStatusColor;

  /**
   * _localFieldCount goes straight to the base class. Each view argument is stored unchanged in
   * its matching field.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, DefaultFontTextView collapsedOrderInfoLine, DefaultFontTextView manageBtn,
      ImageView nextImageBtn, DefaultFontTextView orderName, DefaultFontTextView orderPrice,
      DefaultFontTextView orderPriceWithManage, DefaultFontTextView orderStatus,
      LinearLayout shippingGroupContainer, ImageView statusIndicator, Barrier titleBarrier,
      DefaultFontTextView vendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.collapsedOrderInfoLine = collapsedOrderInfoLine;
    this.manageBtn = manageBtn;
    this.nextImageBtn = nextImageBtn;
    this.orderName = orderName;
    this.orderPrice = orderPrice;
    this.orderPriceWithManage = orderPriceWithManage;
    this.orderStatus = orderStatus;
    this.shippingGroupContainer = shippingGroupContainer;
    this.statusIndicator = statusIndicator;
    this.titleBarrier = titleBarrier;
    this.vendorName = vendorName;
  }

  /**
   * These setters are abstract, so how a new value reaches the views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable OrderItemViewModel viewModel);

  public abstract void setInfoLine(@Nullable String infoLine);

  public abstract void setShipmentGroupClickListener(
      @Nullable OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener);

  public abstract void setOrderStatusText(@Nullable String orderStatusText);

  public abstract void setOrderStatusColor(int orderStatusColor);

  @Nullable
  public OrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getInfoLine() {
    return mInfoLine;
  }

  @Nullable
  public OrderItemViewHolder.ShipmentGroupClickListener getShipmentGroupClickListener() {
    return mShipmentGroupClickListener;
  }

  @Nullable
  public String getOrderStatusText() {
    return mOrderStatusText;
  }

  public int getOrderStatusColor() {
    return mOrderStatusColor;
  }

  /**
   * Uses the default component and inflates into root, attaching to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_order with an explicitly given component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind for R.layout.item_order is cast to ItemOrderBinding.
   */
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
