/*
 * Declares the view handles and three bindable strings for the payment scheme sheet layout. A
 * subclass supplies the setters that store each string and schedule a rebind, while the getters
 * here just return the stored fields. The inflate overloads create
 * R.layout.sheet_content_payment_scheme, and the bind overloads wrap a view that already exists.
 * Any overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

/**
 * Seven views are exposed: four text views, an arrow image, a linear container and the root
 * constraint layout.
 */
public abstract class SheetContentPaymentSchemeBinding extends ViewDataBinding {
  @NonNull
  public final DefaultFontTextView lineTotalTitle;

  @NonNull
  public final DefaultFontTextView lineTotalValue;

  @NonNull
  public final ImageView nextArrow;

  /**
   * Exposed so callers can fill or clear its children directly; no bindable value targets this
   * container.
   */
  @NonNull
  public final LinearLayout paymentMethodsContainer;

  @NonNull
  public final DefaultFontTextView paymentSchemeBrief;

  @NonNull
  public final DefaultFontTextView paymentSchemeName;

  /**
   * Passed in by the subclass as the layout's root view, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Shown in lineTotalValue by the subclass; lineTotalTitle gets no value from here.
   */
  @Bindable
  protected String mLineTotalText;

  /**
   * Null until setPaymentName is called, and getPaymentName returns it unchanged.
   */
  @Bindable
  protected String mPaymentName;

  @Bindable
  protected String mPaymentInfo;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is assigned once to its final field.
   */
  protected SheetContentPaymentSchemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultFontTextView lineTotalTitle, DefaultFontTextView lineTotalValue,
      ImageView nextArrow, LinearLayout paymentMethodsContainer,
      DefaultFontTextView paymentSchemeBrief, DefaultFontTextView paymentSchemeName,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTotalTitle = lineTotalTitle;
    this.lineTotalValue = lineTotalValue;
    this.nextArrow = nextArrow;
    this.paymentMethodsContainer = paymentMethodsContainer;
    this.paymentSchemeBrief = paymentSchemeBrief;
    this.paymentSchemeName = paymentSchemeName;
    this.rootContainer = rootContainer;
  }

  /**
   * An implementation must write mLineTotalText before it schedules a rebind, because the getter
   * and the bind both read that field.
   */
  public abstract void setLineTotalText(@Nullable String lineTotalText);

  @Nullable
  public String getLineTotalText() {
    return mLineTotalText;
  }

  /**
   * Same contract as setLineTotalText, for mPaymentName.
   */
  public abstract void setPaymentName(@Nullable String paymentName);

  @Nullable
  public String getPaymentName() {
    return mPaymentName;
  }

  /**
   * Same contract as setLineTotalText, for mPaymentInfo.
   */
  public abstract void setPaymentInfo(@Nullable String paymentInfo);

  @Nullable
  public String getPaymentInfo() {
    return mPaymentInfo;
  }

  @NonNull
  public static SheetContentPaymentSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentPaymentSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies the layout parameters, but the inflated view is
    // not added to it.
    return ViewDataBinding.<SheetContentPaymentSchemeBinding>inflateInternal(inflater, R.layout.sheet_content_payment_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static SheetContentPaymentSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentPaymentSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must place the returned root view itself.
    return ViewDataBinding.<SheetContentPaymentSchemeBinding>inflateInternal(inflater, R.layout.sheet_content_payment_scheme, null, false, component);
  }

  public static SheetContentPaymentSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetContentPaymentSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails the cast if the view came from a different layout than sheet_content_payment_scheme.
    return (SheetContentPaymentSchemeBinding)bind(component, view, R.layout.sheet_content_payment_scheme);
  }
}
