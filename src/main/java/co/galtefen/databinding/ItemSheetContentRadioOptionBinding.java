/*
 * Typed handle for the item_sheet_content_radio_option layout. It exposes a checkable image, an
 * info line, a name text view and a card image, and stores the last name, subtitle, checked state
 * and image request given. The setters are abstract and left to a subclass to supply, while the
 * getters return only the stored values and never read the views. Static inflate overloads build
 * the layout with or without a parent, and bind overloads attach to an existing tree, using
 * DataBindingUtil's default component when none is passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

public abstract class ItemSheetContentRadioOptionBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor from views a subclass has
   * located.
   */
  @NonNull
  public final CheckableImageView checkBox;

  @NonNull
  public final DefaultFontTextView infoLine;

  @NonNull
  public final DefaultFontTextView name;

  @NonNull
  public final ImageView paymentCardImage;

  @Bindable
  protected String mName;

  @Bindable
  protected String mSubTitle;

  /**
   * A primitive, so it reads false until set; the getter cannot tell an unset state from false.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Holds an image request builder rather than a loaded image; getGlide returns the builder as
   * last set, or null.
   */
  @Bindable
  protected DrawableRequestBuilder mGlide;

  /**
   * The local field count goes to ViewDataBinding unchanged.
   */
  protected ItemSheetContentRadioOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckableImageView checkBox, DefaultFontTextView infoLine,
      DefaultFontTextView name, ImageView paymentCardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.infoLine = infoLine;
    this.name = name;
    this.paymentCardImage = paymentCardImage;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setGlide(@Nullable DrawableRequestBuilder glide);

  @Nullable
  public DrawableRequestBuilder getGlide() {
    return mGlide;
  }

  @NonNull
  public static ItemSheetContentRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered there apply to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSheetContentRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSheetContentRadioOptionBinding>inflateInternal(inflater, R.layout.item_sheet_content_radio_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetContentRadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSheetContentRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSheetContentRadioOptionBinding>inflateInternal(inflater, R.layout.item_sheet_content_radio_option, null, false, component);
  }

  public static ItemSheetContentRadioOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSheetContentRadioOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_sheet_content_radio_option tree; the base result is
    // cast to this type.
    return (ItemSheetContentRadioOptionBinding)bind(component, view, R.layout.item_sheet_content_radio_option);
  }
}
