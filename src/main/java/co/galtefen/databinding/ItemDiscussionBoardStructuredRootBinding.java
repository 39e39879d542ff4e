/*
 * Declares the abstract binding for the item_discussion_board_structured_root layout. It holds
 * public final view references assigned once in the constructor, plus bindable variable fields
 * read through plain getters. The setters are abstract, and a generated subclass implements them
 * to mark changes and schedule rebinds. Static inflate and bind methods build an instance through
 * ViewDataBinding, either by inflating a new view tree or by binding an existing one.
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

public abstract class ItemDiscussionBoardStructuredRootBinding extends ViewDataBinding {
  @NonNull
  public final ItemChatAttachmentBinding attachment;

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
   * The bindable fields are written only by subclass setters, and the getters return them as they
   * stand, so a value that has been set but not yet rebound is already visible through them.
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
  protected AlsmChatAttachment mAttachment;

  @Bindable
  protected boolean mNoReply;

  @Bindable
  protected boolean mIsShowTextOnImage;

  @Bindable
  protected int mOverrideWidth;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected ItemDiscussionBoardStructuredRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatAttachmentBinding attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, View indicator, AbsTextView messageField, ImageView messageRemovedIcon,
      AbsTextView messageTitle, AbsTextView removedMessageText, AbsTextView reply,
      RelativeLayout rootView, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    // Registers the included attachment binding with setContainedBinding so it is treated as a
    // child of this binding.
    setContainedBinding(this.attachment);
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

  /**
   * The setters are abstract so that the subclass can set its own dirty bits and schedule a rebind
   * alongside storing the value.
   */
  public abstract void setMessage(@Nullable SynergyChatMessage Message);

  @Nullable
  public SynergyChatMessage getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable Spannable Title);

  @Nullable
  public Spannable getTitle() {
    return mTitle;
  }

  public abstract void setMessageText(@Nullable Spanned MessageText);

  @Nullable
  public Spanned getMessageText() {
    return mMessageText;
  }

  public abstract void setReplyListener(
      @Nullable DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener);

  @Nullable
  public DiscussionBoardMessageViewHolder.IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setAttachment(@Nullable AlsmChatAttachment Attachment);

  @Nullable
  public AlsmChatAttachment getAttachment() {
    return mAttachment;
  }

  public abstract void setNoReply(boolean NoReply);

  /**
   * The primitive getters return false or 0 until their setter has been called.
   */
  public boolean getNoReply() {
    return mNoReply;
  }

  public abstract void setIsShowTextOnImage(boolean IsShowTextOnImage);

  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  public abstract void setOverrideWidth(int OverrideWidth);

  public int getOverrideWidth() {
    return mOverrideWidth;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredRootBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredRootBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemDiscussionBoardStructuredRootBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_root, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussionBoardStructuredRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredRootBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root view is not attached to any view group.
    return ViewDataBinding.<ItemDiscussionBoardStructuredRootBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_root, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of creating a new one.
   */
  public static ItemDiscussionBoardStructuredRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussionBoardStructuredRootBinding bind(@NonNull View view, Object component) {
    // The layout id is passed so that the binding created matches
    // item_discussion_board_structured_root, and the cast assumes the view came from that layout.
    return (ItemDiscussionBoardStructuredRootBinding)bind(component, view, R.layout.item_discussion_board_structured_root);
  }
}
