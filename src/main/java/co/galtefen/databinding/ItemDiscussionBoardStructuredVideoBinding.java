/*
 * Declares the typed view references and the bindable values for the
 * item_discussion_board_structured_video layout, leaving the setters abstract so a concrete
 * binding decides how a new value reaches the views. The getters return the stored fields
 * directly. The static inflate and bind methods create the binding through the data-binding
 * library against that one layout, and the overloads without a component pass the default
 * component.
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

public abstract class ItemDiscussionBoardStructuredVideoBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the views the concrete binding
   * located in the layout.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView attachment;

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

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  /**
   * The bindable fields are written by the concrete setters; the getters read them without taking
   * any lock.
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
   * _localFieldCount is the number of observable fields the concrete binding watches and is passed
   * straight to ViewDataBinding.
   */
  protected ItemDiscussionBoardStructuredVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.google.android.exoplayer2.ui.PlayerView attachment, FrameLayout attachmentProgress,
      FrameLayout bgLayer, View indicator, ImageView messageDeletedIcon,
      AbsTextView messageDeletedText, AbsTextView messageField, AbsTextView messageTitle,
      AbsTextView reply, RelativeLayout rootView, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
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
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters for the item's root view.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardStructuredVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_video, root, attachToRoot, component);
  }

  /**
   * With no parent the root's layout parameters from the layout are not applied, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussionBoardStructuredVideoBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured_video, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from
   * item_discussion_board_structured_video, since that layout id is passed along and the result is
   * cast to this type.
   */
  @NonNull
  public static ItemDiscussionBoardStructuredVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussionBoardStructuredVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscussionBoardStructuredVideoBinding)bind(component, view, R.layout.item_discussion_board_structured_video);
  }
}
