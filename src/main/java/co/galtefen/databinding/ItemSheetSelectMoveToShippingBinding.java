/*
 * Declares the binding for a move-to-shipping selection item: twelve views (address texts, icons,
 * separators, a checkable image and others) and eight bindable values. The values cover from and
 * to addresses, from and to icon ints, service name, vendor name, item count text and a checked
 * flag. Getters return the last value stored in the protected fields, while each setter is
 * abstract and left to a subclass that writes the field and refreshes the views. The static
 * inflate and bind methods produce an instance for the item_sheet_select_move_to_shipping layout.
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
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ItemSheetSelectMoveToShippingBinding extends ViewDataBinding {
  @NonNull
  public final DefaultFontTextView addressFrom;

  @NonNull
  public final DefaultFontTextView addressTo;

  @NonNull
  public final ImageView arrowEndDown;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final CheckableImageView checkBox;

  @NonNull
  public final ImageView cube;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final DefaultFontTextView itemCount;

  @NonNull
  public final View separator;

  @NonNull
  public final DefaultFontTextView serviceName;

  @NonNull
  public final DefaultFontTextView title;

  @NonNull
  public final ImageView toIcon;

  /**
   * These protected fields are written by the implementing subclass. Until a setter runs, the
   * getters return Java defaults: null for the strings, 0 for the icon ints and false for the
   * checked flag.
   */
  @Bindable
  protected String mAddressFrom;

  @Bindable
  protected String mAddressTo;

  @Bindable
  protected int mIconFrom;

  @Bindable
  protected int mIconTo;

  @Bindable
  protected String mServiceName;

  @Bindable
  protected String mVendorName;

  @Bindable
  protected String mItemsCount;

  @Bindable
  protected boolean mIsChecked;

  /**
   * Each view argument becomes a final field, so views cannot be swapped after construction. The
   * view parameters are in alphabetical order by name, and callers must pass them in that order.
   */
  protected ItemSheetSelectMoveToShippingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultFontTextView addressFrom, DefaultFontTextView addressTo,
      ImageView arrowEndDown, View bottomSeparator, CheckableImageView checkBox, ImageView cube,
      ImageView fromIcon, DefaultFontTextView itemCount, View separator,
      DefaultFontTextView serviceName, DefaultFontTextView title, ImageView toIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFrom = addressFrom;
    this.addressTo = addressTo;
    this.arrowEndDown = arrowEndDown;
    this.bottomSeparator = bottomSeparator;
    this.checkBox = checkBox;
    this.cube = cube;
    this.fromIcon = fromIcon;
    this.itemCount = itemCount;
    this.separator = separator;
    this.serviceName = serviceName;
    this.title = title;
    this.toIcon = toIcon;
  }

  public abstract void setAddressFrom(@Nullable String addressFrom);

  @Nullable
  public String getAddressFrom() {
    return mAddressFrom;
  }

  public abstract void setAddressTo(@Nullable String addressTo);

  @Nullable
  public String getAddressTo() {
    return mAddressTo;
  }

  public abstract void setIconFrom(int iconFrom);

  public int getIconFrom() {
    return mIconFrom;
  }

  public abstract void setIconTo(int iconTo);

  public int getIconTo() {
    return mIconTo;
  }

  public abstract void setServiceName(@Nullable String serviceName);

  @Nullable
  public String getServiceName() {
    return mServiceName;
  }

  public abstract void setVendorName(@Nullable String vendorName);

  @Nullable
  public String getVendorName() {
    return mVendorName;
  }

  public abstract void setItemsCount(@Nullable String itemsCount);

  @Nullable
  public String getItemsCount() {
    return mItemsCount;
  }

  /**
   * The checked flag is a primitive boolean, so it is always true or false and cannot be unset.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Delegates to the four-argument form with the default component. With attachToRoot false, the
   * root only provides layout parameters.
   */
  @NonNull
  public static ItemSheetSelectMoveToShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetSelectMoveToShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSheetSelectMoveToShippingBinding>inflateInternal(inflater, R.layout.item_sheet_select_move_to_shipping, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetSelectMoveToShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetSelectMoveToShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root view, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<ItemSheetSelectMoveToShippingBinding>inflateInternal(inflater, R.layout.item_sheet_select_move_to_shipping, null, false, component);
  }

  @NonNull
  public static ItemSheetSelectMoveToShippingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetSelectMoveToShippingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the shared bind method pick the binding for the view, and the result is
    // cast to this type.
    return (ItemSheetSelectMoveToShippingBinding)bind(component, view, R.layout.item_sheet_select_move_to_shipping);
  }
}
