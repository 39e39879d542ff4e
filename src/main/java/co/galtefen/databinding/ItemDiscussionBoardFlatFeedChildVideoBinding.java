/*
 * Declares the view fields, bindable variables and factory methods for the video variant of a
 * discussion-board child row, whose attachment is an ExoPlayer PlayerView. Subclasses implement
 * the abstract setters, and the getters return the protected fields directly. The static inflate
 * methods create the layout item_discussion_board_flat_feed_child_video and wrap it. bind instead
 * wraps a view that has already been inflated.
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

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemDiscussionBoardFlatFeedChildVideoBinding extends ViewDataBinding {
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
  public final ImageView messageDeletedIcon;

  @NonNull
  public final AbsTextView messageDeletedText;

  @NonNull
  public final AbsTextView messageField;

  @NonNull
  public final AbsTextView messageTitle;

  @NonNull
  public final AbsTextView quotedText;

  @NonNull
  public final AbsTextView reply;

  @NonNull
  public final ImageView userAvatar;

  @Bindable
  protected SynergyChatMessage mMessage;

  @Bindable
  protected Spanned mMessageText;

  @Bindable
  protected boolean mNoReply;

  /**
   * Unlike the other text inputs, the quoted parent message here is a plain String rather than a
   * Spanned or Spannable.
   */
  @Bindable
  protected String mParentQuotedMessage;

  @Bindable
  protected IMessageActionListener mReplyListener;

  @Bindable
  protected Spannable mTitle;

  /**
   * Only stored and returned in this class; what it does to the views is decided by the
   * implementation of setWillStartPlaying.
   */
  @Bindable
  protected boolean mWillStartPlaying;

  /**
   * Stores the views that an implementing subclass has already located in the inflated layout;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemDiscussionBoardFlatFeedChildVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, RelativeLayout childContainer, View indicator,
      ImageView messageDeletedIcon, AbsTextView messageDeletedText, AbsTextView messageField,
      AbsTextView messageTitle, AbsTextView quotedText, AbsTextView reply, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentProgress = attachmentProgress;
    this.bgLayer = bgLayer;
    this.childContainer = childContainer;
    this.indicator = indicator;
    this.messageDeletedIcon = messageDeletedIcon;
    this.messageDeletedText = messageDeletedText;
    this.messageField = messageField;
    this.messageTitle = messageTitle;
    this.quotedText = quotedText;
    this.reply = reply;
    this.userAvatar = userAvatar;
  }

  /**
   * The setters are abstract, so any dirty tracking and rebinding they trigger lives in the
   * implementing subclass.
   */
  public abstract void setMessage(@Nullable SynergyChatMessage message);

  @Nullable
  public SynergyChatMessage getMessage() {
    return mMessage;
  }

  public abstract void setMessageText(@Nullable Spanned messageText);

  @Nullable
  public Spanned getMessageText() {
    return mMessageText;
  }

  public abstract void setTitle(@Nullable Spannable title);

  @Nullable
  public Spannable getTitle() {
    return mTitle;
  }

  public abstract void setReplyListener(@Nullable IMessageActionListener replyListener);

  @Nullable
  public IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setNoReply(boolean noReply);

  /**
   * getNoReply and getWillStartPlaying return false until their setters run, which is the default
   * for a boolean field.
   */
  public boolean getNoReply() {
    return mNoReply;
  }

  public abstract void setParentQuotedMessage(@Nullable String parentQuotedMessage);

  @Nullable
  public String getParentQuotedMessage() {
    return mParentQuotedMessage;
  }

  public abstract void setWillStartPlaying(boolean willStartPlaying);

  public boolean getWillStartPlaying() {
    return mWillStartPlaying;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true the new row is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemDiscussionBoardFlatFeedChildVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply the binding component explicitly.
   */
  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFlatFeedChildVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedChildVideoBinding>inflateInternal(inflater, co.galtefen.R.layout.item_discussion_board_flat_feed_child_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no parent layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ItemDiscussionBoardFlatFeedChildVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFlatFeedChildVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedChildVideoBinding>inflateInternal(inflater, co.galtefen.R.layout.item_discussion_board_flat_feed_child_video, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_discussion_board_flat_feed_child_video rather than
   * inflating a new one.
   */
  public static ItemDiscussionBoardFlatFeedChildVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussionBoardFlatFeedChildVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscussionBoardFlatFeedChildVideoBinding)bind(component, view, co.galtefen.R.layout.item_discussion_board_flat_feed_child_video);
  }
}
