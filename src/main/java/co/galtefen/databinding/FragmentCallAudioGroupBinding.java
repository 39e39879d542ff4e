/*
 * Holds typed references to the views of the layout fragment_call_audio_group: a RecyclerView, two
 * TextViews and a BigButtonsWidget. It declares no bindable values, so any content has to be set
 * on those views directly. All the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.webrtc.ui.widget.BigButtonsWidget;

public abstract class FragmentCallAudioGroupBinding extends ViewDataBinding {
  @NonNull
  public final BigButtonsWidget bigButtons;

  @NonNull
  public final TextView callSubtitle;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final RecyclerView groupMembersList;

  /**
   * The subclass passes in views it has already located; each is stored once in a final field.
   */
  protected FragmentCallAudioGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BigButtonsWidget bigButtons, TextView callSubtitle, TextView callTitle,
      RecyclerView groupMembersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigButtons = bigButtons;
    this.callSubtitle = callSubtitle;
    this.callTitle = callTitle;
    this.groupMembersList = groupMembersList;
  }

  @NonNull
  public static FragmentCallAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and null root is allowed.
    return ViewDataBinding.<FragmentCallAudioGroupBinding>inflateInternal(inflater, R.layout.fragment_call_audio_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallAudioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the root element are not applied at
    // inflation.
    return ViewDataBinding.<FragmentCallAudioGroupBinding>inflateInternal(inflater, R.layout.fragment_call_audio_group, null, false, component);
  }

  @NonNull
  public static FragmentCallAudioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallAudioGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_call_audio_group, so that the binding found
    // for it is of this type.
    return (FragmentCallAudioGroupBinding)bind(component, view, R.layout.fragment_call_audio_group);
  }
}
