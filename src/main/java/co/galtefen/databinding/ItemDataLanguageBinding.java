/*
 * Holds the bindable state of the item_data_language layout in protected fields: a click listener,
 * a name and a checked flag. Subclasses write these fields through the abstract setters, and the
 * getters return them. Static inflate and bind overloads create an instance. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_data_language and cast the
 * result.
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

import co.galtefen.R;

public abstract class ItemDataLanguageBinding extends ViewDataBinding {
  /**
   * In the shown subclass this is written by setClickListener, which also flags it for rebinding;
   * getClickListener returns it unchanged, null until set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected CharSequence mName;

  @Bindable
  protected boolean mChecked;

  protected ItemDataLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setName(@Nullable CharSequence name);

  @Nullable
  public CharSequence getName() {
    return mName;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the view, so the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDataLanguageBinding)ViewDataBinding.<ItemDataLanguageBinding>inflateInternal(inflater, R.layout.item_data_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDataLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the root view gets no parent layout params and is left
    // detached.
    return (ItemDataLanguageBinding)ViewDataBinding.<ItemDataLanguageBinding>inflateInternal(inflater, R.layout.item_data_language, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDataLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataLanguageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for the view.
    return (ItemDataLanguageBinding)bind(bindingComponent, view, R.layout.item_data_language);
  }
}
