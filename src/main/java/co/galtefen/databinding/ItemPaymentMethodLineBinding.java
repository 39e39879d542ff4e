/*
 * Declares the typed handle for the item_payment_method_line layout. It exposes the layout's four
 * views as final fields and holds the last values given for the left text, the right text and the
 * image request. The setters are abstract, so the stored values change only through a subclass,
 * and the getters return those stored values without reading any view. Static inflate and bind
 * methods get an instance either by inflating the layout or by attaching to an existing view tree,
 * and fall back to DataBindingUtil's default component when none is passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

public abstract class ItemPaymentMethodLineBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final DefaultFontTextView leftText;

  @NonNull
  public final ImageView paymentCardImage;

  @NonNull
  public final DefaultFontTextView rightText;

  /**
   * Bindable fields hold the latest value given to each setter, and the getters below return them
   * as they are, so they reflect what was set rather than what a view currently shows.
   */
  @Bindable
  protected String mLeftText;

  @Bindable
  protected DrawableRequestBuilder mGlide;

  @Bindable
  protected String mRightText;

  /**
   * Takes views that a subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemPaymentMethodLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline5, DefaultFontTextView leftText, ImageView paymentCardImage,
      DefaultFontTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.leftText = leftText;
    this.paymentCardImage = paymentCardImage;
    this.rightText = rightText;
  }

  public abstract void setLeftText(@Nullable String leftText);

  @Nullable
  public String getLeftText() {
    return mLeftText;
  }

  public abstract void setGlide(@Nullable DrawableRequestBuilder glide);

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  @Nullable
  public DrawableRequestBuilder getGlide() {
    return mGlide;
  }

  @NonNull
  public static ItemPaymentMethodLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered there apply to views inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentMethodLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMethodLineBinding>inflateInternal(inflater, R.layout.item_payment_method_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentMethodLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMethodLineBinding>inflateInternal(inflater, R.layout.item_payment_method_line, null, false, component);
  }

  public static ItemPaymentMethodLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPaymentMethodLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_payment_method_line tree; the result of the base bind
    // is cast to this type.
    return (ItemPaymentMethodLineBinding)bind(component, view, R.layout.item_payment_method_line);
  }
}
