/*
 * Exposes the text view of the form_view_static_text layout plus two bindable values, a text and a
 * font name, whose setters a concrete subclass supplies. Callers get an instance by inflating the
 * layout through the static inflate overloads or by attaching to an already inflated view with
 * bind. The shorter overloads pass DataBindingUtil's default component to the longer ones, and the
 * getters return the fields the subclass setters write.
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
import co.galtefen.alsma.presentation.view.text.ContentTextView;

public abstract class FormViewStaticTextBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextView textView;

  /**
   * Written by the subclass's setFontName and returned by getFontName; marked bindable so
   * property-change listeners can observe it.
   */
  @Bindable
  protected String mFontName;

  /**
   * Latest value given to setText. The subclass copies it into textView only when bindings next
   * run, so getText can return text that is not yet on screen.
   */
  @Bindable
  protected CharSequence mText;

  protected FormViewStaticTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setFontName(@Nullable String fontName);

  @Nullable
  public String getFontName() {
    return mFontName;
  }

  @NonNull
  public static FormViewStaticTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewStaticTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding attached to its root view; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<FormViewStaticTextBinding>inflateInternal(inflater, R.layout.form_view_static_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormViewStaticTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewStaticTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FormViewStaticTextBinding>inflateInternal(inflater, R.layout.form_view_static_text, null, false, bindingComponent);
  }

  @NonNull
  public static FormViewStaticTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewStaticTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FormViewStaticTextBinding)bind(bindingComponent, view, R.layout.form_view_static_text);
  }
}
