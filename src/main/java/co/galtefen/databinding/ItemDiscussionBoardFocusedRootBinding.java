/*
 * Declares the typed view handles and bindable variables for the
 * item_discussion_board_focused_root layout, plus the static entry points that create a binding
 * for it. Subclasses supply the setters; this class stores the view references passed to its
 * constructor and returns the values held in its protected fields. inflate builds a new view tree
 * from the layout, and bind wraps a view already inflated from it. Both use either the DataBinding
 * component the caller passes or the default one.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

/**
 * Views are final and assigned once in the constructor; the m-prefixed fields are written by the
 * subclass setters and returned unchanged by the getters.
 */
public abstract class ItemDiscussionBoardFocusedRootBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final co.galtefen.databinding.ItemFocusedChatAttachmentBinding attachment;

  @NonNull
  public final android.widget.FrameLayout attachmentProgress;

  @NonNull
  public final android.widget.FrameLayout bgLayer;

  @NonNull
  public final android.widget.ImageView composerBtn;

  @NonNull
  public final android.view.View indicator;

  @NonNull
  public final co.galtefen.alsma.presentation.view.text.AbsTextView messageField;

  @NonNull
  public final android.widget.ImageView messageRemovedIcon;

  @NonNull
  public final co.galtefen.alsma.presentation.view.text.AbsTextView messageTitle;

  @NonNull
  public final co.galtefen.alsma.presentation.view.text.AbsTextView removedMessageText;

  @NonNull
  public final co.galtefen.alsma.presentation.view.text.AbsTextView reply;

  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView userAvatar;

  @Bindable
  protected boolean mIsShowTextOnImage;

  @Bindable
  protected co.galtefen.alsma.data.models.chat.SynergyChatMessage mMessage;

  @Bindable
  protected android.text.Spannable mTitle;

  @Bindable
  protected android.text.Spanned mMessageText;

  @Bindable
  protected co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  @Bindable
  protected co.galtefen.alsma.data.models.chat.AlsmChatAttachment mAttachment;

  @Bindable
  protected boolean mNoReply;

  /**
   * The subclass passes the views already resolved; attachment is the binding of an included
   * layout, not a plain view.
   */
  protected ItemDiscussionBoardFocusedRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, co.galtefen.databinding.ItemFocusedChatAttachmentBinding attachment,
      android.widget.FrameLayout attachmentProgress, android.widget.FrameLayout bgLayer,
      android.widget.ImageView composerBtn, android.view.View indicator,
      co.galtefen.alsma.presentation.view.text.AbsTextView messageField,
      android.widget.ImageView messageRemovedIcon,
      co.galtefen.alsma.presentation.view.text.AbsTextView messageTitle,
      co.galtefen.alsma.presentation.view.text.AbsTextView removedMessageText,
      co.galtefen.alsma.presentation.view.text.AbsTextView reply,
      android.widget.RelativeLayout rootView, android.widget.ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    // Registering the include as contained links it to this binding, so the parent's rebinds can
    // reach it.
    setContainedBinding(this.attachment);
    this.attachmentProgress = attachmentProgress;
    this.bgLayer = bgLayer;
    this.composerBtn = composerBtn;
    this.indicator = indicator;
    this.messageField = messageField;
    this.messageRemovedIcon = messageRemovedIcon;
    this.messageTitle = messageTitle;
    this.removedMessageText = removedMessageText;
    this.reply = reply;
    this.rootView = rootView;
    this.userAvatar = userAvatar;
  }

  public abstract void setIsShowTextOnImage(boolean IsShowTextOnImage);

  /**
   * Returns the stored value without triggering a rebind.
   */
  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  public abstract void setMessage(
      @Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message);

  @Nullable
  public co.galtefen.alsma.data.models.chat.SynergyChatMessage getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable android.text.Spannable Title);

  @Nullable
  public android.text.Spannable getTitle() {
    return mTitle;
  }

  public abstract void setMessageText(@Nullable android.text.Spanned MessageText);

  @Nullable
  public android.text.Spanned getMessageText() {
    return mMessageText;
  }

  public abstract void setReplyListener(
      @Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener);

  @Nullable
  public co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener getReplyListener() {
    return mReplyListener;
  }

  public abstract void setAttachment(
      @Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment);

  @Nullable
  public co.galtefen.alsma.data.models.chat.AlsmChatAttachment getAttachment() {
    return mAttachment;
  }

  public abstract void setNoReply(boolean NoReply);

  public boolean getNoReply() {
    return mNoReply;
  }

  @NonNull
  public static ItemDiscussionBoardFocusedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFocusedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ItemDiscussionBoardFocusedRootBinding>inflateInternal(inflater, R.layout.item_discussion_board_focused_root, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussionBoardFocusedRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFocusedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new view gets no layout params from a parent and the
    // caller must add it.
    return ViewDataBinding.<ItemDiscussionBoardFocusedRootBinding>inflateInternal(inflater, R.layout.item_discussion_board_focused_root, null, false, component);
  }

  @NonNull
  public static ItemDiscussionBoardFocusedRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFocusedRootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout; ViewDataBinding.bind returns the
    // binding registered for that layout id.
    return (ItemDiscussionBoardFocusedRootBinding)bind(component, view, R.layout.item_discussion_board_focused_root);
  }
}
