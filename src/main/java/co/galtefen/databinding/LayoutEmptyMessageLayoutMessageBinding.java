/*
 * Abstract binding for the empty-message layout. It exposes the button and text views of that
 * layout and holds one bindable EmptyMessageConfiguration, whose setter subclasses supply. The
 * static inflate and bind helpers all target the layout_empty_message_layout_message resource and
 * cast the result to this type, using the default binding component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutEmptyMessageLayoutMessageBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView emptyLabelButton;

  @NonNull
  public final AbsTextView emptyLabelText;

  /**
   * Subclasses read this while binding, and getEmptyConfiguration returns the same reference.
   */
  @Bindable
  protected EmptyMessageConfiguration mEmptyConfiguration;

  protected LayoutEmptyMessageLayoutMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView emptyLabelButton, AbsTextView emptyLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLabelButton = emptyLabelButton;
    this.emptyLabelText = emptyLabelText;
  }

  /**
   * The implementation shown stores the value in mEmptyConfiguration, so the getter sees it, and
   * then schedules a rebind.
   */
  public abstract void setEmptyConfiguration(EmptyMessageConfiguration emptyConfiguration);

  public EmptyMessageConfiguration getEmptyConfiguration() {
    return mEmptyConfiguration;
  }

  @NonNull
  public static LayoutEmptyMessageLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyMessageLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyMessageLayoutMessageBinding>inflateInternal(inflater, R.layout.layout_empty_message_layout_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyMessageLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyMessageLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, so no layout params from a parent are
    // applied.
    return ViewDataBinding.<LayoutEmptyMessageLayoutMessageBinding>inflateInternal(inflater, R.layout.layout_empty_message_layout_message, null, false, component);
  }

  @NonNull
  public static LayoutEmptyMessageLayoutMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyMessageLayoutMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the lookup is keyed by this
    // layout id.
    return (LayoutEmptyMessageLayoutMessageBinding)bind(component, view, R.layout.layout_empty_message_layout_message);
  }
}
