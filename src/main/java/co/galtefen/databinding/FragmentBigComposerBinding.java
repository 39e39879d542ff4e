/*
 * Exposes typed references to the views of the fragment_big_composer layout: the toolbar and back
 * arrow, the editable text area, the formatting-mode buttons, the link-editing container, the
 * bottom menu with its pager, and undo and redo. It also holds four bindable values: the chosen
 * text color, a composer controls listener, a back click listener and a pager adapter. Getters
 * return the protected fields, and setters are abstract, so a concrete subclass both stores each
 * value and schedules the view update. Instances come from inflate, which creates the layout and
 * binding in one step, or from bind, which attaches to a view already inflated from that layout.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment;
import co.galtefen.alsma.presentation.view.AbsToolbar;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.BigComposerEditText;

/**
 * Abstract so that the subclass decides how each bindable value reaches the views; the view fields
 * are final and set once in the constructor.
 */
public abstract class FragmentBigComposerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bigComposerAttachmentsBtn;

  @NonNull
  public final ImageView bigComposerBoldModeBtn;

  @NonNull
  public final LinearLayout bigComposerBottomContainer;

  @NonNull
  public final HorizontalScrollView bigComposerBottomMenu;

  /**
   * Paired with the mAdapter value below, which holds a PagerAdapter that callers can swap through
   * setAdapter.
   */
  @NonNull
  public final ViewPager bigComposerBottomViewPager;

  @NonNull
  public final ImageView bigComposerCheckListModeBtn;

  @NonNull
  public final ImageView bigComposerEmojiModeBtn;

  @NonNull
  public final LinearLayout bigComposerFontColorModeBtn;

  @NonNull
  public final ImageView bigComposerItalicModeBtn;

  /**
   * Groups the link-editing controls held in the four fields that follow: a check button, a
   * divider, two AbsEditText inputs and an AbsTextView title.
   */
  @NonNull
  public final RelativeLayout bigComposerLinkContainer;

  @NonNull
  public final ImageView bigComposerLinkContainerCheckBtn;

  @NonNull
  public final View bigComposerLinkContainerDivider;

  @NonNull
  public final AbsEditText bigComposerLinkContainerLink;

  @NonNull
  public final AbsEditText bigComposerLinkContainerText;

  @NonNull
  public final AbsTextView bigComposerLinkContainerTitle;

  @NonNull
  public final ImageView bigComposerLinkModeBtn;

  @NonNull
  public final ImageView bigComposerListModeBtn;

  @NonNull
  public final ImageView bigComposerNumberListModeBtn;

  @NonNull
  public final RelativeLayout bigComposerRootView;

  @NonNull
  public final ImageView bigComposerStrikethroughModeBtn;

  @NonNull
  public final ImageView bigComposerTextModeBtn;

  /**
   * The main text input. It has its own BigComposerEditText type, unlike the AbsEditText fields
   * used in the link container.
   */
  @NonNull
  public final BigComposerEditText bigComposerTextViewArea;

  @NonNull
  public final AbsToolbar bigComposerToolbar;

  @NonNull
  public final ImageView bigComposerUnderlineModeBtn;

  @NonNull
  public final ImageView redoBtn;

  @NonNull
  public final ImageView undoBtn;

  /**
   * Held as a plain int with no nullable annotation, so reading it before any set returns 0.
   */
  @Bindable
  protected int mChosenTextColor;

  /**
   * Nullable, and null until a subclass setter stores one; anything reading it must allow for the
   * unset case.
   */
  @Bindable
  protected BigComposerFragment.IComposerControlsListener mControlsListener;

  /**
   * Like the controls listener, stored as a bindable value rather than attached here, so whether
   * and when it reaches a view depends on the subclass's rebind.
   */
  @Bindable
  protected View.OnClickListener mBackClickListener;

  /**
   * Nullable, so a ViewPager bound to it may at first be given no adapter.
   */
  @Bindable
  protected PagerAdapter mAdapter;

  /**
   * The views arrive in alphabetical order of field name and are stored in that order. Most are
   * ImageView or LinearLayout, so passing two of them in swapped positions still compiles but
   * wires the wrong button to the wrong field.
   */
  protected FragmentBigComposerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView bigComposerAttachmentsBtn, ImageView bigComposerBoldModeBtn,
      LinearLayout bigComposerBottomContainer, HorizontalScrollView bigComposerBottomMenu,
      ViewPager bigComposerBottomViewPager, ImageView bigComposerCheckListModeBtn,
      ImageView bigComposerEmojiModeBtn, LinearLayout bigComposerFontColorModeBtn,
      ImageView bigComposerItalicModeBtn, RelativeLayout bigComposerLinkContainer,
      ImageView bigComposerLinkContainerCheckBtn, View bigComposerLinkContainerDivider,
      AbsEditText bigComposerLinkContainerLink, AbsEditText bigComposerLinkContainerText,
      AbsTextView bigComposerLinkContainerTitle, ImageView bigComposerLinkModeBtn,
      ImageView bigComposerListModeBtn, ImageView bigComposerNumberListModeBtn,
      RelativeLayout bigComposerRootView, ImageView bigComposerStrikethroughModeBtn,
      ImageView bigComposerTextModeBtn, BigComposerEditText bigComposerTextViewArea,
      AbsToolbar bigComposerToolbar, ImageView bigComposerUnderlineModeBtn, ImageView redoBtn,
      ImageView undoBtn) {
    // _localFieldCount is passed unchanged to ViewDataBinding; the view fields are assigned only
    // after the superclass is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.bigComposerAttachmentsBtn = bigComposerAttachmentsBtn;
    this.bigComposerBoldModeBtn = bigComposerBoldModeBtn;
    this.bigComposerBottomContainer = bigComposerBottomContainer;
    this.bigComposerBottomMenu = bigComposerBottomMenu;
    this.bigComposerBottomViewPager = bigComposerBottomViewPager;
    this.bigComposerCheckListModeBtn = bigComposerCheckListModeBtn;
    this.bigComposerEmojiModeBtn = bigComposerEmojiModeBtn;
    this.bigComposerFontColorModeBtn = bigComposerFontColorModeBtn;
    this.bigComposerItalicModeBtn = bigComposerItalicModeBtn;
    this.bigComposerLinkContainer = bigComposerLinkContainer;
    this.bigComposerLinkContainerCheckBtn = bigComposerLinkContainerCheckBtn;
    this.bigComposerLinkContainerDivider = bigComposerLinkContainerDivider;
    this.bigComposerLinkContainerLink = bigComposerLinkContainerLink;
    this.bigComposerLinkContainerText = bigComposerLinkContainerText;
    this.bigComposerLinkContainerTitle = bigComposerLinkContainerTitle;
    this.bigComposerLinkModeBtn = bigComposerLinkModeBtn;
    this.bigComposerListModeBtn = bigComposerListModeBtn;
    this.bigComposerNumberListModeBtn = bigComposerNumberListModeBtn;
    this.bigComposerRootView = bigComposerRootView;
    this.bigComposerStrikethroughModeBtn = bigComposerStrikethroughModeBtn;
    this.bigComposerTextModeBtn = bigComposerTextModeBtn;
    this.bigComposerTextViewArea = bigComposerTextViewArea;
    this.bigComposerToolbar = bigComposerToolbar;
    this.bigComposerUnderlineModeBtn = bigComposerUnderlineModeBtn;
    this.redoBtn = redoBtn;
    this.undoBtn = undoBtn;
  }

  /**
   * Returns whatever the last setter stored, or null if none has run.
   */
  @Nullable
  public View.OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  /**
   * The setters are abstract because storing the field alone would not refresh the layout; the
   * subclass must also mark the value dirty.
   */
  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  @Nullable
  public BigComposerFragment.IComposerControlsListener getControlsListener() {
    return mControlsListener;
  }

  public abstract void setControlsListener(
      @Nullable BigComposerFragment.IComposerControlsListener controlsListener);

  public int getChosenTextColor() {
    return mChosenTextColor;
  }

  public abstract void setChosenTextColor(int chosenTextColor);

  @Nullable
  public PagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable PagerAdapter adapter);

  /**
   * Forwards to the component overload with DataBindingUtil's default component, so both forms
   * build the same layout.
   */
  @NonNull
  public static FragmentBigComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for fragment_big_composer; root and attachToRoot are passed through
    // unchanged to the inflation.
    return ViewDataBinding.<FragmentBigComposerBinding>inflateInternal(inflater, R.layout.fragment_big_composer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller gets a detached root view and must add
    // it to a parent itself.
    return ViewDataBinding.<FragmentBigComposerBinding>inflateInternal(inflater, R.layout.fragment_big_composer, null, false, component);
  }

  @NonNull
  public static FragmentBigComposerBinding bind(@NonNull View view) {
    // For a view that already exists, such as one a fragment inflated itself; only the binding is
    // created here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigComposerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_big_composer, since that layout id
    // selects the binding that is built.
    return (FragmentBigComposerBinding)bind(component, view, R.layout.fragment_big_composer);
  }
}
