/*
 * Declares the variables of the item_focused_chat_attachment layout: a message action listener, a
 * chat attachment and a boolean flag. It also holds the attachment image view and the usual
 * factory methods. The subclass implements the three setters, and the getters return the stored
 * fields. Every inflate and bind overload reaches ViewDataBinding with this layout id, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;

public abstract class ItemFocusedChatAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentPic;

  @Bindable
  protected DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  @Bindable
  protected AlsmChatAttachment mAttachment;

  /**
   * A primitive boolean, so it reads false until it is set.
   */
  @Bindable
  protected boolean mIsShowTextOnImage;

  /**
   * attachmentPic is supplied from the subclass's mapped view array and is stored before any
   * binding runs.
   */
  protected ItemFocusedChatAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentPic = attachmentPic;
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

  public abstract void setIsShowTextOnImage(boolean isShowTextOnImage);

  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  @NonNull
  public static ItemFocusedChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root supplies
    // only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFocusedChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_focused_chat_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFocusedChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFocusedChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_focused_chat_attachment, null, false, component);
  }

  @NonNull
  public static ItemFocusedChatAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFocusedChatAttachmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the shared helper's general binding type to this layout's binding.
    return (ItemFocusedChatAttachmentBinding)bind(component, view, R.layout.item_focused_chat_attachment);
  }
}
