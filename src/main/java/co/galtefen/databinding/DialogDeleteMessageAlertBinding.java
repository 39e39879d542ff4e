/*
 * Exposes the views of the dialog_delete_message_alert layout as a typed binding and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component on to
 * the overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the concrete subclass fills the view field and
 * runs the binding logic.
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

public abstract class DialogDeleteMessageAlertBinding extends ViewDataBinding {
  /**
   * The cancel text view is the only view given a public field; it is final, so it stays fixed
   * once the constructor has run.
   */
  @NonNull
  public final AbsTextView cancelBtn;

  /**
   * Subclasses pass the cancel view they found while mapping the layout; the local field count
   * goes to ViewDataBinding.
   */
  protected DialogDeleteMessageAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
  }

  @NonNull
  public static DialogDeleteMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and builds the binding around it; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<DialogDeleteMessageAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_message_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDeleteMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogDeleteMessageAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_message_alert, null, false, component);
  }

  public static DialogDeleteMessageAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDeleteMessageAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (DialogDeleteMessageAlertBinding)bind(component, view, R.layout.dialog_delete_message_alert);
  }
}
