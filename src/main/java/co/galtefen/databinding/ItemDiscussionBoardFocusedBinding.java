/*
 * An abstract data-binding base for the focused discussion board item layout: it holds its views
 * as final fields and the bound values as protected fields. The subclass implements the abstract
 * setters, which store each value and schedule a rebind, while the getters here only return what
 * was last stored. The static inflate and bind methods build the binding from the
 * item_discussion_board_focused layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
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

public abstract class ItemDiscussionBoardFocusedBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a plain view. The constructor registers it as
   * contained so it is bound along with this one.
   */
  @NonNull
  public final ItemChatAttachmentBinding attachment;

  @NonNull
  public final FrameLayout attachmentProgress;

  @NonNull
  public final FrameLayout bgLayer;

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
  public final AbsTextView reply;

  /**
   * A view from the layout that happens to be named rootView. The binding's own root is the _root
   * passed to the super constructor.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView userAvatar;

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

  /**
   * The concrete binding supplies every view, already looked up from the inflated layout, in this
   * parameter order.
   */
  protected ItemDiscussionBoardFocusedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatAttachmentBinding attachment,
      FrameLayout attachmentProgress, FrameLayout bgLayer, View indicator,
      ImageView messageDeletedIcon, AbsTextView messageDeletedText,
      AbsTextView messageField, AbsTextView messageTitle, AbsTextView reply,
      RelativeLayout rootView, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    // Without this registration, pending changes in the included attachment layout would not run
    // when this binding executes.
    setContainedBinding(this.attachment);
    this.attachmentProgress = attachmentProgress;
    this.bgLayer = bgLayer;
    this.indicator = indicator;
    this.messageDeletedIcon = messageDeletedIcon;
    this.messageDeletedText = messageDeletedText;
    this.messageField = messageField;
    this.messageTitle = messageTitle;
    this.reply = reply;
    this.rootView = rootView;
    this.userAvatar = userAvatar;
  }

  /**
   * The setters have no body here. Whether a call triggers a rebind depends on the subclass.
   */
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

  public abstract void setIsShowTextOnImage(boolean isShowTextOnImage);

  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  /**
   * attachToRoot chooses whether the inflated row is added to root at once. For list items it is
   * usually false, with root used only for layout parameters.
   */
  @NonNull
  public static ItemDiscussionBoardFocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets inflateInternal pick the concrete binding class that matches this
   * layout.
   */
  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardFocusedBinding>inflateInternal(inflater, R.layout.item_discussion_board_focused, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemDiscussionBoardFocusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardFocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardFocusedBinding>inflateInternal(inflater, R.layout.item_discussion_board_focused, null, false, component);
  }

  public static ItemDiscussionBoardFocusedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussionBoardFocusedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be an inflated item_discussion_board_focused root for the lookup by layout id
    // to yield this type. The cast relies on that.
    return (ItemDiscussionBoardFocusedBinding)bind(component, view, R.layout.item_discussion_board_focused);
  }
}
