/*
 * Declares the checkout dialog binding, which exposes a single text view and no bindable
 * variables, plus static factories for R.layout.dialog_checkout. Non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * bind on ViewDataBinding.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class DialogCheckoutBinding extends ViewDataBinding {
  /**
   * Message view located by the subclass, which fills its text when bindings run.
   */
  public final AbsTextView messageText;

  protected DialogCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view comes back
   * detached.
   */
  public static DialogCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  public static DialogCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogCheckoutBinding>inflateInternal(inflater, R.layout.dialog_checkout, root, attachToRoot, bindingComponent);
  }

  public static DialogCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  public static DialogCheckoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogCheckoutBinding>inflateInternal(inflater, R.layout.dialog_checkout, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout and casts the result.
   */
  public static DialogCheckoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static DialogCheckoutBinding bind(View view, Object bindingComponent) {
    return (DialogCheckoutBinding)bind(bindingComponent, view, R.layout.dialog_checkout);
  }
}
