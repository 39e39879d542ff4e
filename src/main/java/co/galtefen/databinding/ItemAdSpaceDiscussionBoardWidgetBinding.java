/*
 * Declares the binding for the discussion board ad widget layout. It holds nine view references,
 * among them the CardView root dbRoot, the Container feed, the composer, the participant and name
 * views, and the open-discussion text and image. It also declares two bindable values, a click
 * listener and a background color. The subclass implements both setters to store the value and
 * schedule a rebind, while the getters only read the stored fields. Every static inflate and bind
 * overload resolves to R.layout.item_ad_space_discussion_board_widget, and the non-deprecated ones
 * supply DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.DiscussionBoardWidgetComposer;
import co.galtefen.alsma.presentation.view.ParticipantsWidget;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import im.ene.toro.widget.Container;

public abstract class ItemAdSpaceDiscussionBoardWidgetBinding extends ViewDataBinding {
  @NonNull
  public final DiscussionBoardWidgetComposer composer;

  @NonNull
  public final CardView dbRoot;

  @NonNull
  public final Container feed;

  @NonNull
  public final ParticipantsWidget groupImage;

  @NonNull
  public final AbsTextView groupName;

  @NonNull
  public final AbsTextView openDiscussion;

  @NonNull
  public final AppCompatImageView openDiscussionImage;

  /**
   * view3 and view4 are plain Views found by id; the subclass binds nothing to them.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The subclass hands this one listener to both the open-discussion text and image. Until it is
   * set, the value is null and null is what both views receive.
   */
  @Bindable
  protected View.OnClickListener mOpenDiscussionListener;

  /**
   * A primitive int, so it reads 0 until setBgColor runs. The subclass tints the feed and an inner
   * layout with it.
   */
  @Bindable
  protected int mBgColor;

  /**
   * The order of these parameters must match the order of the casts the subclass makes from its
   * bindings array.
   */
  protected ItemAdSpaceDiscussionBoardWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscussionBoardWidgetComposer composer, CardView dbRoot,
      Container feed, ParticipantsWidget groupImage, AbsTextView groupName,
      AbsTextView openDiscussion, AppCompatImageView openDiscussionImage, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composer = composer;
    this.dbRoot = dbRoot;
    this.feed = feed;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.openDiscussion = openDiscussion;
    this.openDiscussionImage = openDiscussionImage;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Implementations record which value changed, so that only the dependent views are refreshed.
   */
  public abstract void setOpenDiscussionListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOpenDiscussionListener() {
    return mOpenDiscussionListener;
  }

  public abstract void setBgColor(int bgColor);

  public int getBgColor() {
    return mBgColor;
  }

  @NonNull
  public static ItemAdSpaceDiscussionBoardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdSpaceDiscussionBoardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach flag with the given component.
    return ViewDataBinding.<ItemAdSpaceDiscussionBoardWidgetBinding>inflateInternal(inflater, R.layout.item_ad_space_discussion_board_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdSpaceDiscussionBoardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdSpaceDiscussionBoardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root is not added to any container.
    return ViewDataBinding.<ItemAdSpaceDiscussionBoardWidgetBinding>inflateInternal(inflater, R.layout.item_ad_space_discussion_board_widget, null, false, component);
  }

  public static ItemAdSpaceDiscussionBoardWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdSpaceDiscussionBoardWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ItemAdSpaceDiscussionBoardWidgetBinding)bind(component, view, R.layout.item_ad_space_discussion_board_widget);
  }
}
