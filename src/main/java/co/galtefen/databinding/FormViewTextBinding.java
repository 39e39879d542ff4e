/*
 * Holds the views of the form_view_text layout that code needs: three separator views, the root
 * and an inner container, a content text view, and four view stubs wrapped in ViewStubProxy so
 * their content can be inflated later. A single bindable flag, mIsNotAtView, is declared here and
 * written by the subclass setter. The static inflate and bind overloads create or attach the
 * binding for R.layout.form_view_text, with the shorter forms passing DataBindingUtil's default
 * component to the longer ones.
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
import androidx.databinding.ViewStubProxy;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.ContentTextView;

public abstract class FormViewTextBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final View bottomestSeparator;

  /**
   * These are proxies rather than views: until a stub is inflated no view or nested binding stands
   * behind them, so callers check isInflated or getBinding before use.
   */
  @NonNull
  public final ViewStubProxy editTextStub;

  @NonNull
  public final ViewStubProxy leftLabelStub;

  @NonNull
  public final ViewStubProxy qrImageViewStub;

  @NonNull
  public final StyleableRelativeLayout rootContainer;

  @NonNull
  public final ContentTextView text;

  @NonNull
  public final ViewStubProxy titleStub;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final StyleableLinearLayout underTitleContainer;

  /**
   * Flag the subclass forwards to the title stub's binding; getIsNotAtView returns the stored
   * value even before any rebind has run.
   */
  @Bindable
  protected boolean mIsNotAtView;

  /**
   * The subclass passes the views in exactly this parameter order, so adding a view means changing
   * both this signature and the subclass's super call.
   */
  protected FormViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, View bottomestSeparator, ViewStubProxy editTextStub,
      ViewStubProxy leftLabelStub, ViewStubProxy qrImageViewStub,
      StyleableRelativeLayout rootContainer, ContentTextView text, ViewStubProxy titleStub,
      View topSeparator, StyleableLinearLayout underTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.bottomestSeparator = bottomestSeparator;
    this.editTextStub = editTextStub;
    this.leftLabelStub = leftLabelStub;
    this.qrImageViewStub = qrImageViewStub;
    this.rootContainer = rootContainer;
    this.text = text;
    this.titleStub = titleStub;
    this.topSeparator = topSeparator;
    this.underTitleContainer = underTitleContainer;
  }

  public abstract void setIsNotAtView(boolean isNotAtView);

  public boolean getIsNotAtView() {
    return mIsNotAtView;
  }

  @NonNull
  public static FormViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding attached to its root view; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<FormViewTextBinding>inflateInternal(inflater, R.layout.form_view_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FormViewTextBinding>inflateInternal(inflater, R.layout.form_view_text, null, false, bindingComponent);
  }

  @NonNull
  public static FormViewTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FormViewTextBinding)bind(bindingComponent, view, R.layout.form_view_text);
  }
}
