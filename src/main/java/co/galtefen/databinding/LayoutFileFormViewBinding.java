/*
 * Abstract binding for the file form layout. It exposes the action button and declares seven
 * bindable values: a top image, a placeholder drawable, a hint, an action flag and three click
 * listeners. This class provides the getters, and subclasses supply the setters. The static
 * inflate and bind helpers target the layout_file_form_view resource, cast to this type and fall
 * back to the default binding component.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutFileFormViewBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView actionButton;

  /**
   * In the implementation, this image and mLoadImagePlaceholder are always passed together to the
   * label's top-drawable loader.
   */
  @Bindable
  protected ImageData mLoadTopImage;

  @Bindable
  protected Drawable mLoadImagePlaceholder;

  @Bindable
  protected Spanned mHint;

  /**
   * Defaults to false. In the implementation it decides whether the image label or the action
   * container is visible.
   */
  @Bindable
  protected boolean mHasAction;

  /**
   * Set as the image label's click listener when bound.
   */
  @Bindable
  protected View.OnClickListener mSelectClickListener;

  @Bindable
  protected View.OnClickListener mViewClickListener;

  /**
   * Set on the action container, not on actionButton itself.
   */
  @Bindable
  protected View.OnClickListener mActionClickListener;

  protected LayoutFileFormViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setLoadTopImage(ImageData loadTopImage);

  public abstract void setLoadImagePlaceholder(Drawable loadImagePlaceholder);

  public abstract void setHint(Spanned hint);

  /**
   * Takes a primitive, so a caller that unboxes a Boolean must not pass null.
   */
  public abstract void setHasAction(boolean hasAction);

  public abstract void setSelectClickListener(View.OnClickListener selectClickListener);

  public abstract void setViewClickListener(View.OnClickListener viewClickListener);

  public abstract void setActionClickListener(View.OnClickListener actionClickListener);

  public ImageData getLoadTopImage() {
    return mLoadTopImage;
  }

  public Drawable getLoadImagePlaceholder() {
    return mLoadImagePlaceholder;
  }

  public Spanned getHint() {
    return mHint;
  }

  public boolean getHasAction() {
    return mHasAction;
  }

  public View.OnClickListener getSelectClickListener() {
    return mSelectClickListener;
  }

  public View.OnClickListener getViewClickListener() {
    return mViewClickListener;
  }

  public View.OnClickListener getActionClickListener() {
    return mActionClickListener;
  }

  @NonNull
  public static LayoutFileFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFileFormViewBinding>inflateInternal(inflater, R.layout.layout_file_form_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached from any container.
    return ViewDataBinding.<LayoutFileFormViewBinding>inflateInternal(inflater, R.layout.layout_file_form_view, null, false, component);
  }

  @NonNull
  public static LayoutFileFormViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileFormViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (LayoutFileFormViewBinding)bind(component, view, R.layout.layout_file_form_view);
  }
}
