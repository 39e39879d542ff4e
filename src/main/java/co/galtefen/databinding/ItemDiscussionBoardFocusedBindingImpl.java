/*
 * Binds a focused discussion-board message row. Each of its seven variables, set through a typed
 * setter or through setVariable, is stored, flags its own dirty bit and schedules a rebind.
 * executeBindings later takes a snapshot of those bits and derives visibilities for the
 * deleted-message views, the normal message views, the reply button and the unread indicator from
 * the message's deleted and read state plus noReply. It also sets the title and body text and
 * forwards attachment, isShowTextOnImage and replyListener to the included attachment binding.
 * Avatar and reply taps come back through _internalCallbackOnClick, which passes the current
 * message to the reply listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that both click wrappers made in the constructor route back
 * into this object, told apart by source id.
 */
public class ItemDiscussionBoardFocusedBindingImpl extends ItemDiscussionBoardFocusedBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots hold every mapped view; the item_chat_attachment layout included inside the
        // view at slot 1 has its binding placed in slot 9, which the constructor casts to
        // ItemChatAttachmentBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_chat_attachment"},
            new int[] {9},
            new int[] {co.galtefen.R.layout.item_chat_attachment});
        // These views are found by id rather than by binding tag: bg_layer fills slot 10 and
        // attachment_progress fills slot 11, matching the two FrameLayout casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.bg_layer, 10);
        sViewsWithIds.put(co.galtefen.R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click wrapper with source id 1, attached to userAvatar on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Click wrapper with source id 2, attached to reply on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Bits 0x1 to 0x40 belong to isShowTextOnImage, message, replyListener, title, messageText,
     * noReply and attachment in that order, and 0x80 means a full rebind; the initial -1 is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscussionBoardFocusedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-entry array using sIncludes and
        // sViewsWithIds; the private constructor then picks the views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardFocusedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable fields are watched, which is also why
        // onFieldChange returns false.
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
        // Clears the tags that mapBindings used to find these views, then setRootTag marks root as
        // belonging to this binding.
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
        mCallback62 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback63 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings pass set everything, including the static texts and
        // click listeners that are bound only on the 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask tested in executeBindings includes
                // 0x80, so no single variable bit adds anything here.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated as well, so its views are refreshed when executeBindingsOn
        // runs at the end of executeBindings.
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
        // Pending work in the included attachment binding counts as pending for this row as well.
        if (attachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id sets
        // nothing and returns false.
        if (136 == variableId) {
            // Unboxing a null variable here throws NullPointerException, and the same holds for
            // noReply below.
            setIsShowTextOnImage((boolean) variable);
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
        // Every setter runs in the same order: store the field, set its dirty bit under the lock,
        // notify observers of the property id, then request a rebind; no view is touched until
        // executeBindings runs.
        this.mIsShowTextOnImage = IsShowTextOnImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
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
    public void setAttachment(@Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so it follows the same lifecycle as this row.
        attachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter that runs during binding marks
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once; the local attachment shadows the include field,
        // which is why the include is reached as this.attachment below.
        boolean isShowTextOnImage = mIsShowTextOnImage;
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment = mAttachment;
        boolean messageMIsDeleted = false;
        boolean messageReplyNull = false;
        boolean messageUnread = false;
        boolean hideReply = false;
        boolean indicatorVisible = false;
        int messageDeletedViewsViewVisibility = 0;
        int messageViewsVisibility = 0;
        int replyViewVisibility = 0;
        int indicatorViewVisibility = 0;

        // Entered when message, noReply or a full rebind is dirty (0x2, 0x20, 0x80); a null
        // message counts as not deleted.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (message != null) {
                    // read message.isDeleted
                    messageMIsDeleted = message.isDeleted();
                }
            if((dirtyFlags & 0xa2L) != 0) {
                if(messageMIsDeleted) {
                        // Bits from 0x100 up are set only on the local copy to record which branch
                        // was taken; only 0x20000 and 0x200000 are read back later.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(messageMIsDeleted) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !message.isDeleted
                messageReplyNull = !messageMIsDeleted;
            if((dirtyFlags & 0x82L) != 0) {
                if(messageReplyNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(messageReplyNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Depends only on message: a deleted message shows the deleted icon and text and hides
            // the title, body and avatar, while a live or null message does the reverse.
            if((dirtyFlags & 0x82L) != 0) {

                // read !message.isDeleted ? View.GONE : View.VISIBLE
                messageDeletedViewsViewVisibility = ((messageReplyNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read message.isDeleted ? View.GONE : View.VISIBLE
                messageViewsVisibility = ((messageMIsDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Set only when the message is not deleted, so isRead is checked only for live messages; a
        // null message yields messageUnread true.
        if((dirtyFlags & 0x20000L) != 0) {

                // read !message.isRead()
                messageUnread = !((message != null) ? (message.isRead()) : (false));
        }
        // Example: a deleted message gives hideReply true and messageUnread false, so reply goes
        // GONE; a live message with noReply false gives hideReply false and keeps the unread value
        // from the step above.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read message.isDeleted ? true : noReply
                hideReply = ((messageMIsDeleted) ? (true) : (noReply));

                // read !message.isDeleted ? !message.isRead() : false
                messageUnread = ((messageReplyNull) ? (messageUnread) : (false));
            if((dirtyFlags & 0xa2L) != 0) {
                if(hideReply) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(messageUnread) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read hideReply ? View.GONE : View.VISIBLE
                replyViewVisibility = ((hideReply) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only when messageUnread was true, which the 0x200000 bit recorded just above.
        if((dirtyFlags & 0x200000L) != 0) {

                // read !noReply
                indicatorVisible = !noReply;
        }
        // The indicator is VISIBLE only for a live, unread message with noReply false, and
        // INVISIBLE otherwise, so it keeps its space in the layout while the reply button goes
        // GONE. Example: live, unread, noReply true gives INVISIBLE.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read messageUnread ? !noReply : false
                indicatorVisible = ((messageUnread) ? (indicatorVisible) : (false));
            if((dirtyFlags & 0xa2L) != 0) {
                if(indicatorVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read indicatorVisible ? View.VISIBLE : View.INVISIBLE
                indicatorViewVisibility = ((indicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Attachment is pushed into the include when it or a full rebind is dirty (0x40 or 0x80).
        if ((dirtyFlags & 0xc0L) != 0) {

            this.attachment.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.attachment.setIsShowTextOnImage(isShowTextOnImage);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.attachment.setReplyListener(replyListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.indicator.setVisibility(indicatorViewVisibility);
            this.reply.setVisibility(replyViewVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.messageDeletedIcon.setVisibility(messageDeletedViewsViewVisibility);
            this.messageDeletedText.setVisibility(messageDeletedViewsViewVisibility);
            this.messageField.setVisibility(messageViewsVisibility);
            this.messageTitle.setVisibility(messageViewsVisibility);
            this.userAvatar.setVisibility(messageViewsVisibility);
        }
        // Static texts and click listeners depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.messageDeletedText, co.galtefen.alsma.presentation.resources.SR.stream_erasedmsg);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, co.galtefen.alsma.presentation.resources.SR.reply);
            this.reply.setOnClickListener(mCallback63);
            this.userAvatar.setOnClickListener(mCallback62);
        }
        // Body text changes only with messageText (0x10) or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        // Title text changes only with title (0x8) or a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // Runs the include's pending bindings after its variables were pushed above, so it binds
        // with this pass's values.
        executeBindingsOn(this.attachment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the wrappers made in the constructor: 1 for the avatar and 2 for the
        // reply button.
        switch(sourceId) {
            case 1: {

                boolean replyListenerNull = false;
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;



                // The fields are read at tap time, so the message passed is whatever was last set,
                // possibly null; with no listener the tap does nothing.
                replyListenerNull = (replyListener) != (null);
                if (replyListenerNull) {



                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            case 2: {

                boolean replyListenerNull = false;
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;



                replyListenerNull = (replyListener) != (null);
                if (replyListenerNull) {



                    // Reply taps go to onReplyClick with the same current message.
                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }
}
