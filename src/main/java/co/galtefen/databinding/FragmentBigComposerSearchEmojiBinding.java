/*
 * Declares the typed view handles and two bindable values for the layout
 * fragment_big_composer_search_emoji, and leaves the setters to a subclass that turns value
 * changes into view updates. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the constructor fills the
 * public final view fields once. The getters only read the protected fields, so they return
 * whatever the abstract setters last stored.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.SearchBarView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FragmentBigComposerSearchEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigComposerSearchSmilesBackBtn;

  @NonNull
  public final ImageView bigComposerSearchSmilesEmptyResultsIcon;

  @NonNull
  public final AbsTextView bigComposerSearchSmilesEmptyResultsText;

  @NonNull
  public final RelativeLayout bigComposerSearchSmilesLayout;

  @NonNull
  public final AbsTextView bigComposerSearchSmilesLayoutTitle;

  @NonNull
  public final RecyclerView bigComposerSearchSmilesRecyclerView;

  @NonNull
  public final SearchBarView bigComposerSearchSmilesSearchBar;

  @NonNull
  public final AbsTextView bigComposerSearchSmilesTitle;

  @NonNull
  public final RelativeLayout bigComposerSearchSmilesTitleLayout;

  /**
   * Backing value for the empty-results state, written by setIsEmptyResults in the subclass, which
   * also marks it dirty and schedules a rebind; a direct write to this field would not update any
   * view.
   */
  @Bindable
  protected boolean mIsEmptyResults;

  /**
   * Listener for the back button; null is an allowed value and is handed unchanged to
   * setOnClickListener when the bindings run.
   */
  @Bindable
  protected OnClickListener mBackClickListener;

  /**
   * The subclass has already located these views in the inflated tree; _localFieldCount is the
   * number of observable fields the binding tracks, and it is passed straight to ViewDataBinding.
   */
  protected FragmentBigComposerSearchEmojiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bigComposerSearchSmilesBackBtn,
      ImageView bigComposerSearchSmilesEmptyResultsIcon,
      AbsTextView bigComposerSearchSmilesEmptyResultsText,
      RelativeLayout bigComposerSearchSmilesLayout, AbsTextView bigComposerSearchSmilesLayoutTitle,
      RecyclerView bigComposerSearchSmilesRecyclerView,
      SearchBarView bigComposerSearchSmilesSearchBar, AbsTextView bigComposerSearchSmilesTitle,
      RelativeLayout bigComposerSearchSmilesTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigComposerSearchSmilesBackBtn = bigComposerSearchSmilesBackBtn;
    this.bigComposerSearchSmilesEmptyResultsIcon = bigComposerSearchSmilesEmptyResultsIcon;
    this.bigComposerSearchSmilesEmptyResultsText = bigComposerSearchSmilesEmptyResultsText;
    this.bigComposerSearchSmilesLayout = bigComposerSearchSmilesLayout;
    this.bigComposerSearchSmilesLayoutTitle = bigComposerSearchSmilesLayoutTitle;
    this.bigComposerSearchSmilesRecyclerView = bigComposerSearchSmilesRecyclerView;
    this.bigComposerSearchSmilesSearchBar = bigComposerSearchSmilesSearchBar;
    this.bigComposerSearchSmilesTitle = bigComposerSearchSmilesTitle;
    this.bigComposerSearchSmilesTitleLayout = bigComposerSearchSmilesTitleLayout;
  }

  /**
   * The views do not change during this call; they change only when the rebind that the
   * implementation schedules actually runs.
   */
  public abstract void setIsEmptyResults(boolean isEmptyResults);

  public boolean getIsEmptyResults() {
    return mIsEmptyResults;
  }

  public abstract void setBackClickListener(OnClickListener backClickListener);

  public OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  @NonNull
  public static FragmentBigComposerSearchEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; attachToRoot decides whether the new view is
    // added to root right away or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigComposerSearchEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // which is cast to this type.
    return ViewDataBinding.<FragmentBigComposerSearchEmojiBinding>inflateInternal(inflater, R.layout.fragment_big_composer_search_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigComposerSearchEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the root element
    // have no parent to apply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigComposerSearchEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBigComposerSearchEmojiBinding>inflateInternal(inflater, R.layout.fragment_big_composer_search_emoji, null, false, component);
  }

  @NonNull
  public static FragmentBigComposerSearchEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigComposerSearchEmojiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which is expected to be the root of
    // fragment_big_composer_search_emoji so that the binding found for it is of this type.
    return (FragmentBigComposerSearchEmojiBinding)bind(component, view, R.layout.fragment_big_composer_search_emoji);
  }
}
