/*
 * Declares the view handles and bindable variables for a video version of the discussion-board
 * message row, plus the static entry points that inflate or bind its layout. The eleven view
 * fields are fixed at construction, and the attachment is a PlayerView rather than an included
 * binding. The variable setters are abstract, and each getter returns its protected field as it
 * stands. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding
 * with R.layout.item_discussion_board_flat_feed_root_video.
 */
package co.galtefen.databinding;

import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemDiscussionBoardFlatFeedRootVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView attachment;

  @NonNull
  public final FrameLayout attachmentProgress;

  @NonNull
  public final FrameLayout bgLayer;

  @NonNull
  public final RelativeLayout childContainer;

  @NonNull
  public final View indicator;

  @NonNull
  public final AbsTextView messageField;

  @NonNull
  public final ImageView messageRemovedIcon;

  @NonNull
  public final AbsTextView messageTitle;

  @NonNull
  public final AbsTextView removedMessageText;

  @NonNull
  public final AbsTextView reply;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Subclasses write these fields and the getters return them unchanged, so before any setter call
   * the object fields read null and the booleans read false.
   */
  @Bindable
  protected SynergyChatMessage mMessage;

  @Bindable
  protected Spanned mMessageText;

  @Bindable
  protected Spannable mTitle;

  @Bindable
  protected DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  @Bindable
  protected boolean mNoReply;

  /**
   * Unlike the non-video row, this variable has only a getter and an abstract setter here.
   */
  @Bindable
  protected boolean mWillStartPlaying;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are assigned in parameter order,
   * so callers must pass them in exactly this order.
   */
  protected ItemDiscussionBoardFlatFeedRootVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, RelativeLayout childContainer, View indicator, AbsTextView messageField,
      ImageView messageRemovedIcon, AbsTextView messageTitle, AbsTextView removedMessageText,
      AbsTextView reply, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentProgress = attachmentProgress;
    this.bgLayer = bgLayer;
    this.childContainer = childContainer;
    this.indicator = indicator;
    this.messageField = messageField;
    this.messageRemovedIcon = messageRemovedIcon;
    this.messageTitle = messageTitle;
    this.removedMessageText = removedMessageText;
    this.reply = reply;
    this.userAvatar = userAvatar;
  }

  public abstract void setMessage(@Nullable SynergyChatMessage Message);

  @Nullable
  public SynergyChatMessage getMessage() {
    return mMessage;
  }

  public abstract void setMessageText(@Nullable Spanned MessageText);

  @Nullable
  public Spanned getMessageText() {
    return mMessageText;
  }

  public abstract void setTitle(@Nullable Spannable Title);

  @Nullable
  public Spannable getTitle() {
    return mTitle;
  }

  public abstract void setReplyListener(@Nullable DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener);

  @Nullable
  public DiscussionBoardMessageViewHolder.IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setNoReply(boolean NoReply);

  public boolean getNoReply() {
    return mNoReply;
  }

  public abstract void setWillStartPlaying(boolean WillStartPlaying);

  public boolean getWillStartPlaying() {
    return mWillStartPlaying;
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is whatever was set through DataBindingUtil, and it is null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent.
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedRootVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_flat_feed_root_video, null, false, component);
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root, and the binding is still
    // returned.
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedRootVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_flat_feed_root_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedRootVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemDiscussionBoardFlatFeedRootVideoBinding)bind(component, view, R.layout.item_discussion_board_flat_feed_root_video);
  }
}
