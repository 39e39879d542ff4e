/*
 * Binding for layout_rollout_form_view: one text view field plus two bindable values, the label
 * and a click listener. The subclass implements both setters so that each stores its value and
 * schedules a rebind. The getters here return what was last stored. Inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent(), all of them end in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * that layout.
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
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Binding for layout_rollout_form_view: a row with a label and an arrow that opens a selection
 * screen when tapped.
 */
public abstract class LayoutRolloutFormViewBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView textView;

  /**
   * Label for textView, held until the next rebind copies it over; it may be null.
   */
  @Bindable
  protected String mText;

  /**
   * Listener that the next rebind sets on the layout's root view; null is passed through as it is.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutRolloutFormViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Follows the same contract as setText: store the value, mark it dirty and request a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutRolloutFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRolloutFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRolloutFormViewBinding>inflateInternal(inflater, R.layout.layout_rollout_form_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRolloutFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRolloutFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller adds to a parent.
    return ViewDataBinding.<LayoutRolloutFormViewBinding>inflateInternal(inflater, R.layout.layout_rollout_form_view, null, false, component);
  }

  @NonNull
  public static LayoutRolloutFormViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRolloutFormViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of layout_rollout_form_view for the cast to hold.
    return (LayoutRolloutFormViewBinding)bind(component, view, R.layout.layout_rollout_form_view);
  }
}
