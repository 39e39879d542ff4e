/*
 * Declares the view references and bindable variables for bindings of the
 * item_discussion_board_flat_feed_root layout, and leaves every setter abstract for a subclass.
 * The constructor takes views the caller has already found and registers the included attachment
 * binding as a child. The static inflate and bind helpers create an instance for that layout, or
 * attach one to it, through ViewDataBinding using either the default or a given binding component.
 * The getters return the protected fields that the subclass setters assign.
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

public abstract class ItemDiscussionBoardFlatFeedRootBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a plain view; the constructor registers it
   * as a contained binding.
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

  @Bindable
  protected SynergyChatMessage mMessage;

  @Bindable
  protected Spanned mMessageText;

  @Bindable
  protected Spannable mTitle;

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
   * _localFieldCount goes straight to ViewDataBinding. Every view argument is stored as given, so
   * callers must pass the views in parameter order.
   */
  protected ItemDiscussionBoardFlatFeedRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatAttachmentBinding attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, RelativeLayout childContainer, View indicator, AbsTextView messageField,
      ImageView messageRemovedIcon, AbsTextView messageTitle, AbsTextView removedMessageText,
      AbsTextView reply, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    // Links the included attachment binding to this binding as its container.
    setContainedBinding(this.attachment);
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

  /**
   * Each setter is abstract. This class implements only the matching getter, which returns the
   * field the subclass sets.
   */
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

  public abstract void setAttachment(@Nullable AlsmChatAttachment Attachment);

  @Nullable
  public AlsmChatAttachment getAttachment() {
    return mAttachment;
  }

  public abstract void setNoReply(boolean NoReply);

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
  public static ItemDiscussionBoardFlatFeedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFlatFeedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedRootBinding>inflateInternal(inflater, co.galtefen.R.layout.item_discussion_board_flat_feed_root, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussionBoardFlatFeedRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFlatFeedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent's layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<ItemDiscussionBoardFlatFeedRootBinding>inflateInternal(inflater, co.galtefen.R.layout.item_discussion_board_flat_feed_root, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemDiscussionBoardFlatFeedRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussionBoardFlatFeedRootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ItemDiscussionBoardFlatFeedRootBinding)bind(component, view, R.layout.item_discussion_board_flat_feed_root);
  }
}
