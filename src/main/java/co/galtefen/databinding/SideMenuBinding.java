/*
 * Declares the binding for the side_menu layout. It holds public references to the layout's views
 * and to four included sub-layout bindings, bindable values for the menu's texts, colours,
 * visibility flags and click handling, and static inflate and bind entry points. Each setter is
 * abstract so the concrete class can record the change and schedule a rebind, while each getter
 * returns its stored field unchanged. The constructor registers every included binding as
 * contained, which makes this binding their container. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView absTextView2;

  @NonNull
  public final PercentFrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ImageView languageIcon;

  /**
   * A binding for an included row, not a plain view; the constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final ItemSideMenuBinding loginN;

  @NonNull
  public final ItemSideMenuBinding logoutN;

  @NonNull
  public final LinearLayout navigationItemsContainer;

  @NonNull
  public final ItemSideMenuBinding registerN;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout stickyItemsContainer;

  /**
   * The included title's binding, registered as contained like the three item rows.
   */
  @NonNull
  public final ItemSideMenuTitleBinding title;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final AbsTextView userName;

  @NonNull
  public final AbsTextView versionText;

  /**
   * Boxed Integer, so null is possible and is distinct from any colour value.
   */
  @Bindable
  protected Integer mArrowColor;

  @Bindable
  protected MenuItem mCurrentMenuItem;

  /**
   * Primitive boolean, so unlike mHasNavigation and mHasSticky it cannot be null and starts as
   * false.
   */
  @Bindable
  protected boolean mHasLangMenu;

  /**
   * Boxed, so code that reads it must allow for null as well as true and false.
   */
  @Bindable
  protected Boolean mHasNavigation;

  @Bindable
  protected Boolean mHasSticky;

  @Bindable
  protected OnClickListener mLanguageClickListener;

  /**
   * CharSequence, so styled text can be set as well as a plain String.
   */
  @Bindable
  protected CharSequence mLanguageName;

  @Bindable
  protected CharSequence mLanguageNameLocal;

  @Bindable
  protected SideMenuItemViewModel mLoginViewModel;

  @Bindable
  protected SideMenuItemViewModel mLogoutViewModel;

  @Bindable
  protected IMenuItemClickListener mMenuItemClickListener;

  @Bindable
  protected String mName;

  @Bindable
  protected InstancePreferences mPreferences;

  @Bindable
  protected SideMenuItemViewModel mRegisterViewModel;

  @Bindable
  protected Integer mSeparatorColor;

  @Bindable
  protected String mVersionText;

  /**
   * The view arguments must arrive in this fixed order. The three ItemSideMenuBinding rows share
   * one type, so swapping two of them would still compile but wire the wrong row.
   */
  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView absTextView2, PercentFrameLayout container, ImageView image,
      LinearLayout itemsContainer, ImageView languageIcon, ItemSideMenuBinding loginN,
      ItemSideMenuBinding logoutN, LinearLayout navigationItemsContainer,
      ItemSideMenuBinding registerN, ScrollView scrollContainer,
      LinearLayout stickyItemsContainer, ItemSideMenuTitleBinding title, ImageView userAvatar,
      AbsTextView userName, AbsTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absTextView2 = absTextView2;
    this.container = container;
    this.image = image;
    this.itemsContainer = itemsContainer;
    this.languageIcon = languageIcon;
    this.loginN = loginN;
    // Registering the include makes this binding its container, so the row's rebind requests go
    // through this binding and do not run on their own.
    setContainedBinding(this.loginN);
    this.logoutN = logoutN;
    setContainedBinding(this.logoutN);
    this.navigationItemsContainer = navigationItemsContainer;
    this.registerN = registerN;
    setContainedBinding(this.registerN);
    this.scrollContainer = scrollContainer;
    this.stickyItemsContainer = stickyItemsContainer;
    this.title = title;
    setContainedBinding(this.title);
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.versionText = versionText;
  }

  public abstract void setArrowColor(@Nullable Integer arrowColor);

  @Nullable
  public Integer getArrowColor() {
    return mArrowColor;
  }

  public abstract void setCurrentMenuItem(@Nullable MenuItem currentMenuItem);

  @Nullable
  public MenuItem getCurrentMenuItem() {
    return mCurrentMenuItem;
  }

  /**
   * Takes a primitive, so this flag has no null case.
   */
  public abstract void setHasLangMenu(boolean hasLangMenu);

  public boolean getHasLangMenu() {
    return mHasLangMenu;
  }

  /**
   * Accepts null; the stored value is returned unchanged by getHasNavigation.
   */
  public abstract void setHasNavigation(@Nullable Boolean hasNavigation);

  @Nullable
  public Boolean getHasNavigation() {
    return mHasNavigation;
  }

  public abstract void setHasSticky(@Nullable Boolean hasSticky);

  @Nullable
  public Boolean getHasSticky() {
    return mHasSticky;
  }

  public abstract void setLanguageClickListener(@Nullable OnClickListener languageClickListener);

  @Nullable
  public OnClickListener getLanguageClickListener() {
    return mLanguageClickListener;
  }

  public abstract void setLanguageName(@Nullable CharSequence languageName);

  @Nullable
  public CharSequence getLanguageName() {
    return mLanguageName;
  }

  public abstract void setLanguageNameLocal(@Nullable CharSequence languageNameLocal);

  @Nullable
  public CharSequence getLanguageNameLocal() {
    return mLanguageNameLocal;
  }

  public abstract void setLoginViewModel(@Nullable SideMenuItemViewModel loginViewModel);

  @Nullable
  public SideMenuItemViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setLogoutViewModel(@Nullable SideMenuItemViewModel logoutViewModel);

  @Nullable
  public SideMenuItemViewModel getLogoutViewModel() {
    return mLogoutViewModel;
  }

  /**
   * Stores the listener that the concrete binding uses for menu item clicks; null is accepted.
   */
  public abstract void setMenuItemClickListener(
      @Nullable IMenuItemClickListener menuItemClickListener);

  @Nullable
  public IMenuItemClickListener getMenuItemClickListener() {
    return mMenuItemClickListener;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPreferences(@Nullable InstancePreferences preferences);

  @Nullable
  public InstancePreferences getPreferences() {
    return mPreferences;
  }

  public abstract void setRegisterViewModel(@Nullable SideMenuItemViewModel registerViewModel);

  @Nullable
  public SideMenuItemViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public abstract void setSeparatorColor(@Nullable Integer separatorColor);

  @Nullable
  public Integer getSeparatorColor() {
    return mSeparatorColor;
  }

  public abstract void setVersionText(@Nullable String versionText);

  @Nullable
  public String getVersionText() {
    return mVersionText;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the side_menu layout id; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<SideMenuBinding>inflateInternal(inflater, R.layout.side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<SideMenuBinding>inflateInternal(inflater, R.layout.side_menu, null, false, component);
  }

  public static SideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from side_menu, since bind picks the binding class
    // from that layout id.
    return (SideMenuBinding)bind(component, view, R.layout.side_menu);
  }
}
