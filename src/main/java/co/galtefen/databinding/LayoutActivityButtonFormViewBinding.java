/*
 * Abstract binding for a form button row: a frame root, an inner linear layout that takes the
 * click listener, and a text view. It has six bindable variables: label text, click listener,
 * image data, placeholder drawable and two visibility switches. The subclass implements the
 * setters, which store a value and schedule a rebind, while the getters only return the stored
 * fields. Static inflate and bind overloads create or attach an instance, and each short form
 * passes the default binding component to its long form.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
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
import co.galtefen.alsma.presentation.view.StyleableFrameLayout;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutActivityButtonFormViewBinding extends ViewDataBinding {
  @NonNull
  public final StyleableFrameLayout allRoot;

  /**
   * Despite its name this is not the layout's root view, which is allRoot. The implementation
   * attaches the click listener here.
   */
  @NonNull
  public final StyleableLinearLayout root;

  @NonNull
  public final AbsTextView textView;

  @Bindable
  protected String mText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ImageData mImage;

  @Bindable
  protected Drawable mImagePlaceholder;

  /**
   * Primitive booleans start false, so until they are set, the first bind hides both the image and
   * the line view.
   */
  @Bindable
  protected boolean mIsImageVisible;

  @Bindable
  protected boolean mIsLineVisible;

  /**
   * No variable is observed, so the implementation passes 0 for _localFieldCount.
   */
  protected LayoutActivityButtonFormViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyleableFrameLayout allRoot, StyleableLinearLayout root,
      AbsTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRoot = allRoot;
    this.root = root;
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setImage(@Nullable ImageData image);

  @Nullable
  public ImageData getImage() {
    return mImage;
  }

  public abstract void setImagePlaceholder(@Nullable Drawable imagePlaceholder);

  @Nullable
  public Drawable getImagePlaceholder() {
    return mImagePlaceholder;
  }

  public abstract void setIsImageVisible(boolean isImageVisible);

  public boolean getIsImageVisible() {
    return mIsImageVisible;
  }

  public abstract void setIsLineVisible(boolean isLineVisible);

  public boolean getIsLineVisible() {
    return mIsLineVisible;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static LayoutActivityButtonFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityButtonFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActivityButtonFormViewBinding>inflateInternal(inflater, R.layout.layout_activity_button_form_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must add the returned view to a container.
   */
  @NonNull
  public static LayoutActivityButtonFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityButtonFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutActivityButtonFormViewBinding>inflateInternal(inflater, R.layout.layout_activity_button_form_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static LayoutActivityButtonFormViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityButtonFormViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutActivityButtonFormViewBinding)bind(component, view, R.layout.layout_activity_button_form_view);
  }
}
