/*
 * Holds typed references to the four views of the stub_form_left_label layout: a styleable linear
 * layout, a label title, a title image and a mandatory marker. It also offers static methods that
 * inflate that layout or bind an existing view to it. There are no bindable variables, so the
 * binding only gives typed access to these views.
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
import co.galtefen.alsma.presentation.view.AbsImageView;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class StubFormLeftLabelBinding extends ViewDataBinding {
  @NonNull
  public final StyleableLinearLayout leftLabelLayout;

  @NonNull
  public final LabelTextView leftLabelTitle;

  @NonNull
  public final AbsImageView leftLabelTitleImage;

  @NonNull
  public final AbsTextView mandatoryLeftLabel;

  protected StubFormLeftLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyleableLinearLayout leftLabelLayout, LabelTextView leftLabelTitle,
      AbsImageView leftLabelTitleImage, AbsTextView mandatoryLeftLabel) {
    // The parent receives the component, root and local field count. Each view field is then
    // assigned once and, being final, never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLabelLayout = leftLabelLayout;
    this.leftLabelTitle = leftLabelTitle;
    this.leftLabelTitleImage = leftLabelTitleImage;
    this.mandatoryLeftLabel = mandatoryLeftLabel;
  }

  @NonNull
  public static StubFormLeftLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubFormLeftLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stub_form_left_label under root, attaching only if attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<StubFormLeftLabelBinding>inflateInternal(inflater, R.layout.stub_form_left_label, root, attachToRoot, component);
  }

  @NonNull
  public static StubFormLeftLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes on to the detached-inflation overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubFormLeftLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<StubFormLeftLabelBinding>inflateInternal(inflater, R.layout.stub_form_left_label, null, false, component);
  }

  public static StubFormLeftLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubFormLeftLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view. The cast holds only for a view inflated from
    // stub_form_left_label.
    return (StubFormLeftLabelBinding)bind(component, view, R.layout.stub_form_left_label);
  }
}
