/*
 * Binding for the activity_qr_scanner layout. It exposes the hint text, the toolbar holder and the
 * barcode scanner views as final fields and declares no bindable variables. Instances come from
 * inflate or bind, and there are no values for a caller to push.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView qrHintText;

  @NonNull
  public final ToolbarHolder toolbarHolder;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Stores the three views handed in by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivityQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView qrHintText, ToolbarHolder toolbarHolder,
      DecoratedBarcodeView zxingBarcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrHintText = qrHintText;
    this.toolbarHolder = toolbarHolder;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  /**
   * Same as the four-argument form, but uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout params; with true, the inflated tree is added
   * to root.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityQrScannerBinding)ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.activity_qr_scanner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityQrScannerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, co.galtefen.R.layout.activity_qr_scanner, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the runtime's result to this type, which holds only for a view inflated from
   * activity_qr_scanner.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityQrScannerBinding)bind(bindingComponent, view, co.galtefen.R.layout.activity_qr_scanner);
  }
}
