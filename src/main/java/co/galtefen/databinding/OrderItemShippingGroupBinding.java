/*
 * Declares typed view references and six bindable properties for the order_item_shipping_group
 * layout. Its inflate and bind factories all end in ViewDataBinding calls with
 * R.layout.order_item_shipping_group. The property setters are abstract, so the subclass decides
 * how a new value marks views for rebinding; the getters here simply return the stored m-fields.
 * Callers supply a view model, a click listener, an expansion state and status values. The
 * subclass turns these into visibility, text, colours, connector images and click dispatch on the
 * referenced views.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder;
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel;
import co.galtefen.alsma.presentation.view.VerticalDottedLineView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class OrderItemShippingGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DefaultFontTextView fromShipping;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final View nextSeparator;

  @NonNull
  public final AbsTextView shipmentCost;

  @NonNull
  public final LinearLayout shipmentCosts;

  @NonNull
  public final AbsTextView shipmentTax;

  @NonNull
  public final ImageView shippingConnectionBottom;

  @NonNull
  public final VerticalDottedLineView shippingConnectionLine;

  @NonNull
  public final ImageView shippingConnectionTop;

  @NonNull
  public final DefaultFontTextView shippingStatus;

  @NonNull
  public final ImageView shippingStatusIndicator;

  @NonNull
  public final DefaultFontTextView toShipping;

  /**
   * May be null. The subclass's click handling checks it for null before every call and does
   * nothing when it is null.
   */
  @Bindable
  protected OrderItemViewHolder.ShipmentGroupClickListener mShipmentGroupClickListener;

  /**
   * Supplies the shipping texts, the cost texts and the connector drawables. When it is null, the
   * subclass passes null texts and a drawable resource of 0 to those views.
   */
  @Bindable
  protected OrderItemViewModel.ShippingGroupViewModel mViewModel;

  /**
   * Selects between the collapsed and expanded presentation. It also decides which callback a
   * click on the group area fires.
   */
  @Bindable
  protected boolean mIsExpanded;

  /**
   * Controls the visibility of the status text and its indicator together.
   */
  @Bindable
  protected boolean mShowStatus;

  @Bindable
  protected String mStatusText;

  /**
   * A colour int, used in the subclass both as the status text colour and as the indicator tint.
   */
  @Bindable
  protected int mStatusColor;

  /**
   * The views are resolved by the subclass before this call. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected OrderItemShippingGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, DefaultFontTextView fromShipping,
      ImageView nextArrow, View nextSeparator, AbsTextView shipmentCost,
      LinearLayout shipmentCosts, AbsTextView shipmentTax, ImageView shippingConnectionBottom,
      VerticalDottedLineView shippingConnectionLine, ImageView shippingConnectionTop,
      DefaultFontTextView shippingStatus, ImageView shippingStatusIndicator,
      DefaultFontTextView toShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fromShipping = fromShipping;
    this.nextArrow = nextArrow;
    this.nextSeparator = nextSeparator;
    this.shipmentCost = shipmentCost;
    this.shipmentCosts = shipmentCosts;
    this.shipmentTax = shipmentTax;
    this.shippingConnectionBottom = shippingConnectionBottom;
    this.shippingConnectionLine = shippingConnectionLine;
    this.shippingConnectionTop = shippingConnectionTop;
    this.shippingStatus = shippingStatus;
    this.shippingStatusIndicator = shippingStatusIndicator;
    this.toShipping = toShipping;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind. The getter below returns
   * the last value set, or null before any call.
   */
  public abstract void setShipmentGroupClickListener(@Nullable OrderItemViewHolder.ShipmentGroupClickListener shipmentGroupClickListener);

  @Nullable
  public OrderItemViewHolder.ShipmentGroupClickListener getShipmentGroupClickListener() {
    return mShipmentGroupClickListener;
  }

  public abstract void setViewModel(@Nullable OrderItemViewModel.ShippingGroupViewModel viewModel);

  @Nullable
  public OrderItemViewModel.ShippingGroupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Until a setter runs, the boolean getters return false and getStatusColor returns 0, the Java
   * field defaults.
   */
  public abstract void setIsExpanded(boolean isExpanded);

  public boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setShowStatus(boolean showStatus);

  public boolean getShowStatus() {
    return mShowStatus;
  }

  /**
   * The getter returns whatever string was last set; null is passed through.
   */
  public abstract void setStatusText(String statusText);

  public String getStatusText() {
    return mStatusText;
  }

  public abstract void setStatusColor(int statusColor);

  public int getStatusColor() {
    return mStatusColor;
  }

  @NonNull
  public static OrderItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true and a non-null root, the new rows are
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemShippingGroupBinding>inflateInternal(inflater, R.layout.order_item_shipping_group, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits a caller that attaches the view
    // itself.
    return ViewDataBinding.<OrderItemShippingGroupBinding>inflateInternal(inflater, R.layout.order_item_shipping_group, null, false, component);
  }

  public static OrderItemShippingGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemShippingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (OrderItemShippingGroupBinding)bind(component, view, R.layout.order_item_shipping_group);
  }
}
