/*
 * Base binding for the location form layout. It holds the title row (image, mandatory marker,
 * title), the action button inside its own layout, the arrow button, and two boolean variables
 * that the subclass turns into visibility, margins and heights. The getters read the protected
 * fields, while the setters are abstract so the subclass can mark a dirty bit and request a
 * rebind. Every static inflate overload ends in inflateInternal with the location form layout, and
 * both bind overloads end in the ViewDataBinding bind call, using DataBindingUtil's default
 * component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LocationFormViewBinding extends ViewDataBinding {
  /**
   * Defaults to false; the subclass shows the mandatory marker only when this is true.
   */
  @Bindable
  protected boolean mIsMandatory;

  /**
   * Defaults to false; the subclass uses it to choose between two sets of top margins, centering
   * and title row height.
   */
  @Bindable
  protected boolean mIsNotAtView;

  @NonNull
  public final AbsTextView actionButton;

  @NonNull
  public final LinearLayout actionButtonLayout;

  /**
   * Only located by id; no binding expression updates it.
   */
  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mandatory;

  /**
   * This is the layout's root view.
   */
  @NonNull
  public final StyleableLinearLayout rootLayout;

  @NonNull
  public final AbsTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  protected LocationFormViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView actionButton, LinearLayout actionButtonLayout, ImageView arrowButton,
      ImageView image, TextView mandatory, StyleableLinearLayout rootLayout, AbsTextView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonLayout = actionButtonLayout;
    this.arrowButton = arrowButton;
    this.image = image;
    this.mandatory = mandatory;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Writing the protected field directly would not update any view; only these setters schedule a
   * rebind.
   */
  public abstract void setIsMandatory(boolean isMandatory);

  public abstract void setIsNotAtView(boolean isNotAtView);

  public boolean getIsMandatory() {
    return this.mIsMandatory;
  }

  public boolean getIsNotAtView() {
    return this.mIsNotAtView;
  }

  @NonNull
  public static LocationFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LocationFormViewBinding>inflateInternal(inflater, R.layout.location_form_view, root, attachToRoot, component);
  }

  @NonNull
  public static LocationFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<LocationFormViewBinding>inflateInternal(inflater, R.layout.location_form_view, null, false, component);
  }

  public static LocationFormViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationFormViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view of this layout instead of creating one.
    return (LocationFormViewBinding)bind(component, view, R.layout.location_form_view);
  }
}
