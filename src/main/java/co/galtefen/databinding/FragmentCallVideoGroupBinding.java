/*
 * Declares the group video-call screen's binding type. It exposes nine final view fields (a button
 * bar, a member list, two guidelines, four caller views and a tap frame) and static factories. The
 * factories either inflate the fragment_call_video_group layout or attach to a view that already
 * exists. Subclasses pass the resolved views into the protected constructor, which stores them
 * once.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.webrtc.ui.widget.SmallButtonsWidget;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView;

public abstract class FragmentCallVideoGroupBinding extends ViewDataBinding {
  @NonNull
  public final SmallButtonsWidget buttons;

  @NonNull
  public final RecyclerView groupMembersList;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final WidgetCallerView pipVideoView1;

  @NonNull
  public final WidgetCallerView pipVideoView2;

  @NonNull
  public final WidgetCallerView pipVideoView3;

  @NonNull
  public final WidgetCallerView pipVideoView4;

  @NonNull
  public final FrameLayout taps;

  /**
   * The subclass resolves the views and passes them in this exact parameter order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentCallVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmallButtonsWidget buttons, RecyclerView groupMembersList, Guideline guideline2,
      Guideline guideline3, WidgetCallerView pipVideoView1, WidgetCallerView pipVideoView2,
      WidgetCallerView pipVideoView3, WidgetCallerView pipVideoView4, FrameLayout taps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.groupMembersList = groupMembersList;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.pipVideoView1 = pipVideoView1;
    this.pipVideoView2 = pipVideoView2;
    this.pipVideoView3 = pipVideoView3;
    this.pipVideoView4 = pipVideoView4;
    this.taps = taps;
  }

  /**
   * Uses the default binding component and hands off to the four-argument overload.
   */
  @NonNull
  public static FragmentCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout under root, attaching it only if attachToRoot is true, and
   * returns the binding for the new view tree.
   */
  @NonNull
  @Deprecated
  public static FragmentCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallVideoGroupBinding>inflateInternal(inflater, R.layout.fragment_call_video_group, root, attachToRoot, component);
  }

  /**
   * Uses the default component. With no parent and no attach, the caller must add the returned
   * root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so layout parameters from a parent are not
    // applied at inflation.
    return ViewDataBinding.<FragmentCallVideoGroupBinding>inflateInternal(inflater, R.layout.fragment_call_video_group, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentCallVideoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallVideoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's tree came from fragment_call_video_group.
    return (FragmentCallVideoGroupBinding)bind(component, view, R.layout.fragment_call_video_group);
  }
}
