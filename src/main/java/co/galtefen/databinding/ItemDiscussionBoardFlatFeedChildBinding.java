/*
 * Holds the bindable state and view references for a child item of the flat discussion board feed.
 * Nine bindable values live in protected fields that subclasses set through the abstract setters
 * and that the getters return: the SynergyChatMessage, its text and title spans, a reply listener,
 * an attachment, a no-reply flag, the quoted parent message, a show-text-on-image flag and an
 * override width. Twelve final fields hold the views. Among them is a nested
 * ItemChatAttachmentBinding that the constructor registers as a contained binding. Static inflate
 * and bind overloads build an instance for R.layout.item_discussion_board_flat_feed_child,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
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
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemDiscussionBoardFlatFeedChildBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view: set its own variables on it directly, and use
   * attachment.getRoot() to reach its layout.
   */
  @NonNull
  public final ItemChatAttachmentBinding attachment;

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

  /**
   * Typed Spannable, a Spanned that also allows setting and removing spans, so a plain Spanned or
   * String does not compile here, unlike mMessageText.
   */
  @Bindable
  protected Spannable mTitle;

  @Bindable
  protected DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  /**
   * This is the attachment data, distinct from the attachment field above, which is the nested
   * view binding of the same base name.
   */
  @Bindable
  protected AlsmChatAttachment mAttachment;

  @Bindable
  protected boolean mNoReply;

  @Bindable
  protected Spanned mParentQuotedMessage;

  @Bindable
  protected boolean mIsShowTextOnImage;

  /**
   * Starts at 0, as each boolean flag starts at false, until the matching setter runs.
   */
  @Bindable
  protected int mOverrideWidth;

  protected ItemDiscussionBoardFlatFeedChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatAttachmentBinding attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, RelativeLayout childContainer, View indicator, ImageView messageDeletedIcon,
      AbsTextView messageDeletedText, AbsTextView messageField, AbsTextView messageTitle,
      AbsTextView quotedText, AbsTextView reply, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    // Links the nested attachment binding to this one, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.attachment);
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
   * Each abstract setter is expected to store into the matching protected field, and the getter
   * returns that field, null until set.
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

  public abstract void setReplyListener(
      @Nullable DiscussionBoardMessageViewHolder.IMessageActionListener replyListener);

  @Nullable
  public DiscussionBoardMessageViewHolder.IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setAttachment(@Nullable AlsmChatAttachment attachment);

  @Nullable
  public AlsmChatAttachment getAttachment() {
    return mAttachment;
  }

  public abstract void setNoReply(boolean noReply);

  public boolean getNoReply() {
    return mNoReply;
  }

  public abstract void setParentQuotedMessage(@Nullable Spanned parentQuotedMessage);

  @Nullable
  public Spanned getParentQuotedMessage() {
    return mParentQuotedMessage;
  }

  public abstract void setIsShowTextOnImage(boolean isShowTextOnImage);

  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  public abstract void setOverrideWidth(int overrideWidth);

  public int getOverrideWidth() {
    return mOverrideWidth;
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and is not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDiscussionBoardFlatFeedChildBinding)ViewDataBinding.<ItemDiscussionBoardFlatFeedChildBinding>inflateInternal(inflater, R.layout.item_discussion_board_flat_feed_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root view is returned detached and gets no parent layout
    // params.
    return (ItemDiscussionBoardFlatFeedChildBinding)ViewDataBinding.<ItemDiscussionBoardFlatFeedChildBinding>inflateInternal(inflater, R.layout.item_discussion_board_flat_feed_child, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscussionBoardFlatFeedChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library's result to this type; the layout id selects the binding built for the
    // view.
    return (ItemDiscussionBoardFlatFeedChildBinding)bind(bindingComponent, view, R.layout.item_discussion_board_flat_feed_child);
  }
}
