/*
 * Declares the typed handle for the close layout, exposing its ok and title text views, which the
 * concrete subclass fills and styles. The inflate and bind factories resolve through
 * ViewDataBinding with R.layout.fragment_terms_close. The terms-and-conditions binding holds one
 * of these as an included layout.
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

@SuppressWarnings("unchecked")
public abstract class FragmentTermsCloseBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView ok;

  @NonNull
  public final AbsTextView title;

  /**
   * Declares no bindable variables, so it only stores the two views the subclass passes in.
   */
  protected FragmentTermsCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView ok, AbsTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static FragmentTermsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsCloseBinding>inflateInternal(inflater, R.layout.fragment_terms_close, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<FragmentTermsCloseBinding>inflateInternal(inflater, R.layout.fragment_terms_close, null, false, component);
  }

  @NonNull
  public static FragmentTermsCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated close layout view instead of inflating a new one.
    return (FragmentTermsCloseBinding)bind(component, view, R.layout.fragment_terms_close);
  }
}
