/*
 * Binds a discussion-board message row in its focused form. Each setter stores a value, marks a
 * dirty bit and asks for a rebind. executeBindings later reads those bits and pushes text,
 * visibility and listeners into the views and into the included attachment binding. The dirty word
 * is the state shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and
 * each access to it is synchronized on the instance. Clicks on the reply label and on the avatar
 * come back through _internalCallbackOnClick, which hands the current message to the reply
 * listener. The included attachment binding gets the attachment, the reply listener, the
 * text-on-image flag and the lifecycle owner, and it is executed at the end of each pass.
 */
package co.galtefen.databinding;

import android.text.Spannable;
import android.text.Spanned;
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
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two click wrappers built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ItemDiscussionBoardFocusedRootBindingImpl extends ItemDiscussionBoardFocusedRootBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots in total. Slot 1 contains an include of
        // item_focused_chat_attachment, and that include's binding is placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_focused_chat_attachment"},
            new int[] {10},
            new int[] {R.layout.item_focused_chat_attachment});
        // These views are located by id rather than by binding tag. bg_layer goes to slot 11 and
        // attachment_progress to slot 12, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 11);
        sViewsWithIds.put(R.id.attachment_progress, 12);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // listeners
    @Nullable
    private final View.OnClickListener replyClickListener;
    @Nullable
    private final View.OnClickListener userAvatarClickListener;

    public ItemDiscussionBoardFocusedRootBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13 slots that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardFocusedRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange has no cases. The
        // slot casts are positional, so their order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (ItemFocusedChatAttachmentBinding) bindings[10]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[6]
            , (View) bindings[2]
            , (AbsTextView) bindings[7]
            , (ImageView) bindings[8]
            , (AbsTextView) bindings[5]
            , (AbsTextView) bindings[9]
            , (AbsTextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate that view.
        this.composerBtn.setTag(null);
        this.indicator.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.messageField.setTag(null);
        this.messageRemovedIcon.setTag(null);
        this.messageTitle.setTag(null);
        this.removedMessageText.setTag(null);
        this.reply.setTag(null);
        this.rootView.setTag(null);
        this.userAvatar.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        replyClickListener = new OnClickListener(this, 2);
        userAvatarClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view. This also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        else if (138 == variableId) {
            setMessage((SynergyChatMessage) variable);
        }
        else if (198 == variableId) {
            setReplyListener((DiscussionBoardMessageViewHolder.IMessageActionListener) variable);
        }
        else if (119 == variableId) {
            setTitle((Spannable) variable);
        }
        else if (15 == variableId) {
            setMessageText((Spanned) variable);
        }
        else if (89 == variableId) {
            setNoReply((boolean) variable);
        }
        else if (271 == variableId) {
            setAttachment((AlsmChatAttachment) variable);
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
    public void setMessage(@Nullable SynergyChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setReplyListener(@Nullable DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable Spanned MessageText) {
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
    public void setAttachment(@Nullable AlsmChatAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        attachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the word under the lock. A setter that runs during this pass
        // then marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once so every step in this pass sees the same values.
        boolean isShowTextOnImage = mIsShowTextOnImage;
        SynergyChatMessage message = mMessage;
        DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        Spannable title = mTitle;
        Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        AlsmChatAttachment attachment = mAttachment;
        int messageFieldVisibility = 0;
        boolean messageIsRead = false;
        int removedMessageVisibility = 0;
        boolean messageUnread = false;
        boolean replyAllowed = false;
        int replyVisibility = 0;
        boolean attachmentNull = false;
        boolean attachmentIsGraphics = false;
        boolean attachmentNotGraphics = false;
        AlsmChatAttachment.TypeGroup attachmentType = null;
        int composerBtnVisibility = 0;
        boolean messageIsDeleted = false;
        int indicatorVisibility = 0;
        boolean showIndicator = false;

        if ((dirtyFlags & 0xa2L) != 0) {
                // A null message leaves messageIsRead false, so such a message is treated as
                // unread below.
                if (message != null) {
                    // read message.isRead()
                    messageIsRead = message.isRead();
                }
            if((dirtyFlags & 0xa2L) != 0) {
                if(!messageIsRead) {
                        // 0x80000 marks an unread message. It later decides whether replyAllowed
                        // is computed.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read !message.isRead()
                messageUnread = !messageIsRead;
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // With a null message, messageIsDeleted stays false, so the text field is shown
                // and the removed-message views are hidden.
                if (message != null) {
                    // read message.isDeleted()
                    messageIsDeleted = message.isDeleted();
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(messageIsDeleted) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                    // read message.isDeleted() ? View.GONE : View.VISIBLE
                    messageFieldVisibility = (messageIsDeleted) ? View.GONE : View.VISIBLE;
                    // read message.isDeleted() ? View.VISIBLE : View.GONE
                    removedMessageVisibility = (messageIsDeleted) ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                if((dirtyFlags & 0xa0L) != 0) {
                    if(noReply) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read noReply ? View.GONE : View.VISIBLE
                replyVisibility = ((noReply) ? View.GONE : View.VISIBLE);
        }
        // attachment here is the local copy of mAttachment, not the included binding field of the
        // same name.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read attachment == null
                attachmentNull = (attachment) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(attachmentNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        // 0x1000 marks a non-null attachment. It decides whether the attachment's
                        // type is read in the next block.
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // This block runs only when the attachment was found to be non-null in this pass, and the
        // extra null check still guards getType.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (attachment != null) {
                    // read attachment.getType()
                    attachmentType = attachment.getType();
                    // read attachment.getType() == AlsmChatAttachment.TypeGroup.GRAPHICS
                    attachmentIsGraphics = attachmentType == AlsmChatAttachment.TypeGroup.GRAPHICS;
                }
                // read !(attachment.getType() == AlsmChatAttachment.TypeGroup.GRAPHICS)
                attachmentNotGraphics = !attachmentIsGraphics;
        }
        // replyAllowed is computed only for an unread message. For a read message it stays false,
        // and the indicator then ignores it anyway.
        if ((dirtyFlags & 0x80000L) != 0) {
            if((dirtyFlags & 0xa0L) != 0) {
                if(noReply) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !noReply
                replyAllowed = !noReply;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if((dirtyFlags & 0xc0L) != 0) {
                if(attachmentNull || attachmentNotGraphics) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read (attachment == null || !(attachment.getType() == AlsmChatAttachment.TypeGroup.GRAPHICS)) ? View.GONE : View.VISIBLE
                composerBtnVisibility = ((attachmentNull || attachmentNotGraphics) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                // read !message.isRead()?!noReply:false
                showIndicator = (messageUnread)?replyAllowed:false;
            if((dirtyFlags & 0xa2L) != 0) {
                if(showIndicator) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read !message.isRead()?!noReply:false ? View.VISIBLE : View.INVISIBLE
                indicatorVisibility = ((showIndicator) ? View.VISIBLE : View.INVISIBLE);
        }

        if ((dirtyFlags & 0x84L) != 0) {
                // this.attachment is the included binding. Values are pushed into it here, before
                // executeBindingsOn runs it at the end.
                this.attachment.setReplyListener(replyListener);
                    }
        if ((dirtyFlags & 0xc0L) != 0) {
                this.attachment.setAttachment(attachment);
                this.composerBtn.setVisibility(composerBtnVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                this.attachment.setIsShowTextOnImage(isShowTextOnImage);
                    }
        if ((dirtyFlags & 0xa2L) != 0) {
                this.indicator.setVisibility(indicatorVisibility);
                    }
        if ((dirtyFlags & 0x90L) != 0) {
                TextViewBindingAdapter.setText(this.messageField, messageText);
                    }
        if ((dirtyFlags & 0x82L) != 0) {
                this.messageField.setVisibility(messageFieldVisibility);
                this.messageRemovedIcon.setVisibility(removedMessageVisibility);
                this.removedMessageText.setVisibility(removedMessageVisibility);
                    }
        if ((dirtyFlags & 0x88L) != 0) {
                TextViewBindingAdapter.setText(this.messageTitle, title);
                    }
        // Only a full rebind sets the fixed texts and attaches the click listeners, so ordinary
        // variable changes skip this work.
        if ((dirtyFlags & 0x80L) != 0) {
                BindingAdapters.setText(this.removedMessageText, SR.stream_erasedmsg);
                BindingAdapters.setText(this.reply, SR.reply);
            this.reply.setOnClickListener(this.replyClickListener);
            this.userAvatar.setOnClickListener(this.userAvatarClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                this.reply.setVisibility(replyVisibility);
                    }
        // Runs the included binding's pending bindings after all values have been pushed into it,
        // so it renders this pass's state.
        executeBindingsOn(this.attachment);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        switch(sourceId) {
            // Source id 1 is the one given to the avatar's click wrapper.
            case 1: {
                // localize variables for thread safety
                // replyListener
                DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // message
                SynergyChatMessage message = mMessage;
                // replyListener != null
                boolean hasReplyListener = false;

                hasReplyListener = (replyListener) != (null);
                if (hasReplyListener) {
                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            // Source id 2 is the one given to the reply label's click wrapper.
            case 2: {
                // localize variables for thread safety
                // message
                SynergyChatMessage message = mMessage;
                // replyListener
                DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // replyListener != null
                boolean hasReplyListener = false;

                hasReplyListener = (replyListener) != (null);
                if (hasReplyListener) {
                    replyListener.onReplyClick(message);
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-6 mark the bound variables in setter order, bit 7 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
