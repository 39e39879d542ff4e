/*
 * Keeps the views of a discussion-board message item with a video attachment in step with six
 * bound values: a chat message, a title, a message text, a reply listener and two flags. The
 * setters other than setWillStartPlaying store their value, OR a bit into mDirtyFlags under the
 * object lock, notify observers and request a rebind. executeBindings later takes and clears those
 * bits and rewrites only the view properties whose inputs changed. Taps on the avatar and reply
 * views go through two click callbacks that read the current message and listener at tap time and
 * forward them.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;

/**
 * Implements the callback listener interface so both click callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class ItemDiscussionBoardStructuredRootVideoBindingImpl extends ItemDiscussionBoardStructuredRootVideoBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the four views that carry no binding expression to slots 8 to 11 of the
     * bindings array; slots 0 to 7 are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_layer, 8);
        sViewsWithIds.put(R.id.root_view, 9);
        sViewsWithIds.put(R.id.attachment, 10);
        sViewsWithIds.put(R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener replyClickCallback;
    @Nullable
    private final android.view.View.OnClickListener userAvatarClickCallback;
    /**
     * Pending-change bits: 0x2 message, 0x4 reply listener, 0x8 title, 0x10 message text, 0x20
     * noReply, 0x40 full rebind; starts as all ones, is set to 0x40 by invalidateAll in the
     * constructor, and is only touched under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscussionBoardStructuredRootVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot per located view, indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardStructuredRootVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags the layout used to mark these views for lookup, so the views can hold
        // ordinary tags afterwards.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageField.setTag(null);
        this.messageRemovedIcon.setTag(null);
        this.messageTitle.setTag(null);
        this.removedMessageText.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.replyClickCallback = new co.galtefen.generated.callback.OnClickListener(this, 2);
        this.userAvatarClickCallback = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so this one bit alone makes every view property be rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are the binding-resource ids of the bindable names; an unknown id leaves every field
        // untouched and returns false. The two boolean ids need a non-null Boolean, since the cast
        // unboxes it.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWillStartPlaying(boolean WillStartPlaying) {
        // Stores the flag only; it sets no dirty bit, requests no rebind, and no view update in
        // executeBindings reads it.
        this.mWillStartPlaying = WillStartPlaying;
    }
    @Override
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 drives the read-state indicator, the removed-message views and the message
            // field visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            // Bit 0x4 gates no view update: the click callbacks read mReplyListener when a tap
            // happens, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.text.Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 only refreshes the title text, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            // Bit 0x10 refreshes the message field text and, through the emptiness check, its
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized(this) {
            // Bit 0x20 drives the reply visibility and the unread indicator.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter called during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one snapshot.
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        int noReplyViewGONEViewVISIBLE = 0;
        int messageRemovedIConMessageRemovedTextVISIBLEMessageRemovedIConMessageRemovedTextGONE = 0;
        int indicatorViewVISIBLEViewINVISIBLE = 0;
        int messageFieldVISIBLEMessageFieldGONE = 0;
        boolean messageRead = false;
        boolean messageNotRead = false;
        boolean messageIsDeleted = false;
        boolean messageTextEmpty = false;
        boolean notNoReply = false;
        boolean showIndicator = false;
        boolean hideMessageField = false;

        // Bits above 0x40 set below stay local to this pass: they record which branch each
        // condition took, for example 0x4000 for unread and 0x8000 for not deleted, and gate later
        // steps; they never reach mDirtyFlags.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                // A null message counts as unread and not deleted, because messageRead and
                // messageIsDeleted keep their false defaults.
                if (message != null) {
                    // read message.isRead()
                    messageRead = message.isRead();
                }
                // read !message.isRead()
                messageNotRead = !messageRead;
                if (messageNotRead) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (message != null) {
                    // read message.isDeleted()
                    messageIsDeleted = message.isDeleted();
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (messageIsDeleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (messageIsDeleted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    // read message.isDeleted() ? View.VISIBLE : View.GONE
                    messageRemovedIConMessageRemovedTextVISIBLEMessageRemovedIConMessageRemovedTextGONE = messageIsDeleted ? View.VISIBLE : View.GONE;
                }
            }
        }
        // noReply true hides the reply view with GONE, so it also gives up its space.
        if ((dirtyFlags & 0x60L) != 0) {
            if (noReply) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // read noReply ? View.GONE : View.VISIBLE
            noReplyViewGONEViewVISIBLE = noReply ? View.GONE : View.VISIBLE;
        }
        // the text is only checked for a message that is not deleted
        if ((dirtyFlags & 0x8000L) != 0) {
            messageTextEmpty = TextUtils.isEmpty(messageText);
        }
        // noReply is only read for an unread message
        if ((dirtyFlags & 0x4000L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (noReply) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            notNoReply = !noReply;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read !message.isRead() ? !noReply : false
            showIndicator = messageNotRead ? notNoReply : false;
            if (showIndicator) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            indicatorViewVISIBLEViewINVISIBLE = showIndicator ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // read message.isDeleted() ? true : TextUtils.isEmpty(messageText)
            hideMessageField = messageIsDeleted ? true : messageTextEmpty;
            if (hideMessageField) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            messageFieldVISIBLEMessageFieldGONE = hideMessageField ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.indicator.setVisibility(indicatorViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs on a text change alone (0x10) as well as on a full rebind, so the text is
            // current even while the field is hidden.
            TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.messageField.setVisibility(messageFieldVISIBLEMessageFieldGONE);
        }
        // The removed-message icon and text share one visibility value, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x42L) != 0) {
            this.messageRemovedIcon.setVisibility(messageRemovedIConMessageRemovedTextVISIBLEMessageRemovedIConMessageRemovedTextGONE);
            this.removedMessageText.setVisibility(messageRemovedIConMessageRemovedTextVISIBLEMessageRemovedIConMessageRemovedTextGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // Only a full rebind (0x40, as from invalidateAll) sets the fixed resource strings and
        // attaches the click callbacks; partial binds leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.removedMessageText, co.galtefen.alsma.presentation.resources.SR.stream_erasedmsg);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, co.galtefen.alsma.presentation.resources.SR.reply);
            this.reply.setOnClickListener(this.replyClickCallback);
            this.userAvatar.setOnClickListener(this.userAvatarClickCallback);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.reply.setVisibility(noReplyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields to locals, checks only the listener for null and forwards
        // the message as it is, possibly null; with no listener the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // replyListener != null
                boolean replyListenerJavaLangObjectNull = false;



                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {




                    // Source id 1 is the avatar callback built in the constructor.
                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // replyListener != null
                boolean replyListenerJavaLangObjectNull = false;



                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {




                    // Source id 2 is the reply view's callback.
                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever leads
        // to a rebind here.
        return false;
    }

}
