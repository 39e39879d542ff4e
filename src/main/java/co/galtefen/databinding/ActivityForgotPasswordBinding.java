/*
 * Declares the typed handle for the activity_forgot_password layout. It exposes the email field,
 * the scroll container and the included toolbar binding, plus five bindable values: email text,
 * two click listeners, toolbar height and toolbar configuration. The static inflate and bind
 * helpers create or attach a concrete binding through ViewDataBinding. Callers then assign the
 * values through the abstract setters, which the implementing subclass turns into view updates on
 * its next binding pass. The toolbar binding is registered as contained, so it is tied to this
 * binding.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration;
import co.galtefen.alsma.presentation.view.scrollable_layout.MatchableScrollView;
import co.galtefen.alsma.presentation.view.text.AbsEditText;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AbsEditText emailView;

  @NonNull
  public final MatchableScrollView scrollableView;

  /**
   * This is a binding for the included toolbar layout, not a plain view; the subclass pushes
   * height and configuration into it.
   */
  @NonNull
  public final LayoutToolbarLayoutManagerBinding toolbarHolder;

  @Bindable
  protected String mEmail;

  @Bindable
  protected OnClickListener mBackClickListener;

  @Bindable
  protected OnClickListener mSendClickListener;

  /**
   * A primitive int, so it reads 0 until setToolbarHeight is called.
   */
  @Bindable
  protected int mToolbarHeight;

  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsEditText emailView, MatchableScrollView scrollableView,
      LayoutToolbarLayoutManagerBinding toolbarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailView = emailView;
    this.scrollableView = scrollableView;
    this.toolbarHolder = toolbarHolder;
    // Registers toolbarHolder as a child of this binding, so rebinds it requests are routed
    // through this parent.
    setContainedBinding(this.toolbarHolder);
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setBackClickListener(@Nullable OnClickListener backClickListener);

  @Nullable
  public OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  public abstract void setSendClickListener(@Nullable OnClickListener sendClickListener);

  @Nullable
  public OnClickListener getSendClickListener() {
    return mSendClickListener;
  }

  public abstract void setToolbarHeight(int toolbarHeight);

  public int getToolbarHeight() {
    return mToolbarHeight;
  }

  public abstract void setToolbarConfig(@Nullable ToolbarConfiguration toolbarConfig);

  @Nullable
  public ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  /**
   * Uses the default binding component and keeps the LayoutInflater meaning of root and
   * attachToRoot.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and carries no parent layout parameters.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forgot_password.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
