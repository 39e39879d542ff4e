/*
 * Binds one flat-feed root video message row: it fills in the title and text, shows or hides the
 * unread indicator, reply button, message body and deleted-message views, and routes avatar and
 * reply clicks to a listener. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, works out visibilities
 * from the message's read and deleted state and the no-reply flag, and touches only the views
 * whose inputs changed. invalidateAll marks a full pass, and the constructor calls it so the first
 * bind covers every view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemDiscussionBoardFlatFeedRootVideoBindingImpl extends ItemDiscussionBoardFlatFeedRootVideoBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have only an id, not a binding tag, mapped to slots 8 to 11 so mapBindings puts
     * them at those indices of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 8);
        sViewsWithIds.put(R.id.child_container, 9);
        sViewsWithIds.put(R.id.attachment, 10);
        sViewsWithIds.put(R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Input bits: 0x2 message, 0x4 reply listener, 0x8 title, 0x10 message text, 0x20 no-reply,
     * 0x40 full rebind. It starts at -1 so every bit is set until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscussionBoardFlatFeedRootVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 7 come from tagged views and slots 8 to
        // 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardFlatFeedRootVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Each cast takes its
        // slot index, so the argument order must match the base constructor's view parameters.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags mapBindings used keeps them from being mistaken for binding tags
        // later.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageField.setTag(null);
        this.messageRemovedIcon.setTag(null);
        this.messageTitle.setTag(null);
        this.removedMessageText.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback59 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 is the avatar and 2
        // is the reply button.
        mCallback58 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet it refreshes everything, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag setWillStartPlaying changes never counts here, because that setter sets no
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unboxing a null for a boolean variable throws a NullPointerException.
        if (203 == variableId) {
            setWillStartPlaying((boolean) variable);
        }
        else if (138 == variableId) {
            setMessage((co.galtefen.alsma.data.models.chat.SynergyChatMessage) variable);
        }
        else if (198 == variableId) {
            setReplyListener((co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener) variable);
        }
        else if (119 == variableId) {
            setTitle((android.text.Spannable) variable);
        }
        else if (15 == variableId) {
            setMessageText((android.text.Spanned) variable);
        }
        else if (89 == variableId) {
            setNoReply((boolean) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWillStartPlaying(boolean WillStartPlaying) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mWillStartPlaying = WillStartPlaying;
    }
    @Override
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.text.Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never matches and always returns false, since no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means setters that run during this pass
        // schedule a new one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        // replyListener
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        // title
        android.text.Spannable title = mTitle;
        // messageText
        android.text.Spanned messageText = mMessageText;
        // noReply
        boolean noReply = mNoReply;
        boolean messageFieldHidden = true;
        boolean messageUnread;
        boolean messageDeleted;
        int removedViewsVisibility;
        // 0x72 covers message, message text, no-reply and full rebind, the inputs to every
        // visibility worked out below.
        if ((dirtyFlags & 0x72L) != 0) {
            long messageReadFlags = dirtyFlags & 0x62L;
            if (messageReadFlags != 0) {
                // A null message counts as unread, so with replies allowed its indicator is shown.
                messageUnread = !(message != null ? message.isRead() : false);
                if (messageReadFlags != 0) {
                    if (messageUnread) {
                        // 0x4000 (unread) and 0x8000 (not deleted) are set only on the local copy,
                        // and only within this pass. They gate the work done further down.
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                messageUnread = false;
            }
            // Deleted state matters only when the message or its text changed, for example to hide
            // the body.
            if ((dirtyFlags & 0x52L) != 0) {
                if (message != null) {
                    messageDeleted = message.isDeleted();
                }
                else {
                    messageDeleted = false;
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= messageDeleted ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (messageDeleted) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Example: a message not deleted, during a message change, gives GONE for the
                // removed icon and text, and a deleted one gives VISIBLE. A null message counts as
                // not deleted.
                if ((dirtyFlags & 0x42L) != 0 && !messageDeleted) {
                    removedViewsVisibility = android.view.View.GONE;
                }
                else {
                    removedViewsVisibility = android.view.View.VISIBLE;
                }
            }
            else {
                messageDeleted = false;
                removedViewsVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            messageDeleted = false;
            messageUnread = false;
            removedViewsVisibility = android.view.View.VISIBLE;
        }
        // 0x60 is no-reply or full rebind: the reply button is GONE when noReply is true,
        // otherwise VISIBLE.
        long replyFlags = dirtyFlags & 0x60L;
        int replyVisibility;
        if (replyFlags != 0) {
            if (replyFlags != 0) {
                if (noReply) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            replyVisibility = noReply ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            replyVisibility = android.view.View.VISIBLE;
        }
        // Text emptiness is checked only when the message is known not to be deleted in this pass.
        // Otherwise it stays false.
        boolean messageTextEmpty = (dirtyFlags & 0x8000L) != 0 ? android.text.TextUtils.isEmpty(messageText) : false;
        boolean showIndicator;
        // Starts from !noReply only for unread messages. Example: unread with noReply false gives
        // true, and a read message gives false.
        if ((dirtyFlags & 0x4000L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (noReply) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            showIndicator = !noReply;
        }
        else {
            showIndicator = false;
        }
        long indicatorFlags = dirtyFlags & 0x62L;
        int indicatorVisibility;
        if (indicatorFlags != 0) {
            // the indicator is shown only for unread messages that can be replied to
            if (!messageUnread) {
                showIndicator = false;
            }
            if (indicatorFlags != 0) {
                dirtyFlags |= showIndicator ? 0x1000L : 0x800L;
            }
            // INVISIBLE rather than GONE, so the indicator's space in the layout is kept.
            if (!showIndicator) {
                indicatorVisibility = android.view.View.INVISIBLE;
            }
            else {
                indicatorVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            indicatorVisibility = android.view.View.VISIBLE;
        }
        long messageFieldFlags = dirtyFlags & 0x52L;
        int messageFieldVisibility;
        if (messageFieldFlags != 0) {
            // messageFieldHidden starts true, so a deleted message always hides the body.
            // Otherwise the body hides only when the text is empty: a non-deleted message with
            // text "hi" shows it, and with null or "" it is GONE.
            if (!messageDeleted) {
                messageFieldHidden = messageTextEmpty;
            }
            if (messageFieldFlags != 0) {
                dirtyFlags |= messageFieldHidden ? 0x40000L : 0x20000L;
            }
            messageFieldVisibility = messageFieldHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            messageFieldVisibility = android.view.View.VISIBLE;
        }
        // Each view is touched only when one of its inputs' bits is set, so a title-only change
        // (0x8) rewrites just messageTitle.
        if ((dirtyFlags & 0x62L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.messageField.setVisibility(messageFieldVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.messageRemovedIcon.setVisibility(removedViewsVisibility);
            this.removedMessageText.setVisibility(removedViewsVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // The fixed strings and the click listeners are set only on a full rebind, since none of
        // them depend on a variable.
        if ((dirtyFlags & 0x40L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.removedMessageText, SR.stream_erasedmsg);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, SR.reply);
            // The listeners are the fixed callback objects. Swapping the reply listener needs no
            // rebind, because the callback reads it when the click happens.
            this.reply.setOnClickListener(mCallback59);
            this.userAvatar.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.reply.setVisibility(replyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // replyListener
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        // message
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        // replyListener != null
        boolean replyListenerJavaLangObjectNull = false;


        // Clicks are dropped while no listener is set. Otherwise the listener gets the message
        // current at click time, which may be null.
        switch(sourceId) {
            case 1: {
                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {
                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            case 2: {
                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {
                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }
}
