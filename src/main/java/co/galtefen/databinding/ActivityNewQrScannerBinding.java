/*
 * Binding for the activity_new_qr_scanner layout: it holds typed references to nine views and
 * three bindable values, an error string, an auto-validate flag and an auto-validate label, which
 * a subclass turns into view updates. Callers get an instance from inflate or bind, which pass
 * this layout's resource id to the data binding runtime and cast the result. Values go in through
 * the abstract setters. The getters return the last stored values, not state read back from the
 * views.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityNewQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoValidateContainer;

  @NonNull
  public final Switch autoValidateSwitch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AbsTextView errorText;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AbsTextView infoText;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Last value passed to setError; the subclass shows errorText only when this is neither null nor
   * empty.
   */
  @Bindable
  protected String mError;

  /**
   * Primitive backing value, so it reads false until setHasAutoValidateOption is called.
   */
  @Bindable
  protected boolean mHasAutoValidateOption;

  /**
   * Label for the auto-validate control; the setter's annotation allows null.
   */
  @Bindable
  protected String mAutoValidateText;

  /**
   * Each view argument is kept in its final field; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ActivityNewQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoValidateContainer, Switch autoValidateSwitch, ImageView close,
      FrameLayout contentContainer, AbsTextView errorText, Guideline guideline8,
      AbsTextView infoText, LinearLayout topContainer, DecoratedBarcodeView zxingBarcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoValidateContainer = autoValidateContainer;
    this.autoValidateSwitch = autoValidateSwitch;
    this.close = close;
    this.contentContainer = contentContainer;
    this.errorText = errorText;
    this.guideline8 = guideline8;
    this.infoText = infoText;
    this.topContainer = topContainer;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  /**
   * Implemented by the subclass, which stores the value in mError and schedules the view update.
   */
  public abstract void setError(@Nullable String Error);

  @Nullable
  public String getError() {
    return mError;
  }

  public abstract void setHasAutoValidateOption(boolean HasAutoValidateOption);

  public boolean getHasAutoValidateOption() {
    return mHasAutoValidateOption;
  }

  public abstract void setAutoValidateText(@Nullable String AutoValidateText);

  @Nullable
  public String getAutoValidateText() {
    return mAutoValidateText;
  }

  /**
   * Passes the default binding component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityNewQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params and the inflated tree is
   * not added to it; with true it is added at once.
   */
  @NonNull
  @Deprecated
  public static ActivityNewQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNewQrScannerBinding)ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.activity_new_qr_scanner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityNewQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityNewQrScannerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, co.galtefen.R.layout.activity_new_qr_scanner, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNewQrScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewQrScannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the runtime returns the binding that matches an already inflated
    // view.
    return (ActivityNewQrScannerBinding)bind(bindingComponent, view, co.galtefen.R.layout.activity_new_qr_scanner);
  }
}
