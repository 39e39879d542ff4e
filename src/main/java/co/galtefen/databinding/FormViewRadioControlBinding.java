/*
 * Base binding for the radio control layout: public references to nine views plus eight bindable
 * inputs, among them title, selected and option texts, title image and toolbar style. Each input
 * has an abstract setter that a concrete subclass implements to record the change and rebind. The
 * getters return the protected fields those setters write. The static inflate and bind helpers
 * create the binding for R.layout.form_view_radio_control, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed in.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class FormViewRadioControlBinding extends ViewDataBinding {

  public final ImageView arrowDrawable;
  public final ImageView cancelButton;
  public final StyleableLinearLayout controlButtonsLayout;
  public final StyleableLinearLayout dropDownContainer;
  public final AbsTextView optionsText;
  public final FrameLayout selectedContainer;
  public final AbsTextView selectedText;
  public final RelativeLayout selectorContainer;
  public final LabelTextView toolbar;
    @Bindable
    protected boolean mHasTitle;
    @Bindable
    protected boolean mIsNotAtView;
    @Bindable
    protected String mOptionsText;
    @Bindable
    protected String mSelectedText;
    @Bindable
    protected String mTitle;
    @Bindable
    protected Drawable mTitleImagePlaceholder;
    @Bindable
    protected ImageData mTitleLeftImage;
    @Bindable
    protected ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

  protected FormViewRadioControlBinding(Object _bindingComponent, View _root, int _localFieldCount
  , ImageView arrowDrawable
  , ImageView cancelButton
  , StyleableLinearLayout controlButtonsLayout
  , StyleableLinearLayout dropDownContainer
  , AbsTextView optionsText
  , FrameLayout selectedContainer
  , AbsTextView selectedText
  , RelativeLayout selectorContainer
  , LabelTextView toolbar
  ) {
    // Views are assigned once here and cannot be replaced, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDrawable = arrowDrawable;
    this.cancelButton = cancelButton;
    this.controlButtonsLayout = controlButtonsLayout;
    this.dropDownContainer = dropDownContainer;
    this.optionsText = optionsText;
    this.selectedContainer = selectedContainer;
    this.selectedText = selectedText;
    this.selectorContainer = selectorContainer;
    this.toolbar = toolbar;
  }

  /**
   * Setters are abstract so the concrete binding can mark which input changed and schedule a
   * rebind; before any set, the getters return false or null.
   */
  public abstract void setHasTitle(boolean hasTitle);
  public boolean getHasTitle() {
    return mHasTitle;
  }

  public abstract void setIsNotAtView(boolean isNotAtView);
  public boolean getIsNotAtView() {
    return mIsNotAtView;
  }

  public abstract void setOptionsText(String optionsText);
  public String getOptionsText() {
    return mOptionsText;
  }

  public abstract void setSelectedText(String selectedText);
  public String getSelectedText() {
    return mSelectedText;
  }

  public abstract void setTitle(String title);
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleImagePlaceholder(Drawable titleImagePlaceholder);
  public Drawable getTitleImagePlaceholder() {
    return mTitleImagePlaceholder;
  }

  public abstract void setTitleLeftImage(ImageData titleLeftImage);
  public ImageData getTitleLeftImage() {
    return mTitleLeftImage;
  }

  public abstract void setToolbarStyle(ToolbarLayoutManager.ToolbarStyle toolbarStyle);
  public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
    return mToolbarStyle;
  }

  /**
   * Inflates into root; when attachToRoot is false, root supplies only layout parameters.
   */
  public static FormViewRadioControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FormViewRadioControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FormViewRadioControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_radio_control, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the returned root is detached.
   */
  public static FormViewRadioControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FormViewRadioControlBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FormViewRadioControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_radio_control, null, false, bindingComponent);
  }
  /**
   * Wraps an existing view from the radio control layout instead of inflating one.
   */
  public static FormViewRadioControlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FormViewRadioControlBinding bind(View view, Object bindingComponent) {
    return (FormViewRadioControlBinding)bind(bindingComponent, view, R.layout.form_view_radio_control);
  }
}
