/*
 * Binds a chat message to the views of a discussion-board child item whose base binding also holds
 * a PlayerView. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the stored values once, clears the flags and updates only the views
 * whose inputs changed. The visibility of the title, avatar, deleted-message views, reply button,
 * unread indicator, message text and quote comes from the message's deleted and read state, the
 * noReply flag, the text and the quote. Reply and avatar clicks return through
 * _internalCallbackOnClick, which passes the current message to the current listener.
 */
package co.galtefen.databinding;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.generated.callback.OnClickListener;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implements OnClickListener.Listener so that the two listener objects built in the constructor
 * report back here with source ids 1 and 2.
 */
public class ItemDiscussionBoardFlatFeedChildVideoBindingImpl extends ItemDiscussionBoardFlatFeedChildVideoBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so the mapping step is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps these view ids to slots 9 to 12 of the array that mapBindings fills, which are the
        // indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 9);
        sViewsWithIds.put(R.id.child_container, 10);
        sViewsWithIds.put(R.id.attachment, 11);
        sViewsWithIds.put(R.id.attachment_progress, 12);
    }

    /**
     * Bit set of pending changes: 0x1 message, 0x2 noReply, 0x8 quote, 0x10 listener, 0x20 title,
     * 0x40 message text, 0x80 everything. executeBindings ORs higher bits into its local copy only
     * to record which branch it took. After construction the field is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;

    /**
     * Thirteen slots cover indexes 0 to 12, which are the indexes read below; mapBindings fills
     * them from the inflated root.
     */
    public ItemDiscussionBoardFlatFeedChildVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the mapped views to the base class in the order its constructor expects. A local
     * field count of 0 registers no observable fields, which matches onFieldChange returning
     * false.
     */
    private ItemDiscussionBoardFlatFeedChildVideoBindingImpl(DataBindingComponent bindingComponent,
                                                             View root,
                                                             Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (PlayerView) bindings[11],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[9],
                (RelativeLayout) bindings[10],
                (View) bindings[2],
                (ImageView) bindings[4],
                (AbsTextView) bindings[5],
                (AbsTextView) bindings[8],
                (AbsTextView) bindings[7],
                (AbsTextView) bindings[1],
                (AbsTextView) bindings[6],
                (ImageView) bindings[3]);
        // Clears the tag of each bound view once that view has been mapped into a field.
        this.indicator.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDeletedIcon.setTag(null);
        this.messageDeletedText.setTag(null);
        this.messageField.setTag(null);
        this.messageTitle.setTag(null);
        this.quotedText.setTag(null);
        this.reply.setTag(null);
        this.userAvatar.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 2);
        // Source ids 2 and 1 select the reply branch and the avatar branch in
        // _internalCallbackOnClick. Each object is built once and reattached on every full bind.
        mCallback64 = new OnClickListener(this, 1);
        // Sets the all-bits flag 0x80, so the first executeBindings sets every view, including the
        // static texts and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it, because 0x80 alone already passes every mask
            // check in executeBindings; each of those masks contains that bit.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending, including a lone 0x10 from setReplyListener,
            // even though executeBindings changes no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for an id this layout does
        // not use. The casts are unchecked: a value of the wrong type throws ClassCastException,
        // and null for either boolean id throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (138 == variableId) {
            setMessage((co.galtefen.alsma.data.models.chat.SynergyChatMessage) variable);
        } else if (89 == variableId) {
            setNoReply((boolean) variable);
        } else if (203 == variableId) {
            setWillStartPlaying((boolean) variable);
        } else if (156 == variableId) {
            setParentQuotedMessage((java.lang.String) variable);
        } else if (198 == variableId) {
            setReplyListener((co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener) variable);
        } else if (119 == variableId) {
            setTitle((Spannable) variable);
        } else if (15 == variableId) {
            setMessageText((Spanned) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable SynergyChatMessage Message) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies observers of property
        // 138 and schedules a rebind. The setters below follow the same pattern, each with its own
        // bit and id.
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads this value.
     */
    @Override
    public void setWillStartPlaying(boolean WillStartPlaying) {
        this.mWillStartPlaying = WillStartPlaying;
    }

    @Override
    public void setParentQuotedMessage(@Nullable String ParentQuotedMessage) {
        this.mParentQuotedMessage = ParentQuotedMessage;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setReplyListener(@Nullable DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        // Bit 0x10 is in none of the masks in executeBindings. A new listener still takes effect
        // because the click handler reads mReplyListener at click time.
        this.mReplyListener = ReplyListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable Spannable Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setMessageText(@Nullable Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during the bind
        // therefore sets fresh bits, which are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every branch below works from the same snapshot.
        SynergyChatMessage message = this.mMessage;
        boolean noReply = this.mNoReply;
        String parentQuotedMessage = this.mParentQuotedMessage;
        Spannable title = this.mTitle;
        Spanned messageText = this.mMessageText;
        boolean isDeleted = false;
        boolean notDeleted = false;
        int deletedViewsVisibility = 0;
        int senderViewsVisibility = 0;
        int quotedTextVisibility = 0;
        boolean unread = false;
        boolean messageTextEmpty = false;
        int replyVisibility = 0;
        int messageFieldVisibility = 0;
        boolean showIndicator = false;
        int indicatorVisibility = 0;

        // The deleted state is needed when the message, noReply, the text or everything changed. A
        // null message counts as not deleted.
        if ((dirtyFlags & 0xc3L) != 0) {
            if (message != null) {
                isDeleted = message.isDeleted();
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // These higher bits go only into the local copy and record the branch taken. Later
                // checks such as 0x800000 and 0x4000 read them back.
                dirtyFlags |= isDeleted ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                dirtyFlags |= isDeleted ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= isDeleted ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // notDeleted is computed only here. When neither the message nor noReply changed
                // it stays false, and every use of it is inside a branch that is then skipped.
                notDeleted = !isDeleted;
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= notDeleted ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= notDeleted ? 0x800000L : 0x400000L;
                }
                // the "message deleted" views are hidden unless the message is deleted
                if ((dirtyFlags & 0x81L) != 0 && notDeleted) {
                    deletedViewsVisibility = View.GONE;
                } else {
                    deletedViewsVisibility = View.VISIBLE;
                }
            }
            // The title and avatar are hidden for a deleted message.
            if ((dirtyFlags & 0x81L) != 0) {
                senderViewsVisibility = isDeleted ? View.GONE : View.VISIBLE;
            }
        }
        // Any non-null quote is shown, including an empty string; null hides the quote with GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            boolean noQuote = parentQuotedMessage == null;
            dirtyFlags |= noQuote ? 0x80000L : 0x40000L;
            quotedTextVisibility = noQuote ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // Evaluated only for a message that is not deleted (bit 0x800000). A null message
            // counts as unread.
            unread = message == null || !message.isRead();
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Evaluated only for a message that is not deleted (bit 0x4000). TextUtils.isEmpty
            // treats both null and zero-length text as empty.
            messageTextEmpty = TextUtils.isEmpty(messageText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The reply view is hidden for a deleted message or when noReply is set. For example,
            // a message that is not deleted with noReply false gives VISIBLE, while a deleted
            // message with noReply false still gives GONE.
            boolean hideReply = isDeleted ? true : noReply;
            if (!notDeleted) {
                unread = false;
            }
            dirtyFlags |= hideReply ? 0x2000000L : 0x1000000L;
            dirtyFlags |= unread ? 0x8000000L : 0x4000000L;
            replyVisibility = hideReply ? View.GONE : View.VISIBLE;
        } else {
            // Outside this branch unread is never read, because bit 0x8000000 is set only inside
            // it.
            unread = false;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A deleted message hides the text field whatever its text is.
            if (isDeleted) {
                messageTextEmpty = true;
            }
            dirtyFlags |= messageTextEmpty ? 0x20000L : 0x10000L;
            messageFieldVisibility = messageTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Bit 0x8000000 marks an unread message; here the indicator then depends only on
            // noReply.
            showIndicator = !noReply;
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // the indicator is shown only for unread, not deleted messages that can be replied to
            if (!unread) {
                showIndicator = false;
            }
            dirtyFlags |= showIndicator ? 0x200L : 0x100L;
            // INVISIBLE keeps the indicator's space in the layout, which GONE would not. For
            // example, an unread message that is not deleted, with noReply false, gives VISIBLE; a
            // read message, or noReply true, gives INVISIBLE.
            indicatorVisibility = showIndicator ? View.VISIBLE : View.INVISIBLE;
        }

        // Each view is written only when its inputs changed, using the values computed above.
        if ((dirtyFlags & 0x83L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
            this.reply.setVisibility(replyVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.messageDeletedIcon.setVisibility(deletedViewsVisibility);
            this.messageDeletedText.setVisibility(deletedViewsVisibility);
            this.messageTitle.setVisibility(senderViewsVisibility);
            this.userAvatar.setVisibility(senderViewsVisibility);
        }
        // The static texts and click listeners depend on no variable, so they are set only on a
        // full bind.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setText(this.messageDeletedText, SR.stream_erasedmsg);
            BindingAdapters.setText(this.reply, SR.reply);
            this.reply.setOnClickListener(mCallback65);
            this.userAvatar.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.messageField.setVisibility(messageFieldVisibility);
        }
        // The text is set whenever messageText or everything changed, even while the field is GONE
        // for a deleted message.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        // The title text is refreshed on a title change or a full bind, independently of the
        // title's visibility.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // The quote's visibility and text are updated together; a null quote leaves the view GONE
        // with null text.
        if ((dirtyFlags & 0x88L) != 0) {
            this.quotedText.setVisibility(quotedTextVisibility);
            TextViewBindingAdapter.setText(this.quotedText, parentQuotedMessage);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // message
        co.galtefen.alsma.data.models.chat.SynergyChatMessage message = this.mMessage;
        // listener
        DiscussionBoardMessageViewHolder.IMessageActionListener listener = this.mReplyListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;


        // Both branches read the message and the listener at click time, and a null listener
        // ignores the click. The message passed on may be null.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onReplyClick(message);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {

                    listener.onUserAvatarClick(message);
                }
                break;
            }
        }
    }
}
