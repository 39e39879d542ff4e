/*
 * Declares the view handles and eight bindable variables for the login layout, plus static
 * factories that inflate or bind R.layout.fragment_login. The constructor stores the resolved
 * views and links the included toolbar binding to this one. Each variable has a getter here that
 * returns its protected field, while the setters are left abstract for a subclass.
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
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener;
import co.galtefen.alsma.presentation.view.scrollable_layout.SizeNotifScrollView;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * A subclass resolves these views from the layout and passes them in through the constructor;
     * being final, none is reassigned afterwards.
     */
    public final AbsTextView forgotPassword;
    public final AbsTextView header;
    public final AbsTextView newToLabel;
    public final AbsTextView next;
    public final SizeNotifScrollView scrollableView;
    public final LinearLayout signUp;
    public final AbsTextView signUpLabel;
    /**
     * Holds the binding of an included toolbar layout, not a plain view.
     */
    public final LayoutToolbarLayoutManagerBinding toolbarHolder;
    public final AbsEditText usernameView;
  @Bindable
  protected View.OnClickListener mBackClickListener;
  @Bindable
  protected CharSequence mNewToText;
  @Bindable
  protected View.OnClickListener mNextClickListener;
  @Bindable
  protected InstancePreferences mPreferences;
  @Bindable
  protected OnSizeChangeListener mScrollListener;
  @Bindable
  protected View.OnClickListener mSignUpClickListener;
  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;
  /**
   * Being a primitive, this field starts at 0 and its getter never returns null, unlike the other
   * variables.
   */
  @Bindable
  protected int mToolbarHeight;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbsTextView forgotPassword
        , AbsTextView header
        , AbsTextView newToLabel
        , AbsTextView next
        , SizeNotifScrollView scrollableView, LinearLayout signUp
        , AbsTextView signUpLabel, LayoutToolbarLayoutManagerBinding toolbarHolder
        , AbsEditText usernameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPassword = forgotPassword;
        this.header = header;
        this.newToLabel = newToLabel;
        this.next = next;
        this.scrollableView = scrollableView;
        this.signUp = signUp;
        this.signUpLabel = signUpLabel;
        this.toolbarHolder = toolbarHolder;
        // setContainedBinding registers this binding as the container of the included toolbar
        // binding. It must run after the field is assigned.
        setContainedBinding(this.toolbarHolder);
        this.usernameView = usernameView;
    }

  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);
  @Nullable
  public View.OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  public abstract void setNewToText(@Nullable CharSequence newToText);
  @Nullable
  public CharSequence getNewToText() {
    return mNewToText;
  }

  public abstract void setNextClickListener(@Nullable View.OnClickListener nextClickListener);
  @Nullable
  public View.OnClickListener getNextClickListener() {
    return mNextClickListener;
  }

  public abstract void setPreferences(@Nullable InstancePreferences preferences);
  @Nullable
  public InstancePreferences getPreferences() {
    return mPreferences;
  }

  public abstract void setScrollListener(@Nullable OnSizeChangeListener scrollListener);
  @Nullable
  public OnSizeChangeListener getScrollListener() {
    return mScrollListener;
  }

  public abstract void setSignUpClickListener(@Nullable View.OnClickListener signUpClickListener);
  @Nullable
  public View.OnClickListener getSignUpClickListener() {
    return mSignUpClickListener;
  }

  public abstract void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
  @Nullable
  public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  public abstract void setToolbarHeight(int toolbarHeight);
  public int getToolbarHeight() {
    return mToolbarHeight;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies DataBindingUtil's default component; the deprecated overload below does the
      // actual inflation.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates fragment_login into root, attaching it only when attachToRoot is true.
      return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null root and attachToRoot false, the view is inflated detached.
      return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes that view is the root of a fragment_login layout.
      return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
