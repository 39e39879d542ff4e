/*
 * Holds typed references to the views of the form_view_toggle layout and the seven bindable values
 * that drive them: title, hasTitle, left image, placeholder, toolbar style, state and isNotAtView.
 * Getters read the protected fields directly. Setters are abstract, so a subclass both stores the
 * value and schedules the view update. Callers get an instance either from inflate, which builds
 * the layout and the binding together, or from bind, which attaches to a view already inflated
 * from that layout. The overloads without a component argument use the default component from
 * DataBindingUtil.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.AbsImageView;
import co.galtefen.alsma.presentation.view.text.ContentTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

/**
 * Abstract so that the subclass supplies the setter logic; the views are fixed at construction,
 * while the seven values below may change at any time.
 */
public abstract class FormViewToggleBinding extends ViewDataBinding {
  @NonNull
  public final LabelTextView editTitleText;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AbsImageView image;

  @NonNull
  public final Switch switchWidget;

  @NonNull
  public final LinearLayout titleInEdit;

  @NonNull
  public final LabelTextView toggleViewTitleInViewMode;

  @NonNull
  public final ContentTextView toggleViewValueInViewMode;

  /**
   * Shown as both the edit-mode title and the view-mode title; the implementation writes this same
   * string into editTitleText and toggleViewTitleInViewMode.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mHasTitle;

  @Bindable
  protected ImageData mTitleLeftImage;

  @Bindable
  protected Drawable mTitleImagePlaceholder;

  @Bindable
  protected ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

  /**
   * Mirrors the switch: callers set it, the switch's inverse listener in the implementation also
   * sets it, and it is shown as the view-mode value text.
   */
  @Bindable
  protected boolean mState;

  @Bindable
  protected boolean mIsNotAtView;

  /**
   * The view arguments must arrive in this order because the implementation casts them out of its
   * bindings array slot by slot; both LabelTextView parameters share a type, so swapping them
   * would still compile.
   */
  protected FormViewToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelTextView editTitleText, Guideline guideline4, AbsImageView image, Switch switchWidget,
      LinearLayout titleInEdit, LabelTextView toggleViewTitleInViewMode,
      ContentTextView toggleViewValueInViewMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitleText = editTitleText;
    this.guideline4 = guideline4;
    this.image = image;
    this.switchWidget = switchWidget;
    this.titleInEdit = titleInEdit;
    this.toggleViewTitleInViewMode = toggleViewTitleInViewMode;
    this.toggleViewValueInViewMode = toggleViewValueInViewMode;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHasTitle(boolean hasTitle);

  public boolean getHasTitle() {
    return mHasTitle;
  }

  public abstract void setTitleLeftImage(@Nullable ImageData titleLeftImage);

  @Nullable
  public ImageData getTitleLeftImage() {
    return mTitleLeftImage;
  }

  public abstract void setTitleImagePlaceholder(@Nullable Drawable titleImagePlaceholder);

  @Nullable
  public Drawable getTitleImagePlaceholder() {
    return mTitleImagePlaceholder;
  }

  public abstract void setToolbarStyle(@Nullable ToolbarLayoutManager.ToolbarStyle toolbarStyle);

  @Nullable
  public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
    return mToolbarStyle;
  }

  /**
   * Abstract because a plain field write would not refresh the views; the implementation also
   * marks the value dirty and requests a rebind.
   */
  public abstract void setState(boolean state);

  public boolean getState() {
    return mState;
  }

  public abstract void setIsNotAtView(boolean isNotAtView);

  public boolean getIsNotAtView() {
    return mIsNotAtView;
  }

  @NonNull
  public static FormViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormViewToggleBinding>inflateInternal(inflater, R.layout.form_view_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static FormViewToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FormViewToggleBinding>inflateInternal(inflater, R.layout.form_view_toggle, null, false, component);
  }

  @NonNull
  public static FormViewToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast relies
    // on that view having been inflated from form_view_toggle.
    return (FormViewToggleBinding)bind(component, view, R.layout.form_view_toggle);
  }
}
