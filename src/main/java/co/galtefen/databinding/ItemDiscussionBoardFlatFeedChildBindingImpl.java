/*
 * Binds one child row of a flat discussion-board feed: a chat message with title, avatar, text,
 * quoted parent text, reply button, unread indicator and an included attachment layout. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. Attachment-related values are passed on to the included attachment binding, whose own
 * bindings run at the end of each pass. Avatar and reply clicks reach the reply listener through
 * two numbered click callbacks.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemDiscussionBoardFlatFeedChildBindingImpl extends ItemDiscussionBoardFlatFeedChildBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included item_chat_attachment layout inside the view at binding slot 2
     * (childContainer), stored at slot 10; 13 is the total number of slots mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"item_chat_attachment"},
            new int[] {10},
            new int[] {R.layout.item_chat_attachment});
        // Views found by id rather than by binding tag: bg_layer goes to slot 11 and
        // attachment_progress to slot 12, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 11);
        sViewsWithIds.put(R.id.attachment_progress, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Click listener for the reply view, routed to _internalCallbackOnClick with source id 2;
     * mCallback39 uses id 1 for the avatar.
     */
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Maps the inflated root into a 13-slot array using sIncludes and sViewsWithIds, then hands it
     * to the private constructor, which casts each slot to its view type.
     */
    public ItemDiscussionBoardFlatFeedChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardFlatFeedChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (co.galtefen.databinding.ItemChatAttachmentBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then ties the root
        // view to this binding.
        this.childContainer.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDeletedIcon.setTag(null);
        this.messageDeletedText.setTag(null);
        this.messageField.setTag(null);
        this.messageTitle.setTag(null);
        this.quotedText.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback40 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200 rather than OR-ing it in; every mask in executeBindings includes this
        // full-invalidation bit, so dropping pending per-variable bits loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included attachment binding keeps its own dirty state, so it is invalidated
        // separately.
        attachment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included attachment binding still has
        // dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable id to its typed setter and returns false for ids this
        // layout does not use. A value of the wrong type throws ClassCastException, and a null for
        // the boolean or int variables (ids 136, 281, 89) throws NullPointerException when it is
        // unboxed.
        boolean variableSet = true;
        if (136 == variableId) {
            setIsShowTextOnImage((java.lang.Boolean) variable);
        }
        else if (281 == variableId) {
            setOverrideWidth((java.lang.Integer) variable);
        }
        else if (138 == variableId) {
            setMessage((co.galtefen.alsma.data.models.chat.SynergyChatMessage) variable);
        }
        else if (89 == variableId) {
            setNoReply((java.lang.Boolean) variable);
        }
        else if (156 == variableId) {
            setParentQuotedMessage((android.text.Spanned) variable);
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
        else if (271 == variableId) {
            setAttachment((co.galtefen.alsma.data.models.chat.AlsmChatAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, OR in its own dirty bit under the
     * lock (0x1 here, then 0x2, 0x4 and so on up to 0x100), notify with the same id setVariable
     * uses, and request a rebind. The views change only when executeBindings runs.
     */
    @Override
    public void setIsShowTextOnImage(boolean IsShowTextOnImage) {
        this.mIsShowTextOnImage = IsShowTextOnImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setOverrideWidth(int OverrideWidth) {
        this.mOverrideWidth = OverrideWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    /**
     * The message bit 0x4 feeds every deleted, unread, header, reply and message-text visibility
     * decision in executeBindings.
     */
    @Override
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * noReply (bit 0x8) affects only the reply button and the unread indicator, both covered by
     * the 0x20c mask.
     */
    @Override
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x10. A null value hides quotedText, while any non-null value, even an empty one, shows
     * it.
     */
    @Override
    public void setParentQuotedMessage(@Nullable android.text.Spanned ParentQuotedMessage) {
        this.mParentQuotedMessage = ParentQuotedMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.text.Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x80 sets the message text and also re-checks whether messageField should be hidden as
     * empty.
     */
    @Override
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x100 only passes the value on to the included attachment binding.
     */
    @Override
    public void setAttachment(@Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        attachment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock and then works on local copies of the
        // variables. A setter called during this pass sets fresh bits and triggers another pass,
        // so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowTextOnImage = mIsShowTextOnImage;
        int overrideWidth = mOverrideWidth;
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        boolean noReply = mNoReply;
        android.text.Spanned parentQuotedMessage = mParentQuotedMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment0 = mAttachment;

        boolean messageIsDeleted = false;
        boolean messageIsNotDeleted = false;
        // the "message deleted" icon and text are shown only for deleted messages
        int deletedViewsVisibility = 0;
        // These visibility locals start at 0, which is View.VISIBLE. Each is written to its view
        // only under the same mask it is computed under.
        int headerVisibility = 0;
        int quotedTextVisibility = 0;
        boolean messageIsUnread = false;
        boolean messageTextIsEmpty = false;
        int replyVisibility = 0;
        int messageFieldVisibility = 0;
        boolean showIndicator = false;
        int indicatorVisibility = 0;

        // The higher bits OR-ed in below (0x400 and up) are not inputs. They record which branch a
        // derived value took, so later steps know whether to compute it; for example, 0x2000000
        // marks a non-deleted message, so isRead is consulted only then.
        if ((dirtyFlags & 0x28cL) != 0) {
            // A null message counts as not deleted.
            if (message != null) {
                messageIsDeleted = message.isDeleted();
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                dirtyFlags |= messageIsDeleted ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                dirtyFlags |= messageIsDeleted ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= messageIsDeleted ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                messageIsNotDeleted = !messageIsDeleted;
                if ((dirtyFlags & 0x204L) != 0) {
                    dirtyFlags |= messageIsNotDeleted ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                    dirtyFlags |= messageIsNotDeleted ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x204L) != 0 && messageIsNotDeleted) {
                    deletedViewsVisibility = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                // Deleted messages hide the title and avatar. Example: isDeleted true gives header
                // GONE, deleted icon and text VISIBLE, reply GONE and messageField GONE.
                headerVisibility = messageIsDeleted ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            boolean parentQuotedMessageIsNull = (parentQuotedMessage) == (null);
            dirtyFlags |= parentQuotedMessageIsNull ? 0x200000L : 0x100000L;
            quotedTextVisibility = parentQuotedMessageIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Evaluated only for a non-deleted message (bit 0x2000000). A null message counts as
            // unread because isRead falls back to false.
            messageIsUnread = !(message != null ? message.isRead() : false);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Checked only for a non-deleted message (bit 0x10000). TextUtils.isEmpty treats both
            // null and zero-length text as empty.
            messageTextIsEmpty = android.text.TextUtils.isEmpty(messageText);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // The reply button is hidden for deleted messages whatever noReply says, and otherwise
            // follows noReply.
            boolean replyHidden = messageIsDeleted ? true : noReply;
            // Deleted messages never count as unread.
            if (!messageIsNotDeleted) {
                messageIsUnread = false;
            }
            dirtyFlags |= replyHidden ? 0x8000000L : 0x4000000L;
            if ((dirtyFlags & 0x20cL) != 0) {
                dirtyFlags |= messageIsUnread ? 0x20000000L : 0x10000000L;
            }
            replyVisibility = replyHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // When neither the message, noReply nor full invalidation changed, the indicator is
            // not recomputed, so unread stays false and goes unused.
            messageIsUnread = false;
        }
        if ((dirtyFlags & 0x284L) != 0) {
            if (messageIsDeleted) {
                // A deleted message hides messageField as if its text were empty.
                messageTextIsEmpty = true;
            }
            dirtyFlags |= messageTextIsEmpty ? 0x80000L : 0x40000L;
            messageFieldVisibility = messageTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // The indicator is shown only for unread messages that allow replies.
            showIndicator = !noReply;
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            if (!messageIsUnread) {
                showIndicator = false;
            }
            dirtyFlags |= showIndicator ? 0x800L : 0x400L;
            // INVISIBLE rather than GONE keeps the indicator's space in the layout. Example: not
            // deleted, isRead false and noReply false give VISIBLE; the same with noReply true
            // gives INVISIBLE and a GONE reply button.
            indicatorVisibility = showIndicator ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Values for the included attachment binding are passed on only when their own bit or the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0x300L) != 0) {
            this.attachment.setAttachment(attachment0);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.attachment.setIsShowTextOnImage(isShowTextOnImage);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.attachment.setReplyListener(replyListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.attachment.setOverrideWidth(overrideWidth);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
            this.reply.setVisibility(replyVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.messageDeletedIcon.setVisibility(deletedViewsVisibility);
            this.messageDeletedText.setVisibility(deletedViewsVisibility);
            this.messageTitle.setVisibility(headerVisibility);
            this.userAvatar.setVisibility(headerVisibility);
        }
        // The fixed texts and the two click listeners are applied only on a full invalidation,
        // since nothing else changes them.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setText(this.messageDeletedText, SR.stream_erasedmsg);
            BindingAdapters.setText(this.reply, SR.reply);
            this.reply.setOnClickListener(mCallback40);
            this.userAvatar.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.messageField.setVisibility(messageFieldVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.quotedText.setVisibility(quotedTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quotedText, parentQuotedMessage);
        }
        // Runs the included attachment binding's pending bindings after the values above have been
        // passed to it.
        executeBindingsOn(attachment);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ids given to the callbacks in the constructor: 1 is the avatar and
        // 2 is the reply view. Message and listener are read at click time, not bind time, so a
        // click reports the latest values. With no listener the click does nothing, and a null
        // message is passed on as is.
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




                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
