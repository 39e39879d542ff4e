/*
 * Binds one discussion board message row to its views. Eight variables can be set through typed
 * setters or through setVariable; each setter stores its value, sets its own dirty bit and
 * schedules a rebind. executeBindings then takes a snapshot of the bits and updates only the views
 * whose inputs changed. The reply button, unread indicator, deleted notice, header and text
 * visibility are all derived from the message's deleted and read state, plus noReply and
 * messageText. An included attachment binding receives the width, attachment, display mode and
 * listener, and it is executed at the end of each pass. Reply and avatar clicks go through
 * numbered callbacks to the current reply listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDiscussionBoardStructuredBindingImpl extends ItemDiscussionBoardStructuredBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Twelve binding slots in total, matching the count passed to mapBindings; the view in slot 1
     * hosts the included attachment layout, whose own binding lands in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_chat_attachment"},
            new int[] {9},
            new int[] {co.galtefen.R.layout.item_chat_attachment});
        // Views that have ids but no expressions are mapped to slots 10 and 11 so mapBindings can
        // still place them in the slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.bg_layer, 10);
        sViewsWithIds.put(co.galtefen.R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the inflated tree once and fills the twelve-slot array that the private
     * constructor casts into typed view fields.
     */
    public ItemDiscussionBoardStructuredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the super call must match the static tables above; slot 0 is the root,
     * kept here as mboundView0.
     */
    private ItemDiscussionBoardStructuredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.databinding.ItemChatAttachmentBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the markers left on bound views at inflation, and setRootTag
        // then marks the root as belonging to this binding.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDeletedIcon.setTag(null);
        this.messageDeletedText.setTag(null);
        this.messageField.setTag(null);
        this.messageTitle.setTag(null);
        this.reply.setTag(null);
        this.rootView.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback9 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so the static texts and click listeners are set before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        attachment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
        if (136 == variableId) {
            setIsShowTextOnImage((boolean) variable);
        }
        else if (281 == variableId) {
            setOverrideWidth((int) variable);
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
        else if (271 == variableId) {
            setAttachment((co.galtefen.alsma.data.models.chat.AlsmChatAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    @Override
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.text.Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        attachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowTextOnImage = mIsShowTextOnImage;
        int overrideWidth = mOverrideWidth;
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment = mAttachment;
        boolean messageIsDeleted = false;
        boolean messageIsNotDeleted = false;
        int deletedNoticeVisibility = 0;
        int messageHeaderVisibility = 0;
        boolean messageIsRead = false;
        boolean messageIsUnread = false;
        boolean messageTextIsEmpty = false;
        boolean hideReply = false;
        int replyVisibility = 0;
        boolean hideMessageField = false;
        int messageFieldVisibility = 0;
        boolean showIndicator = false;
        int indicatorVisibility = 0;

        // Mask 0x164 covers invalidate, message, messageText and noReply, which are the inputs of
        // every derived visibility. A null message leaves messageIsDeleted false, so it counts as
        // not deleted.
        if ((dirtyFlags & 0x164L) != 0) {

            if (message != null) {
                // read message.isDeleted
                messageIsDeleted = message.isDeleted();
            }
            // The higher bits set here record which branch each later expression needs, so the
            // isRead read and the empty-text check below run only when their result can matter.
            if((dirtyFlags & 0x144L) != 0) {
                if(messageIsDeleted) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                if(messageIsDeleted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x124L) != 0) {
                if(messageIsDeleted) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: a deleted message gives messageIsNotDeleted false, so the deleted notice
            // becomes VISIBLE while the title and avatar get GONE.
            if((dirtyFlags & 0x144L) != 0) {

                // read !message.isDeleted
                messageIsNotDeleted = !messageIsDeleted;
                if((dirtyFlags & 0x104L) != 0) {
                    if(messageIsNotDeleted) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x144L) != 0) {
                    if(messageIsNotDeleted) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    // read (!message.isDeleted) ? (View.GONE) : (View.VISIBLE)
                    deletedNoticeVisibility = ((messageIsNotDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                // read (message.isDeleted) ? (View.GONE) : (View.VISIBLE)
                messageHeaderVisibility = ((messageIsDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x100000 is set only when the message is not deleted, so isRead is read just for
        // live messages; a null message leaves messageIsRead false, and so it counts as unread.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (message != null) {
                    // read message.isRead
                    messageIsRead = message.isRead();
                }

                // read !message.isRead
                messageIsUnread = !messageIsRead;
        }
        // Bit 0x20000 is set only for a message that is not deleted, so a deleted message hides
        // the text field without the text ever being checked.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read TextUtils.isEmpty(messageText)
                messageTextIsEmpty = android.text.TextUtils.isEmpty(messageText);
        }
        // The reply view hides when the message is deleted or noReply is true, and messageIsUnread
        // is forced false for a deleted message. Example: deleted true gives hideReply true, reply
        // GONE and unread false.
        if ((dirtyFlags & 0x144L) != 0) {

                    // read (message.isDeleted) | (noReply)
                    hideReply = ((messageIsDeleted) ? (true) : (noReply));
                    // read (!message.isRead) & (!message.isDeleted)
                    messageIsUnread = ((messageIsNotDeleted) ? (messageIsUnread) : (false));
                    if(hideReply) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    if(messageIsUnread) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    // read ((message.isDeleted) | (noReply)) ? (View.GONE) : (View.VISIBLE)
                    replyVisibility = ((hideReply) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a message that is not deleted, with messageText null or empty, gives
        // hideMessageField true and the field GONE; non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x124L) != 0) {

                    // read (message.isDeleted) | TextUtils.isEmpty(messageText)
                    hideMessageField = ((messageIsDeleted) ? (true) : (messageTextIsEmpty));
                    if(hideMessageField) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    // read (hideMessageField) ? (View.GONE) : (View.VISIBLE)
                    messageFieldVisibility = ((hideMessageField) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x4000000 is set only when the message is unread and not deleted, so noReply is
        // consulted only in that case.
        if ((dirtyFlags & 0x4000000L) != 0) {

                    // read !noReply
                    showIndicator = !noReply;
        }
        // The indicator shows only for an unread, not-deleted message with noReply false.
        // Otherwise it is INVISIBLE rather than GONE, so it keeps its space in the layout.
        // Example: unread, not deleted and noReply true gives INVISIBLE.
        if ((dirtyFlags & 0x144L) != 0) {

                    // read (!message.isRead) & (!message.isDeleted) & (!noReply)
                    showIndicator = ((messageIsUnread) ? (showIndicator) : (false));
                    if(showIndicator) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read (showIndicator) ? (View.VISIBLE) : (View.INVISIBLE)
                    indicatorVisibility = ((showIndicator) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Each forward to the included binding is guarded by its own bit together with 0x100, so
        // unchanged values are not re-sent.
        if ((dirtyFlags & 0x102L) != 0) {

                this.attachment.setOverrideWidth(overrideWidth);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                this.attachment.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x101L) != 0) {

                this.attachment.setIsShowTextOnImage(isShowTextOnImage);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                this.attachment.setReplyListener(replyListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                this.indicator.setVisibility(indicatorVisibility);
                this.reply.setVisibility(replyVisibility);
        }
        // The deleted notice's icon and text share one visibility value, and the title and avatar
        // share the opposite one.
        if ((dirtyFlags & 0x104L) != 0) {

                this.messageDeletedIcon.setVisibility(deletedNoticeVisibility);
                this.messageDeletedText.setVisibility(deletedNoticeVisibility);
                this.messageTitle.setVisibility(messageHeaderVisibility);
                this.userAvatar.setVisibility(messageHeaderVisibility);
        }
        // Runs only on a full invalidate: the localized strings and click listeners depend on no
        // variable, so they are set once per invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

                co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.messageDeletedText, co.galtefen.alsma.presentation.resources.SR.stream_erasedmsg);
                co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, co.galtefen.alsma.presentation.resources.SR.reply);
            this.reply.setOnClickListener(mCallback10);
            this.userAvatar.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x124L) != 0) {

                this.messageField.setVisibility(messageFieldVisibility);
        }
        // Mask 0x120 leaves out the message bit, so a message change alone does not reset the
        // field's text.
        if ((dirtyFlags & 0x120L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // Runs the included binding's pending work within this pass instead of leaving it for a
        // separate pass.
        executeBindingsOn(this.attachment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // replyListener
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        // message
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        // replyListener != null
        boolean replyListenerJavaLangObjectNull = false;
        // replyListener != null
        boolean replyListenerJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 2: {
                // replyListener != null
                replyListenerJavaLangObjectNull1 = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull1) {

                    replyListener.onReplyClick(message);
                }
                break;
            }
            case 1: {
                // replyListener != null
                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {

                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isShowTextOnImage
        0x2L: overrideWidth
        0x4L: message
        0x8L: replyListener
        0x10L: title
        0x20L: messageText
        0x40L: noReply
        0x80L: attachment
        0x100L: invalidate all
        higher bits: branches taken while computing the bindings
    */
}
