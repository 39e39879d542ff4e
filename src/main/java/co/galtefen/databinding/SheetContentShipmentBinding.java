/*
 * Declares the shipment sheet binding: a LinearLayout container plus a nested
 * ItemSheetContentShipmentStatusBinding for the status section. It also holds five bindable
 * values: a show flag, a status name, an int status color, a status reference id and a vendor
 * flag. The setters are abstract and left to a subclass, while the getters return the stored
 * fields. The inflate and bind overloads work as in the other sheet bindings, here for
 * R.layout.sheet_content_shipment.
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

public abstract class SheetContentShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * A binding for an included layout rather than a plain view, so its own fields and setters are
   * reached through this reference.
   */
  @NonNull
  public final ItemSheetContentShipmentStatusBinding statusContainer;

  /**
   * A primitive, so it reads false until setShowStatus is called.
   */
  @Bindable
  protected boolean mShowStatus;

  @Bindable
  protected String mStatusName;

  /**
   * A primitive int that starts at 0 until setStatusColor is called; the shown code does not say
   * how the value is interpreted.
   */
  @Bindable
  protected int mStatusColor;

  @Bindable
  protected String mStatusReferenceId;

  /**
   * Starts false until set, like mShowStatus.
   */
  @Bindable
  protected boolean mIsVendor;

  protected SheetContentShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ItemSheetContentShipmentStatusBinding statusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.statusContainer = statusContainer;
    // Registers the included binding as a child of this one, so this binding drives its pending
    // updates; without it, the status section would have to be bound separately.
    setContainedBinding(this.statusContainer);
  }

  public abstract void setShowStatus(boolean showStatus);

  public boolean getShowStatus() {
    return mShowStatus;
  }

  public abstract void setStatusName(@Nullable String statusName);

  @Nullable
  public String getStatusName() {
    return mStatusName;
  }

  public abstract void setStatusColor(int statusColor);

  public int getStatusColor() {
    return mStatusColor;
  }

  public abstract void setStatusReferenceId(@Nullable String statusReferenceId);

  @Nullable
  public String getStatusReferenceId() {
    return mStatusReferenceId;
  }

  /**
   * An implementation must write mIsVendor for getIsVendor to report the new value.
   */
  public abstract void setIsVendor(boolean isVendor);

  public boolean getIsVendor() {
    return mIsVendor;
  }

  @NonNull
  public static SheetContentShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot decides whether the inflated view is also added
    // to it.
    return ViewDataBinding.<SheetContentShipmentBinding>inflateInternal(inflater, R.layout.sheet_content_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static SheetContentShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any hierarchy.
    return ViewDataBinding.<SheetContentShipmentBinding>inflateInternal(inflater, R.layout.sheet_content_shipment, null, false, component);
  }

  public static SheetContentShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetContentShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_content_shipment.
    return (SheetContentShipmentBinding)bind(component, view, R.layout.sheet_content_shipment);
  }
}
