/*
 * Exposes the views of the dialog_fragment_meridian_push layout, together with a
 * MeridianPushDialogViewModel variable, as a typed binding. The inflate and bind overloads that
 * take no component fall back to DataBindingUtil's default component. They hand off to
 * ViewDataBinding.inflateInternal or bind with this layout's id. The concrete subclass supplies
 * setViewModel and the code that copies the model into the views.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class DialogFragmentMeridianPushBinding extends ViewDataBinding {
  /**
   * Container of the button row; it has an id but no binding expression, so the subclass finds it
   * through its id map rather than through a binding tag.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AbsTextView close;

  @NonNull
  public final AbsTextView open;

  @NonNull
  public final AbsTextView titleText;

  @Bindable
  protected MeridianPushDialogViewModel mViewModel;

  /**
   * The subclass passes the four views after mapping the layout, in the order container, close,
   * open, title.
   */
  protected DialogFragmentMeridianPushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsContainer, AbsTextView close, AbsTextView open,
      AbsTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.close = close;
    this.open = open;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MeridianPushDialogViewModel viewModel);

  @Nullable
  public MeridianPushDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentMeridianPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentMeridianPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_meridian_push; when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogFragmentMeridianPushBinding>inflateInternal(inflater, R.layout.dialog_fragment_meridian_push, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMeridianPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentMeridianPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the root view comes back unattached to any parent.
    return ViewDataBinding.<DialogFragmentMeridianPushBinding>inflateInternal(inflater, R.layout.dialog_fragment_meridian_push, null, false, component);
  }

  public static DialogFragmentMeridianPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentMeridianPushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DialogFragmentMeridianPushBinding)bind(component, view, R.layout.dialog_fragment_meridian_push);
  }
}
