/*
 * Declares the view fields and bindable state for the video variant of the discussion-board row,
 * whose attachment slot is an ExoPlayer PlayerView rather than an included binding. Subclasses
 * implement the six abstract setters, while the getters return the stored fields. The static
 * factories inflate or bind the item_discussion_board_structured_root_video layout and return it
 * typed as this class.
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

public abstract class ItemDiscussionBoardStructuredRootVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView attachment;

  @NonNull
  public final FrameLayout attachmentProgress;

  @NonNull
  public final FrameLayout bgLayer;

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
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Getters return these protected fields directly, with no rebind or other side effect.
   */
  @Bindable
  protected SynergyChatMessage mMessage;

  @Bindable
  protected Spannable mTitle;

  @Bindable
  protected Spanned mMessageText;

  @Bindable
  protected DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  @Bindable
  protected boolean mNoReply;

  @Bindable
  protected boolean mWillStartPlaying;

  /**
   * Receives views already located by the subclass and stores them in the public final fields;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemDiscussionBoardStructuredRootVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, View indicator, AbsTextView messageField,
      ImageView messageRemovedIcon, AbsTextView messageTitle, AbsTextView removedMessageText,
      AbsTextView reply, RelativeLayout rootView, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentProgress = attachmentProgress;
    this.bgLayer = bgLayer;
    this.indicator = indicator;
    this.messageField = messageField;
    this.messageRemovedIcon = messageRemovedIcon;
    this.messageTitle = messageTitle;
    this.removedMessageText = removedMessageText;
    this.reply = reply;
    this.rootView = rootView;
    this.userAvatar = userAvatar;
  }

  public abstract void setMessage(@Nullable SynergyChatMessage message);

  @Nullable
  public SynergyChatMessage getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable Spannable title);

  @Nullable
  public Spannable getTitle() {
    return mTitle;
  }

  public abstract void setMessageText(@Nullable Spanned messageText);

  @Nullable
  public Spanned getMessageText() {
    return mMessageText;
  }

  public abstract void setReplyListener(@Nullable DiscussionBoardMessageViewHolder.IMessageActionListener replyListener);

  @Nullable
  public DiscussionBoardMessageViewHolder.IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setNoReply(boolean noReply);

  public boolean getNoReply() {
    return mNoReply;
  }

  public abstract void setWillStartPlaying(boolean willStartPlaying);

  public boolean getWillStartPlaying() {
    return mWillStartPlaying;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component; inflateInternal inflates the layout
   * through DataBindingUtil and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDiscussionBoardStructuredRootVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_root_video, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent the view is inflated detached, so layout params that depend on a parent are not
   * applied.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredRootVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredRootVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDiscussionBoardStructuredRootVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_root_video, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemDiscussionBoardStructuredRootVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussionBoardStructuredRootVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from
    // item_discussion_board_structured_root_video, the layout id passed to bind.
    return (ItemDiscussionBoardStructuredRootVideoBinding)bind(bindingComponent, view, R.layout.item_discussion_board_structured_root_video);
  }
}
