/*
 * Gives access to the views of the form_view_timeframe layout, namely an image, a mandatory
 * marker, two label text views, a linear layout and a styleable relative layout, plus one bindable
 * flag whose setter the subclass implements. Instances come from the inflate overloads, which
 * inflate R.layout.form_view_timeframe, or from bind on an existing view. Overloads without a
 * binding component pass DataBindingUtil's default one.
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
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class FormViewTimeframeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The subclass casts the mapped views to exactly these field types, so changing a type here
   * requires the layout's view to match.
   */
  @NonNull
  public final AbsTextView mandatory;

  @NonNull
  public final LabelTextView timeFrameLabel;

  @NonNull
  public final LabelTextView title;

  @NonNull
  public final LinearLayout titleDatetimeLayout;

  @NonNull
  public final StyleableRelativeLayout titleLayout;

  /**
   * Drives the layout switch in the subclass: when true the title row is top aligned with
   * separators shown, and when false it is vertically centered.
   */
  @Bindable
  protected boolean mIsNotAtView;

  /**
   * Argument order must match the subclass's super call, which passes views by their slot in the
   * mapped array.
   */
  protected FormViewTimeframeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AbsTextView mandatory, LabelTextView timeFrameLabel, LabelTextView title,
      LinearLayout titleDatetimeLayout, StyleableRelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mandatory = mandatory;
    this.timeFrameLabel = timeFrameLabel;
    this.title = title;
    this.titleDatetimeLayout = titleDatetimeLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setIsNotAtView(boolean isNotAtView);

  public boolean getIsNotAtView() {
    return mIsNotAtView;
  }

  @NonNull
  public static FormViewTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FormViewTimeframeBinding>inflateInternal(inflater, R.layout.form_view_timeframe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormViewTimeframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FormViewTimeframeBinding>inflateInternal(inflater, R.layout.form_view_timeframe, null, false, bindingComponent);
  }

  @NonNull
  public static FormViewTimeframeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTimeframeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FormViewTimeframeBinding)bind(bindingComponent, view, R.layout.form_view_timeframe);
  }
}
