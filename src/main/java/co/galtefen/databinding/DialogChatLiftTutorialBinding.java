/*
 * Declares the views and included bindings of the chat lift tutorial dialog, along with two
 * bindable unread counts, and offers static factories that inflate or bind
 * R.layout.dialog_chat_lift_tutorial. The setters for the counts are abstract, so a concrete
 * subclass decides how the counts reach the views; the getters return the last stored value. Every
 * non-deprecated factory forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin calls inflateInternal or bind on
 * ViewDataBinding.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class DialogChatLiftTutorialBinding extends ViewDataBinding {
  public final ImageView bottomArrow;

  public final ChatBottomLiftViewBinding bottomLiftView;

  public final ImageView bottomSwipe;

  public final AbsTextView bottomSwipeText;

  public final ImageView bottomTap;

  public final AbsTextView bottomTapText;

  public final AbsTextView bottomTitle;

  public final ImageView topArrow;

  public final ChatTopLiftViewBinding topLiftView;

  public final ImageView topSwipe;

  public final AbsTextView topSwipeText;

  public final ImageView topTap;

  public final AbsTextView topTapText;

  public final AbsTextView topTitle;

  /**
   * Stored by the subclass setter, read back by getTopUnread, and turned into text when bindings
   * run.
   */
  @Bindable
  protected int mTopUnread;

  @Bindable
  protected int mBottomUnread;

  /**
   * Views arrive already located by the subclass. The two included bindings are registered with
   * setContainedBinding, which ties them to this binding as their parent.
   */
  protected DialogChatLiftTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomArrow, ChatBottomLiftViewBinding bottomLiftView, ImageView bottomSwipe,
      AbsTextView bottomSwipeText, ImageView bottomTap, AbsTextView bottomTapText,
      AbsTextView bottomTitle, ImageView topArrow, ChatTopLiftViewBinding topLiftView,
      ImageView topSwipe, AbsTextView topSwipeText, ImageView topTap, AbsTextView topTapText,
      AbsTextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArrow = bottomArrow;
    this.bottomLiftView = bottomLiftView;
    setContainedBinding(this.bottomLiftView);
    this.bottomSwipe = bottomSwipe;
    this.bottomSwipeText = bottomSwipeText;
    this.bottomTap = bottomTap;
    this.bottomTapText = bottomTapText;
    this.bottomTitle = bottomTitle;
    this.topArrow = topArrow;
    this.topLiftView = topLiftView;
    setContainedBinding(this.topLiftView);
    this.topSwipe = topSwipe;
    this.topSwipeText = topSwipeText;
    this.topTap = topTap;
    this.topTapText = topTapText;
    this.topTitle = topTitle;
  }

  public abstract void setTopUnread(int topUnread);

  public int getTopUnread() {
    return mTopUnread;
  }

  public abstract void setBottomUnread(int bottomUnread);

  public int getBottomUnread() {
    return mBottomUnread;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is
   * returned detached.
   */
  public static DialogChatLiftTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  public static DialogChatLiftTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogChatLiftTutorialBinding>inflateInternal(inflater, R.layout.dialog_chat_lift_tutorial, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the view to a hierarchy
   * itself.
   */
  public static DialogChatLiftTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  public static DialogChatLiftTutorialBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogChatLiftTutorialBinding>inflateInternal(inflater, R.layout.dialog_chat_lift_tutorial, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout and casts the result to this type.
   */
  public static DialogChatLiftTutorialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static DialogChatLiftTutorialBinding bind(View view,
      Object bindingComponent) {
    return (DialogChatLiftTutorialBinding)bind(bindingComponent, view, R.layout.dialog_chat_lift_tutorial);
  }
}
