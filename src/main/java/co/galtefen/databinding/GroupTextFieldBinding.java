/*
 * Typed handle for the group_text_field layout, whose only bound view is one ContentTextView; it
 * has no bindable variables. A concrete subclass supplies that view through the protected
 * constructor. Each static inflate or bind overload ends in a ViewDataBinding call keyed to
 * R.layout.group_text_field.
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
import co.galtefen.alsma.presentation.view.text.ContentTextView;

public abstract class GroupTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextView textView;

  protected GroupTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static GroupTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so this overload inflates exactly as the
    // four-argument one does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static GroupTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupTextFieldBinding>inflateInternal(inflater, R.layout.group_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static GroupTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static GroupTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached, without parent layout
    // params.
    return ViewDataBinding.<GroupTextFieldBinding>inflateInternal(inflater, R.layout.group_text_field, null, false, component);
  }

  @NonNull
  public static GroupTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind with explicit bindingComponent
   */
  @Deprecated
  @NonNull
  public static GroupTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a group_text_field layout; the library finds the binding for
    // that layout id and the cast narrows it.
    return (GroupTextFieldBinding)bind(component, view, R.layout.group_text_field);
  }
}
