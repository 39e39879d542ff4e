/*
 * Defines the typed handle for the item_ad_structured_list layout. It exposes final references to
 * the card, the two alternative header bars, the title and subtitle views, the scroll container,
 * the list and the fields container, plus five bindable values read back through getters. The
 * setters are abstract, so a subclass decides how a change reaches the views. The static inflate
 * overloads create the layout and the bind overloads attach to a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.scrollable_layout.CustomScrollView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

/**
 * Each view field is assigned once in the constructor and never reassigned, so holders can cache
 * them for the life of the binding.
 */
public abstract class ItemAdStructuredListBinding extends ViewDataBinding {
  @NonNull
  public final StyleableCardView cardRoot;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout fieldsContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Alternative header bar that is shown instead of topBar. Its own title view and icon follow.
   */
  @NonNull
  public final RelativeLayout noTopBar;

  @NonNull
  public final AbsTextView noTopBarTitle;

  @NonNull
  public final ImageView noTopBarTitleIcon;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomScrollView scrollContainer;

  @NonNull
  public final AbsTextView subtitle;

  @NonNull
  public final LabelTextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final View titleUnderline;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Backing values for the bindable properties. Subclasses write them in their setters, and the
   * getters below return them as they are, without copying.
   */
  @Bindable
  protected boolean mIsNoTopBar;

  @Bindable
  protected boolean mIsNoTopBarAndTitle;

  @Bindable
  protected ListConfiguration mListConfiguration;

  @Bindable
  protected String mSubtitleText;

  @Bindable
  protected String mTitleText;

  /**
   * The views arrive already resolved and cast by the subclass. The third argument is how many
   * observable fields the subclass tracks.
   */
  protected ItemAdStructuredListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyleableCardView cardRoot, ConstraintLayout contentRoot, FrameLayout fieldsContainer,
      RecyclerView list, RelativeLayout noTopBar, AbsTextView noTopBarTitle,
      ImageView noTopBarTitleIcon, RelativeLayout root, CustomScrollView scrollContainer,
      AbsTextView subtitle, LabelTextView title, ImageView titleIcon, View titleUnderline,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.contentRoot = contentRoot;
    this.fieldsContainer = fieldsContainer;
    this.list = list;
    this.noTopBar = noTopBar;
    this.noTopBarTitle = noTopBarTitle;
    this.noTopBarTitleIcon = noTopBarTitleIcon;
    this.root = root;
    this.scrollContainer = scrollContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleUnderline = titleUnderline;
    this.topBar = topBar;
  }

  public ListConfiguration getListConfiguration() {
    return mListConfiguration;
  }

  /**
   * May be null. What a null value does to the views is left to the implementing subclass.
   */
  public abstract void setListConfiguration(@Nullable ListConfiguration listConfiguration);

  public String getSubtitleText() {
    return mSubtitleText;
  }

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public boolean getIsNoTopBar() {
    return mIsNoTopBar;
  }

  public abstract void setIsNoTopBar(boolean isNoTopBar);

  public boolean getIsNoTopBarAndTitle() {
    return mIsNoTopBarAndTitle;
  }

  public abstract void setIsNoTopBarAndTitle(boolean isNoTopBarAndTitle);

  /**
   * Convenience overload that forwards to the four-argument form with the default binding
   * component.
   */
  @NonNull
  public static ItemAdStructuredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_ad_structured_list under root. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemAdStructuredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdStructuredListBinding>inflateInternal(inflater, R.layout.item_ad_structured_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view themselves.
   */
  @NonNull
  public static ItemAdStructuredListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdStructuredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdStructuredListBinding>inflateInternal(inflater, R.layout.item_ad_structured_list, null, false, component);
  }

  /**
   * Wraps an existing view that must come from item_ad_structured_list. The result of the base
   * bind is cast to this type.
   */
  public static ItemAdStructuredListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdStructuredListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdStructuredListBinding)bind(component, view, R.layout.item_ad_structured_list);
  }
}
