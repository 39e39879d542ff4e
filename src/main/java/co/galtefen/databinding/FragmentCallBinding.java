/*
 * Declares the views and six bindable values for the layout fragment_call, and leaves the setters
 * abstract for a subclass. Two of the values are click listeners and four are boxed Boolean
 * visibility switches, so each of those four can also hold null. The views include three header
 * buttons, an image, four text views and three button groups typed as plain View. All inflate and
 * bind overloads go through ViewDataBinding with this layout id, and the overloads without a
 * component argument use DataBindingUtil's default one.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class FragmentCallBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bigButtons;

  @NonNull
  public final AppCompatImageView btnCallBackHeader;

  @NonNull
  public final AppCompatImageView btnCallChatHeader;

  @NonNull
  public final AppCompatImageView btnCallSwitch;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView callSubtitle;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final TextView lblCallName;

  @NonNull
  public final TextView lblCallTime;

  @NonNull
  public final View noAnswerButtons;

  @NonNull
  public final View smallButtons;

  /**
   * Answer and decline listeners are stored here; the getters return the last value passed to the
   * setters.
   */
  @Bindable
  protected OnClickListener mAnswerClickListener;

  @Bindable
  protected OnClickListener mDeclineClickListener;

  /**
   * Boxed Boolean, so null is a possible third value besides true and false.
   */
  @Bindable
  protected Boolean mBigButtonVisibility;

  @Bindable
  protected Boolean mSmallButtonsVisibility;

  /**
   * Callers must use this exact name, CallPictureVisiblility, for both the getter and the setter.
   */
  @Bindable
  protected Boolean mCallPictureVisiblility;

  @Bindable
  protected Boolean mNoAnswerVisibility;

  /**
   * The subclass passes in the views it located in the inflated tree; each is assigned once to a
   * final field.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bigButtons, AppCompatImageView btnCallBackHeader, AppCompatImageView btnCallChatHeader,
      AppCompatImageView btnCallSwitch, ImageView callImage, TextView callSubtitle,
      TextView callTitle, TextView lblCallName, TextView lblCallTime, View noAnswerButtons,
      View smallButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigButtons = bigButtons;
    this.btnCallBackHeader = btnCallBackHeader;
    this.btnCallChatHeader = btnCallChatHeader;
    this.btnCallSwitch = btnCallSwitch;
    this.callImage = callImage;
    this.callSubtitle = callSubtitle;
    this.callTitle = callTitle;
    this.lblCallName = lblCallName;
    this.lblCallTime = lblCallTime;
    this.noAnswerButtons = noAnswerButtons;
    this.smallButtons = smallButtons;
  }

  /**
   * Abstract: the subclass carries out the view update for this value, and the getter below only
   * returns the stored field.
   */
  public abstract void setAnswerClickListener(OnClickListener answerClickListener);

  public OnClickListener getAnswerClickListener() {
    return mAnswerClickListener;
  }

  public abstract void setDeclineClickListener(OnClickListener declineClickListener);

  public OnClickListener getDeclineClickListener() {
    return mDeclineClickListener;
  }

  /**
   * Accepts null as well as true and false, because the parameter is a boxed Boolean.
   */
  public abstract void setBigButtonVisibility(Boolean bigButtonVisibility);

  public Boolean getBigButtonVisibility() {
    return mBigButtonVisibility;
  }

  public abstract void setSmallButtonsVisibility(Boolean smallButtonsVisibility);

  public Boolean getSmallButtonsVisibility() {
    return mSmallButtonsVisibility;
  }

  public abstract void setCallPictureVisiblility(Boolean callPictureVisiblility);

  public Boolean getCallPictureVisiblility() {
    return mCallPictureVisiblility;
  }

  public abstract void setNoAnswerVisibility(Boolean noAnswerVisibility);

  public Boolean getNoAnswerVisibility() {
    return mNoAnswerVisibility;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; attachToRoot decides whether the new view joins
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_call and returns the binding registered for it, cast to
    // this type.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the root element are not applied at
    // inflation.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, null, false, component);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_call, so that the binding found for it is of
    // this type.
    return (FragmentCallBinding)bind(component, view, R.layout.fragment_call);
  }
}
