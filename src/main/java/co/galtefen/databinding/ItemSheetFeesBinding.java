/*
 * Declares the binding for a fees sheet item: six views (a barrier, an image, a payment-schemes
 * container and three text views) plus three bindable values for taxes, shipment fee and whether a
 * payment options block is shown. The values are read through plain getters, while their setters
 * are left to a subclass that also refreshes the views. Static inflate and bind methods build an
 * instance for the item_sheet_fees layout, using the default binding component unless one is
 * passed.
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
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ItemSheetFeesBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barr;

  @NonNull
  public final ImageView deliveryTruckImage;

  @NonNull
  public final LinearLayout paymentSchemesContainer;

  @NonNull
  public final DefaultFontTextView shipmentCost;

  @NonNull
  public final DefaultFontTextView tax;

  @NonNull
  public final DefaultFontTextView title;

  /**
   * Protected so the implementing subclass can write it before asking for a rebind. getTaxes
   * returns whatever was last set, which may be null.
   */
  @Bindable
  protected String mTaxes;

  @Bindable
  protected String mShipmentFee;

  @Bindable
  protected boolean mHasPaymentOptionsBlock;

  /**
   * The view arguments are stored as final fields and never replaced, so each binding stays tied
   * to the views it was created with.
   */
  protected ItemSheetFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barr, ImageView deliveryTruckImage, LinearLayout paymentSchemesContainer,
      DefaultFontTextView shipmentCost, DefaultFontTextView tax, DefaultFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barr = barr;
    this.deliveryTruckImage = deliveryTruckImage;
    this.paymentSchemesContainer = paymentSchemesContainer;
    this.shipmentCost = shipmentCost;
    this.tax = tax;
    this.title = title;
  }

  public abstract void setTaxes(@Nullable String taxes);

  @Nullable
  public String getTaxes() {
    return mTaxes;
  }

  public abstract void setShipmentFee(@Nullable String shipmentFee);

  @Nullable
  public String getShipmentFee() {
    return mShipmentFee;
  }

  public abstract void setHasPaymentOptionsBlock(boolean hasPaymentOptionsBlock);

  public boolean getHasPaymentOptionsBlock() {
    return mHasPaymentOptionsBlock;
  }

  /**
   * When attachToRoot is false, the root only supplies layout parameters and the caller must add
   * the view itself.
   */
  @NonNull
  public static ItemSheetFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSheetFeesBinding>inflateInternal(inflater, R.layout.item_sheet_fees, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view gets no layout parameters from a
    // parent and is not attached.
    return ViewDataBinding.<ItemSheetFeesBinding>inflateInternal(inflater, R.layout.item_sheet_fees, null, false, component);
  }

  @NonNull
  public static ItemSheetFeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetFeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind method which binding to create for the view, and the
    // result is cast to this type.
    return (ItemSheetFeesBinding)bind(component, view, R.layout.item_sheet_fees);
  }
}
