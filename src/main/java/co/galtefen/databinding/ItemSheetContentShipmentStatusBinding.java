/*
 * Declares the views and bindable values of a shipment status row for
 * item_sheet_content_shipment_status: a circle image, a manage arrow and manage button, a
 * reference id text and a status text. Status name, color, reference id and a vendor flag are held
 * in protected @Bindable fields. Their setters are abstract, and the getters return whatever a
 * subclass stored. inflate creates a fresh view tree with its binding, while bind wraps an
 * existing tree.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ItemSheetContentShipmentStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView manageArrow;

  @NonNull
  public final DefaultFontTextView manageBtn;

  @NonNull
  public final DefaultFontTextView referenceIdTextView;

  @NonNull
  public final DefaultFontTextView statusText;

  @Bindable
  protected String mStatusName;

  /**
   * Held as a plain int, and no conversion happens in this class.
   */
  @Bindable
  protected int mStatusColor;

  @Bindable
  protected String mStatusReferenceId;

  @Bindable
  protected boolean mIsVendor;

  /**
   * A subclass passes views it has already located, and the final fields keep them fixed for the
   * life of the binding.
   */
  protected ItemSheetContentShipmentStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView circle, ImageView manageArrow,
      DefaultFontTextView manageBtn, DefaultFontTextView referenceIdTextView,
      DefaultFontTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.manageArrow = manageArrow;
    this.manageBtn = manageBtn;
    this.referenceIdTextView = referenceIdTextView;
    this.statusText = statusText;
  }

  public abstract void setStatusName(String statusName);

  public String getStatusName() {
    return mStatusName;
  }

  public abstract void setStatusColor(int statusColor);

  public int getStatusColor() {
    return mStatusColor;
  }

  public abstract void setStatusReferenceId(String statusReferenceId);

  public String getStatusReferenceId() {
    return mStatusReferenceId;
  }

  public abstract void setIsVendor(boolean isVendor);

  public boolean getIsVendor() {
    return mIsVendor;
  }

  @NonNull
  public static ItemSheetContentShipmentStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetContentShipmentStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The new view is attached to root only when attachToRoot is true, and the binding comes back
    // typed to this class.
    return ViewDataBinding.<ItemSheetContentShipmentStatusBinding>inflateInternal(inflater, R.layout.item_sheet_content_shipment_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSheetContentShipmentStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetContentShipmentStatusBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ItemSheetContentShipmentStatusBinding>inflateInternal(inflater, R.layout.item_sheet_content_shipment_status, null, false, bindingComponent);
  }

  public static ItemSheetContentShipmentStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetContentShipmentStatusBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Wraps an already inflated view, and the layout id selects the binding created for it.
    return (ItemSheetContentShipmentStatusBinding)bind(bindingComponent, view, R.layout.item_sheet_content_shipment_status);
  }
}
