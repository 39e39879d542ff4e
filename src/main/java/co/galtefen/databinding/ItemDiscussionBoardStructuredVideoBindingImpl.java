/*
 * Binds one discussion-board video message row: it maps the inflated layout's views into the base
 * binding's fields and turns the message, title, message text and noReply inputs into text and
 * visibility on those views. Each setter stores its value, sets its own bit in the shared
 * mDirtyFlags mask under the object lock, notifies its property id and requests a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, and updates only the views whose
 * inputs changed. Avatar and reply taps go through two numbered click callbacks into
 * _internalCallbackOnClick, which hands the current message to the reply listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemDiscussionBoardStructuredVideoBindingImpl extends ItemDiscussionBoardStructuredVideoBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; they take array slots 8 to 11, after the
     * expression-bound views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 8);
        sViewsWithIds.put(R.id.root_view, 9);
        sViewsWithIds.put(R.id.attachment, 10);
        sViewsWithIds.put(R.id.attachment_progress, 11);
    }
    /**
     * Bits 0x2 message, 0x4 replyListener, 0x8 title, 0x10 messageText, 0x20 noReply, 0x40 rebind
     * everything; higher bits appear only in executeBindings' local copy. The starting value of -1
     * is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Avatar clicks use source id 1 (mCallback73) and reply clicks use id 2 (mCallback74); these
     * ids are the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ItemDiscussionBoardStructuredVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, one slot per view, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardStructuredVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find it.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDeletedIcon.setTag(null);
        this.messageDeletedText.setTag(null);
        this.messageField.setTag(null);
        this.messageTitle.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        // Links the root view back to this binding so the static bind lookups can find it.
        setRootTag(root);
        mCallback74 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback73 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings applies every view, including the one-time texts and
        // click listeners behind bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mWillStartPlaying = WillStartPlaying;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        android.text.Spannable title = mTitle;
        android.text.Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        boolean messageDeleted = false;
        boolean messageNotDeleted = false;
        int deletedViewsVisibility = 0;
        int authorViewsVisibility = 0;
        boolean messageUnread = false;
        boolean messageTextEmpty = false;
        int replyVisibility = 0;
        int messageFieldVisibility = 0;
        boolean showIndicator = false;
        int indicatorVisibility = 0;

        // the extra flag bits record which branch each condition took, later checks depend on them
        if ((dirtyFlags & 0x72L) != 0) {
                // 0x72 covers message, messageText, noReply and full rebind. A null message is
                // treated as not deleted.
                if (message != null) {
                    messageDeleted = message.isDeleted();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(messageDeleted) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(messageDeleted) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(messageDeleted) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    // Evaluated only under 0x62; outside it messageNotDeleted stays false.
                    messageNotDeleted = !messageDeleted;
                    if((dirtyFlags & 0x42L) != 0) {
                        if(messageNotDeleted) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(messageNotDeleted) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // deletedViewsVisibility starts at 0, which is View.VISIBLE, so the deleted
                    // icon and text show unless the message is not deleted.
                    if ((dirtyFlags & 0x42L) != 0 && messageNotDeleted) {
                        deletedViewsVisibility = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x42L) != 0) {
                    authorViewsVisibility = ((messageDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Bit 0x40000 is set only for a message that is not deleted, so isRead is queried only
        // then. A null message counts as unread.
        if ((dirtyFlags & 0x40000L) != 0) {
                messageUnread = !(message != null ? message.isRead() : false);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // Bit 0x8000 is set only when the message is not deleted, so the text is checked
                // only in that case.
                messageTextEmpty = android.text.TextUtils.isEmpty(messageText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // A deleted message always hides reply; otherwise noReply decides.
                boolean hideReply = ((messageDeleted) ? (true) : (noReply));
                // Forces unread to false for deleted messages so they never show the indicator.
                if (!messageNotDeleted) {
                    messageUnread = false;
                }
                if(hideReply) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(messageUnread) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                replyVisibility = ((hideReply) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
                // Without message, noReply or full-rebind bits, unread stays false, but no
                // indicator or reply view is touched because their update also needs 0x62.
                messageUnread = false;
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (messageDeleted) {
                    // A deleted message hides the text field whatever the text is.
                    messageTextEmpty = true;
                }
                if(messageTextEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                messageFieldVisibility = ((messageTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Bit 0x1000000 is set only when messageUnread is true. Example: not deleted,
                // isRead false and noReply false gives showIndicator true and VISIBLE; with
                // noReply true the indicator becomes INVISIBLE.
                showIndicator = !noReply;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (!messageUnread) {
                    showIndicator = false;
                }
                if(showIndicator) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // INVISIBLE rather than GONE, so the indicator keeps its layout space when hidden.
                indicatorVisibility = ((showIndicator) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
            this.reply.setVisibility(replyVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.messageDeletedIcon.setVisibility(deletedViewsVisibility);
            this.messageDeletedText.setVisibility(deletedViewsVisibility);
            this.messageTitle.setVisibility(authorViewsVisibility);
            this.userAvatar.setVisibility(authorViewsVisibility);
        }
        // Fixed texts and click listeners are applied only on a full rebind, because they never
        // change per item.
        if ((dirtyFlags & 0x40L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.messageDeletedText, SR.stream_erasedmsg);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.reply, SR.reply);
            this.reply.setOnClickListener(mCallback74);
            this.userAvatar.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.messageField.setVisibility(messageFieldVisibility);
        }
        // 0x50 means messageText or a full rebind; a change to message alone leaves the text as it
        // is.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;
        // replyListener != null
        boolean replyListenerNotNull = false;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;

        switch(sourceId) {
            case 1: {
                replyListenerNotNull = (replyListener) != (null);
                if (replyListenerNotNull) {
                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            case 2: {
                replyListenerNotNull = (replyListener) != (null);
                if (replyListenerNotNull) {
                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
