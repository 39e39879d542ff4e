/*
 * Declares the sign-up confirmation screen's binding type. It holds three bindable values (a
 * message and back and finish click listeners) and three view fields (a back label, an arrow image
 * and a toolbar). Subclasses implement the abstract setters, which write the protected fields, and
 * the getters read those fields back. The static factories inflate fragment_confirm_sign_up or
 * bind to a tree that already exists.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentConfirmSignUpBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setMessage and read by getMessage. It stays null until it is set.
   */
  @Bindable
  protected CharSequence mMessage;

  @Bindable
  protected View.OnClickListener mBackClickListener;

  @Bindable
  protected View.OnClickListener mFinishClickListener;

  @NonNull
  public final AbsTextView back;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The three views are stored as given. The bindable fields are not set here and start as null.
   */
  protected FragmentConfirmSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView back, ImageView backArrow, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backArrow = backArrow;
    this.toolbar = toolbar;
  }

  /**
   * A subclass decides how a new message reaches the views and whether it schedules a rebind.
   */
  public abstract void setMessage(@Nullable CharSequence message);

  /**
   * Returns the stored field directly, so it is null until setMessage has run.
   */
  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  @Nullable
  public View.OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  public abstract void setFinishClickListener(@Nullable View.OnClickListener finishClickListener);

  @Nullable
  public View.OnClickListener getFinishClickListener() {
    return mFinishClickListener;
  }

  @NonNull
  public static FragmentConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmSignUpBinding>inflateInternal(inflater, R.layout.fragment_confirm_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentConfirmSignUpBinding>inflateInternal(inflater, R.layout.fragment_confirm_sign_up, null, false, component);
  }

  public static FragmentConfirmSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view. The cast holds only when view came from
    // fragment_confirm_sign_up.
    return (FragmentConfirmSignUpBinding)bind(component, view, R.layout.fragment_confirm_sign_up);
  }
}
