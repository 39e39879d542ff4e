/*
 * Holds typed references to the views of the layout fragment_call_audio_private: a
 * WidgetCallerAvatar, two AbsTextViews and a BigButtonsWidget. No bindable values are declared, so
 * content is set on these views directly. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.webrtc.ui.widget.BigButtonsWidget;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar;

public abstract class FragmentCallAudioPrivateBinding extends ViewDataBinding {
  @NonNull
  public final BigButtonsWidget bigButtons;

  @NonNull
  public final WidgetCallerAvatar callImage;

  @NonNull
  public final AbsTextView callSubtitle;

  @NonNull
  public final AbsTextView callTitle;

  /**
   * The subclass supplies views it has already located; they are kept in final fields and never
   * reassigned.
   */
  protected FragmentCallAudioPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BigButtonsWidget bigButtons, WidgetCallerAvatar callImage,
      AbsTextView callSubtitle, AbsTextView callTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigButtons = bigButtons;
    this.callImage = callImage;
    this.callSubtitle = callSubtitle;
    this.callTitle = callTitle;
  }

  @NonNull
  public static FragmentCallAudioPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root at once; root may be null.
    return ViewDataBinding.<FragmentCallAudioPrivateBinding>inflateInternal(inflater, R.layout.fragment_call_audio_private, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallAudioPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the root element are not applied at
    // inflation.
    return ViewDataBinding.<FragmentCallAudioPrivateBinding>inflateInternal(inflater, R.layout.fragment_call_audio_private, null, false, component);
  }

  @NonNull
  public static FragmentCallAudioPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioPrivateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_call_audio_private, so that the binding
    // found for it is of this type.
    return (FragmentCallAudioPrivateBinding)bind(component, view, R.layout.fragment_call_audio_private);
  }
}
