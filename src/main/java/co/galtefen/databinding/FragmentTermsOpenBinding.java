/*
 * Declares the typed handle for the open layout, exposing only its title text view, which a
 * concrete subclass supplies. Every inflate and bind factory resolves through ViewDataBinding with
 * R.layout.fragment_terms_open. The forms without a component argument fall back to the default
 * binding component.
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
public abstract class FragmentTermsOpenBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView termsOpenTitle;

  /**
   * No bindable variables are declared, so the constructor only stores the title view after the
   * superclass setup.
   */
  protected FragmentTermsOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView termsOpenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsOpenTitle = termsOpenTitle;
  }

  @NonNull
  public static FragmentTermsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the parent only supplies layout params, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsOpenBinding>inflateInternal(inflater, R.layout.fragment_terms_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsOpenBinding>inflateInternal(inflater, R.layout.fragment_terms_open, null, false, component);
  }

  @NonNull
  public static FragmentTermsOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_terms_open.
    return (FragmentTermsOpenBinding)bind(component, view, R.layout.fragment_terms_open);
  }
}
