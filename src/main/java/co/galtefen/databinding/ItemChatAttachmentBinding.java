/*
 * Describes the binding for the item_chat_attachment layout and exposes seven views. They are a
 * container, an icon, a GIF-capable image, an audio player, two text views named size and title,
 * and a YouTube player view. It also holds four bindable variables: a reply listener, the
 * attachment, a flag for showing text on the image and an override width. Their setters are left
 * to a subclass, while the getters here return whatever was last stored. Static inflate and bind
 * overloads create an instance or attach one to an existing view. The versions without a component
 * argument forward to DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.view.AudioPlayerView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemChatAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final GifImageView attachmentPic;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final AbsTextView size;

  @NonNull
  public final AbsTextView title;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  @Bindable
  protected DiscussionBoardMessageViewHolder.IMessageActionListener mReplyListener;

  @Bindable
  protected AlsmChatAttachment mAttachment;

  @Bindable
  protected boolean mIsShowTextOnImage;

  @Bindable
  protected int mOverrideWidth;

  protected ItemChatAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attachmentContainer, ImageView attachmentIcon, GifImageView attachmentPic,
      AudioPlayerView audioPlayer, AbsTextView size, AbsTextView title,
      YouTubePlayerView youtubePlayer) {
    // The superclass is set up first, then each of the seven views is stored in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.attachmentIcon = attachmentIcon;
    this.attachmentPic = attachmentPic;
    this.audioPlayer = audioPlayer;
    this.size = size;
    this.title = title;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * The subclass decides what a null listener means for the bound views.
   */
  public abstract void setReplyListener(@Nullable DiscussionBoardMessageViewHolder.IMessageActionListener replyListener);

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

  /**
   * Returns the stored flag and does not read any view.
   */
  public boolean getIsShowTextOnImage() {
    return mIsShowTextOnImage;
  }

  public abstract void setOverrideWidth(int overrideWidth);

  public int getOverrideWidth() {
    return mOverrideWidth;
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (ItemChatAttachmentBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.item_chat_attachment, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; with attachToRoot true the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemChatAttachmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_attachment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChatAttachmentBinding bind(@NonNull View view) {
    // The view must come from item_chat_attachment; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemChatAttachmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view against this layout id and casts it to this type.
    return (ItemChatAttachmentBinding)bind(bindingComponent, view, R.layout.item_chat_attachment);
  }
}
