/*
 * Binds one discussion-board message row: it keeps the row's variables, records which ones changed
 * in a bit mask, and writes them in one pass to the row's views and to an included attachment
 * binding. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the mask, works out visibilities from the message's read
 * and deleted state, the text and the no-reply flag, and writes only the views whose inputs
 * changed. Avatar and reply clicks come back through _internalCallbackOnClick, which hands the
 * current message to the reply listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so that the two OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their ids.
 */
public class ItemDiscussionBoardFlatFeedRootBindingImpl extends ItemDiscussionBoardFlatFeedRootBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in all. The view in slot 1 (childContainer) holds the
        // included item_chat_attachment layout, and that binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_chat_attachment"},
            new int[] {9},
            new int[] {co.galtefen.R.layout.item_chat_attachment});
        // Views that have no binding expressions are found by id and take the last two slots, 10
        // and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.bg_layer, 10);
        sViewsWithIds.put(co.galtefen.R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;
    // listeners
    private final android.view.View.OnClickListener mUserAvatarClickCallback;
    private final android.view.View.OnClickListener mReplyClickCallback;

    public ItemDiscussionBoardFlatFeedRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 12 entries, indexed as set up in
        // the static block. The private constructor then unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardFlatFeedRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed here, which is why onFieldChange has nothing to
        // handle. Each cast must match the slot numbers set in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 0
            , (co.galtefen.databinding.ItemChatAttachmentBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.childContainer.setTag(null);
        this.indicator.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.messageField.setTag(null);
        this.messageRemovedIcon.setTag(null);
        this.messageTitle.setTag(null);
        this.removedMessageText.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mUserAvatarClickCallback = new OnClickListener(this, 1);
        mReplyClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x164, 0x124, 0x108 and so on) includes
                // 0x100, so setting this bit alone makes every branch run. It also replaces the -1
                // the field starts with.
                mDirtyFlags = 0x100L;
        }
        // The included attachment binding keeps its own dirty state, so it has to be invalidated
        // separately.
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
        // Pending work in the included binding also counts as pending for this row.
        if (attachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id goes to its typed setter, which passes the same id to
        // notifyPropertyChanged. An unknown id sets nothing and returns false. A wrong object type
        // makes the cast throw, and for the boolean and int variables a null value also throws
        // when it is unboxed.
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
        // The value is stored before the bit is set. Setter bits: 0x1 here, 0x2 overrideWidth, 0x4
        // message, 0x8 replyListener, 0x10 title, 0x20 messageText, 0x40 noReply, 0x80 attachment.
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
        // Bit 0x4 drives the read, deleted and indicator logic. The click handlers read mMessage
        // directly, so a new message takes effect for clicks at once, even before the next rebind.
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
        // Bit 0x40 affects both the reply visibility and the unread indicator.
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
        // The lifecycle owner is forwarded so the included attachment binding follows the same
        // lifecycle as the row.
        super.setLifecycleOwner(lifecycleOwner);
        attachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setter that runs during this pass sets
        // its bit again, which schedules another pass instead of losing the change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass uses one set of values.
        boolean isShowTextOnImage = mIsShowTextOnImage;
        int overrideWidth = mOverrideWidth;
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment chatAttachment = mAttachment;
        int messageRemovedIconVisibilityInt = 0;
        boolean isMessageReadMessageIsRead = false;
        int indicatorVisibilityInt = 0;
        int replyVisibilityInt = 0;
        boolean isMessageReadBoolean = false;
        boolean messageIsDeleteMessageIsDeletedIsEmptyMessageTextBoolean = false;
        int messageFieldVisibilityInt = 0;
        boolean isMessageDeletedBoolean = false;

        // Mask 0x164 means message, messageText, noReply or full invalidation changed; only then
        // are the read and deleted states fetched. A null message counts as unread and not
        // deleted.
        if ((dirtyFlags & 0x164L) != 0) {
            if ((dirtyFlags & 0x144L) != 0) {
                if (message != null) {
                    // read message.isRead()
                    isMessageReadMessageIsRead = message.isRead();
                }
                // read !message.isRead()
                isMessageReadBoolean = !isMessageReadMessageIsRead;
                if((dirtyFlags & 0x144L) != 0) {
                    if(isMessageReadBoolean) {
                            // Bits from 0x200 upward are not inputs. They only record, in the
                            // local copy, which branch was taken in this pass; mDirtyFlags never
                            // receives them. Here 0x10000 marks an unread message.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                if (message != null) {
                    // read message.isDeleted()
                    isMessageDeletedBoolean = message.isDeleted();
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(isMessageDeletedBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(isMessageDeletedBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            // 0x20000 marks a message that is not deleted; only in that case is
                            // the text tested for emptiness below.
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                        // the removed-message views are shown only for deleted messages
                        messageRemovedIconVisibilityInt = ((isMessageDeletedBoolean)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if((dirtyFlags & 0x140L) != 0) {
                if(noReply) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // noReply ? View.GONE : View.VISIBLE
                replyVisibilityInt = ((noReply)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // TextUtils.isEmpty(messageText)
                messageIsDeleteMessageIsDeletedIsEmptyMessageTextBoolean = android.text.TextUtils.isEmpty(messageText);
        }

        boolean isMessageIsRead = false;
        // For an unread message, the indicator then depends only on noReply. For example, unread
        // with noReply false gives true.
        if ((dirtyFlags & 0x10000L) != 0) {
                if((dirtyFlags & 0x140L) != 0) {
                    if(noReply) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                isMessageIsRead = !noReply;
        }
        if ((dirtyFlags & 0x144L) != 0) {
                // the indicator is shown only for unread messages that can be replied to
                if (!isMessageReadBoolean) {
                    isMessageIsRead = false;
                }
                if((dirtyFlags & 0x144L) != 0) {
                    if(isMessageIsRead) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the indicator's space. Example: unread with
                // noReply false gives VISIBLE; a read message, or noReply true, gives INVISIBLE.
                indicatorVisibilityInt = ((isMessageIsRead)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x124L) != 0) {
                // a deleted message hides its text like an empty one
                if (isMessageDeletedBoolean) {
                    messageIsDeleteMessageIsDeletedIsEmptyMessageTextBoolean = true;
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(messageIsDeleteMessageIsDeletedIsEmptyMessageTextBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: a message that is not deleted with empty or null text gives GONE; not
                // deleted with text "Hi" gives VISIBLE; a deleted message gives GONE whatever the
                // text.
                messageFieldVisibilityInt = ((messageIsDeleteMessageIsDeletedIsEmptyMessageTextBoolean)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Each variable is pushed to the included attachment binding only when its own bit or
        // 0x100 is set, so unchanged values are not pushed again.
        if ((dirtyFlags & 0x108L) != 0) {
            attachment.setReplyListener(replyListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            attachment.setOverrideWidth(overrideWidth);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            attachment.setAttachment(chatAttachment);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            attachment.setIsShowTextOnImage(isShowTextOnImage);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.indicator.setVisibility(indicatorVisibilityInt);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The text is written whenever messageText changes, even while the field is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.messageField.setVisibility(messageFieldVisibilityInt);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The icon and the removed-message label share one computed visibility.
            this.messageRemovedIcon.setVisibility(messageRemovedIconVisibilityInt);
            this.removedMessageText.setVisibility(messageRemovedIconVisibilityInt);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // Runs only on full invalidation. The fixed strings and the two click listeners depend on
        // no variable, so they are set after construction or after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.removedMessageText, co.galtefen.alsma.presentation.resources.SR.stream_erasedmsg);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, co.galtefen.alsma.presentation.resources.SR.reply);
            this.reply.setOnClickListener(mReplyClickCallback);
            this.userAvatar.setOnClickListener(mUserAvatarClickCallback);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.reply.setVisibility(replyVisibilityInt);
        }
        // Runs the included binding's pending work now, after the setters above, so the row and
        // its attachment update in the same pass.
        executeBindingsOn(attachment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the avatar
        // and 2 for the reply button. Any other id does nothing.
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
                // With no listener the click is ignored. A null message is passed on as it is.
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
    private  long mDirtyFlags = -1L;
}
