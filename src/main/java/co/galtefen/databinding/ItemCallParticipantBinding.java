/*
 * Declares the binding for a call participant layout. It exposes the caller avatar widget, a frame
 * image and a name text view, and two bindable values: a nullable Boolean frame flag and an
 * AlsmUser. The setters are abstract, so the subclass decides how these values reach the views.
 * The getters return the last stored field. Every static inflate and bind factory is tied to
 * R.layout.item_call_participant.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar;

public abstract class ItemCallParticipantBinding extends ViewDataBinding {
  @NonNull
  public final WidgetCallerAvatar callerAvatar;

  @NonNull
  public final ImageView callerFrame;

  @NonNull
  public final TextView callerName;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Callers of getIsFrameVisible must
   * handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsFrameVisible;

  @Bindable
  protected AlsmUser mUser;

  /**
   * The three views are resolved once by the subclass and stored in final fields, so the binding
   * stays tied to one inflated view.
   */
  protected ItemCallParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetCallerAvatar callerAvatar, ImageView callerFrame, TextView callerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callerAvatar = callerAvatar;
    this.callerFrame = callerFrame;
    this.callerName = callerName;
  }

  public abstract void setIsFrameVisible(@Nullable Boolean isFrameVisible);

  @Nullable
  public Boolean getIsFrameVisible() {
    return mIsFrameVisible;
  }

  public abstract void setUser(@Nullable AlsmUser user);

  @Nullable
  public AlsmUser getUser() {
    return mUser;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller must add the view
   * itself.
   */
  @NonNull
  public static ItemCallParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCallParticipantBinding>inflateInternal(inflater, R.layout.item_call_participant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the XML root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ItemCallParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCallParticipantBinding>inflateInternal(inflater, R.layout.item_call_participant, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_call_participant, using the default binding component.
   */
  public static ItemCallParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCallParticipantBinding)bind(component, view, R.layout.item_call_participant);
  }
}
