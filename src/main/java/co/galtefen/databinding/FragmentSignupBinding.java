/*
 * Declares the typed binding for the sign-up layout. It holds the inflated views as final fields
 * and keeps five bindable values that a subclass pushes into those views. A caller gets an
 * instance through inflate or bind. These resolve the fragment_signup layout and hand the view
 * tree to the data binding runtime, which supplies the concrete subclass. The abstract setters are
 * where that subclass records a change and schedules a rebind; the getters here only read back the
 * stored values. The included toolbar layout has its own binding, held in toolbarHolder.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView agreeLabel;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final CheckBox agreeSwitch;

  @NonNull
  public final AbsTextView continueBtn;

  @NonNull
  public final AbsEditText email;

  @NonNull
  public final AbsEditText firstName;

  @NonNull
  public final AbsTextView header;

  @NonNull
  public final AbsEditText lastName;

  @NonNull
  public final AbsEditText password;

  @NonNull
  public final ScrollView scrollableView;

  /**
   * The listeners, title, configuration and height are written only by the subclass setters. Until
   * a setter runs, the getters return null, or zero for the height.
   */
  @Bindable
  protected View.OnClickListener mBackClickListener;

  @Bindable
  protected View.OnClickListener mSignUpClickListener;

  @Bindable
  protected CharSequence mTitleText;

  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

  @Bindable
  protected int mToolbarHeight;

  @NonNull
  public final LayoutToolbarLayoutManagerBinding toolbarHolder;

  /**
   * The views arrive already resolved by the runtime. The constructor stores them and registers
   * the toolbar binding as a contained binding, so a rebind that the child requests is driven
   * through this binding.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView agreeLabel, RelativeLayout agreeLayout, CheckBox agreeSwitch,
      AbsTextView continueBtn, AbsEditText email, AbsEditText firstName, AbsTextView header,
      AbsEditText lastName, AbsEditText password, ScrollView scrollableView,
      LayoutToolbarLayoutManagerBinding toolbarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLabel = agreeLabel;
    this.agreeLayout = agreeLayout;
    this.agreeSwitch = agreeSwitch;
    this.continueBtn = continueBtn;
    this.email = email;
    this.firstName = firstName;
    this.header = header;
    this.lastName = lastName;
    this.password = password;
    this.scrollableView = scrollableView;
    this.toolbarHolder = toolbarHolder;
    setContainedBinding(this.toolbarHolder);
  }

  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  @Nullable
  public View.OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  public abstract void setSignUpClickListener(@Nullable View.OnClickListener signUpClickListener);

  @Nullable
  public View.OnClickListener getSignUpClickListener() {
    return mSignUpClickListener;
  }

  public abstract void setToolbarHeight(int toolbarHeight);

  public int getToolbarHeight() {
    return mToolbarHeight;
  }

  public abstract void setTitleText(@Nullable CharSequence titleText);

  @Nullable
  public CharSequence getTitleText() {
    return mTitleText;
  }

  public abstract void setToolbarConfig(
      @Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);

  @Nullable
  public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  /**
   * Uses the default binding component. root and attachToRoot follow the LayoutInflater rule: the
   * inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_signup. The cast relies on the runtime
   * mapping that layout to this binding type.
   */
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
