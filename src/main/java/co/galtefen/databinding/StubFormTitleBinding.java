/*
 * Declares the typed views of the stub_form_title layout: an image, a mandatory marker, a label
 * title and the relative layout around them. It also declares one bindable flag, isNotAtView,
 * whose setter the concrete binding implements. Static inflate and bind methods create or attach a
 * binding for that layout with the default or a supplied component.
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
import co.galtefen.alsma.presentation.view.AbsImageView;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class StubFormTitleBinding extends ViewDataBinding {
  @NonNull
  public final AbsImageView image;

  @NonNull
  public final AbsTextView mandatory;

  @NonNull
  public final LabelTextView title;

  @NonNull
  public final StyleableRelativeLayout titleLayout;

  /**
   * Bindable, so the setter can announce a change through notifyPropertyChanged. The value is read
   * back through getIsNotAtView.
   */
  @Bindable
  protected boolean mIsNotAtView;

  protected StubFormTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsImageView image, AbsTextView mandatory, LabelTextView title,
      StyleableRelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mandatory = mandatory;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setIsNotAtView(boolean isNotAtView);

  public boolean getIsNotAtView() {
    return mIsNotAtView;
  }

  @NonNull
  public static StubFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stub_form_title under root, attaching only if attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<StubFormTitleBinding>inflateInternal(inflater, R.layout.stub_form_title, root, attachToRoot, component);
  }

  @NonNull
  public static StubFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<StubFormTitleBinding>inflateInternal(inflater, R.layout.stub_form_title, null, false, component);
  }

  public static StubFormTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubFormTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from stub_form_title.
    return (StubFormTitleBinding)bind(component, view, R.layout.stub_form_title);
  }
}
