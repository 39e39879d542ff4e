/*
 * Declares the typed view handle for the terms-and-conditions layout. It holds public final
 * references to the layout's labels, toolbar and account list, plus four included layout bindings.
 * It also declares four bindable variables whose setters are abstract and are implemented by a
 * concrete subclass. All the static inflate and bind factories resolve through ViewDataBinding
 * with R.layout.fragment_terms_and_conds, so the caller gets an instance whose fields already
 * point at the inflated views. Callers set data, search configuration, toolbar configuration and
 * toolbar height through the setters, and the getters only return the last stored field.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.AbsToolbar;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentTermsAndCondsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountsContainer;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final AbsToolbar bar;

  @NonNull
  public final AbsTextView cancelLabel;

  /**
   * Nested binding for the included search layout; unlike the plain view fields it is a
   * ViewDataBinding of its own, so the constructor registers it as contained.
   */
  @NonNull
  public final LayoutSearchViewLayoutManagerBinding search;

  @NonNull
  public final AbsTextView seletLabel;

  @NonNull
  public final FragmentTermsCloseBinding termsClose;

  @NonNull
  public final FragmentTermsOpenPassBinding termsOpenPass;

  @NonNull
  public final AbsTextView titleLabel;

  @NonNull
  public final LayoutToolbarLayoutManagerBinding toolbarHolder;

  /**
   * Backing fields for the four bindable variables; the subclass setters write them and the
   * getters here read them back, and they stay null or 0 until a setter runs.
   */
  @Bindable
  protected TermsAndCondsData mData;

  @Bindable
  protected SearchViewConfiguration mSearchConfig;

  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

  @Bindable
  protected int mToolbarHeight;

  /**
   * Receives views the subclass has already resolved; _localFieldCount sets how many observed
   * local fields the superclass tracks.
   */
  protected FragmentTermsAndCondsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountsContainer, RecyclerView accountsList, AbsToolbar bar,
      AbsTextView cancelLabel, LayoutSearchViewLayoutManagerBinding search,
      AbsTextView seletLabel, FragmentTermsCloseBinding termsClose,
      FragmentTermsOpenPassBinding termsOpenPass, AbsTextView titleLabel,
      LayoutToolbarLayoutManagerBinding toolbarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsContainer = accountsContainer;
    this.accountsList = accountsList;
    this.bar = bar;
    this.cancelLabel = cancelLabel;
    this.search = search;
    // Each included binding goes to setContainedBinding right after assignment so the library
    // links it to this binding as its parent; the plain views need no such step.
    setContainedBinding(this.search);
    this.seletLabel = seletLabel;
    this.termsClose = termsClose;
    setContainedBinding(this.termsClose);
    this.termsOpenPass = termsOpenPass;
    setContainedBinding(this.termsOpenPass);
    this.titleLabel = titleLabel;
    this.toolbarHolder = toolbarHolder;
    setContainedBinding(this.toolbarHolder);
  }

  public abstract void setData(@Nullable TermsAndCondsData data);

  @Nullable
  public TermsAndCondsData getData() {
    return mData;
  }

  public abstract void setSearchConfig(@Nullable SearchViewConfiguration searchConfig);

  @Nullable
  public SearchViewConfiguration getSearchConfig() {
    return mSearchConfig;
  }

  public abstract void setToolbarConfig(
      @Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);

  @Nullable
  public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  public abstract void setToolbarHeight(int toolbarHeight);

  public int getToolbarHeight() {
    return mToolbarHeight;
  }

  @NonNull
  public static FragmentTermsAndCondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the parent only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndCondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsAndCondsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsAndCondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndCondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentTermsAndCondsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conds, null, false, component);
  }

  @NonNull
  public static FragmentTermsAndCondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndCondsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // fragment_terms_and_conds.
    return (FragmentTermsAndCondsBinding)bind(component, view, R.layout.fragment_terms_and_conds);
  }
}
