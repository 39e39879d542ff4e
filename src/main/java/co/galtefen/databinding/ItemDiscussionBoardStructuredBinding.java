/*
 * Declares the views and bindable values for the item_discussion_board_structured layout and
 * leaves every setter to a concrete subclass. That subclass must store each value and schedule the
 * rebind itself. The constructor receives views already found in the layout and registers the
 * included attachment binding as a child, so invalidation and execution can reach it. Getters
 * return the protected fields as stored. The static inflate and bind methods create an instance
 * for that layout or attach one to it. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take an explicit component.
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

public abstract class ItemDiscussionBoardStructuredBinding extends ViewDataBinding {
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
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView userAvatar;
    /**
     * These bindable fields hold the last values given to the setters. Subclasses write them and
     * the getters read them back.
     */
    @Bindable
    protected boolean mIsShowTextOnImage;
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
    protected int mOverrideWidth;
    protected ItemDiscussionBoardStructuredBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemChatAttachmentBinding attachment,
            FrameLayout attachmentProgress, FrameLayout bgLayer, View indicator,
            ImageView messageDeletedIcon, AbsTextView messageDeletedText,
            AbsTextView messageField, AbsTextView messageTitle, AbsTextView reply,
            RelativeLayout rootView, ImageView userAvatar) {
        // _localFieldCount is the number of observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachment = attachment;
        // Registering the included binding makes it a child of this one, so calls made on this
        // binding can also reach it.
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
     * Each abstract setter is paired with a concrete getter below. The getter returns only what
     * the subclass stored in the matching field.
     */
    public abstract void setIsShowTextOnImage(boolean IsShowTextOnImage);
    public boolean getIsShowTextOnImage() {
        return mIsShowTextOnImage;
    }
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
    /**
     * Like every other setter, this one is abstract. A subclass must store the value in
     * mOverrideWidth for getOverrideWidth to return it.
     */
    public abstract void setOverrideWidth(int OverrideWidth);
    public int getOverrideWidth() {
        return mOverrideWidth;
    }
    @NonNull
    public static ItemDiscussionBoardStructuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDiscussionBoardStructuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_discussion_board_structured and returns the
        // binding created for it.
        return ViewDataBinding.<ItemDiscussionBoardStructuredBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDiscussionBoardStructuredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDiscussionBoardStructuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemDiscussionBoardStructuredBinding>inflateInternal(inflater, R.layout.item_discussion_board_structured, null, false, component);
    }
    public static ItemDiscussionBoardStructuredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDiscussionBoardStructuredBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDiscussionBoardStructuredBinding)bind(component, view, R.layout.item_discussion_board_structured);
    }
}
