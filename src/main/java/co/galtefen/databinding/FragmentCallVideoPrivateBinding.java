/*
 * Declares the private video-call screen's binding type. It exposes seven final view fields,
 * including two video renderers, caller avatar, name and status views, and a button bar. Its
 * static factories either inflate fragment_call_video_private or attach to a view tree that
 * already exists. A subclass resolves the views and hands them to the protected constructor, which
 * stores each one once.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.webrtc.ui.widget.SmallButtonsWidget;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

public abstract class FragmentCallVideoPrivateBinding extends ViewDataBinding {
  @NonNull
  public final SmallButtonsWidget buttons;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final WidgetCallerAvatar callerAvatar;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final MirrorSurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final MirrorSurfaceViewRenderer pipVideoView1;

  /**
   * Parameters arrive in this fixed order from the subclass. fullscreenVideoView and pipVideoView1
   * share a type, so swapping them would compile but attach the wrong renderer to each field.
   */
  protected FragmentCallVideoPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmallButtonsWidget buttons, TextView callStatus,
      WidgetCallerAvatar callerAvatar, TextView callerName, RelativeLayout contentContainer,
      MirrorSurfaceViewRenderer fullscreenVideoView, MirrorSurfaceViewRenderer pipVideoView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.callStatus = callStatus;
    this.callerAvatar = callerAvatar;
    this.callerName = callerName;
    this.contentContainer = contentContainer;
    this.fullscreenVideoView = fullscreenVideoView;
    this.pipVideoView1 = pipVideoView1;
  }

  /**
   * Uses the default binding component and hands off to the overload that takes a component.
   */
  @NonNull
  public static FragmentCallVideoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallVideoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. The returned binding holds
    // the views of the new tree.
    return ViewDataBinding.<FragmentCallVideoPrivateBinding>inflateInternal(inflater, R.layout.fragment_call_video_private, root, attachToRoot, component);
  }

  /**
   * Builds an unattached tree with the default component, so the caller adds binding.getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentCallVideoPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallVideoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout parameters are applied during inflation.
    return ViewDataBinding.<FragmentCallVideoPrivateBinding>inflateInternal(inflater, R.layout.fragment_call_video_private, null, false, component);
  }

  /**
   * Attaches to a tree that was already inflated, using the default component.
   */
  public static FragmentCallVideoPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallVideoPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view was inflated from fragment_call_video_private.
    return (FragmentCallVideoPrivateBinding)bind(component, view, R.layout.fragment_call_video_private);
  }
}
