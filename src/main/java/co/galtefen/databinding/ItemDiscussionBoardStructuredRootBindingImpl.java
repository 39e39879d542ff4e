/*
 * Binds one discussion-board message row. Eight bindable values are tracked, one bit each in
 * mDirtyFlags, and executeBindings pushes only the affected results into the views. The visibility
 * of the unread indicator, message text, removed-message notice and reply button comes from the
 * message's read and deleted state, the text and noReply. Four values go on to the included
 * attachment binding, which is flushed at the end of every pass. Avatar and reply clicks both
 * reach the current reply listener, with the current message, through a single callback method.
 */
package co.galtefen.databinding;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

/**
 * Implementing the click-callback listener interface sends both view click listeners into
 * _internalCallbackOnClick, where they are told apart by source id.
 */
@SuppressWarnings("unchecked")
public class ItemDiscussionBoardStructuredRootBindingImpl extends ItemDiscussionBoardStructuredRootBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The layout at slot 1 (the RelativeLayout later passed as
        // rootView) includes item_chat_attachment, and that include's binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_chat_attachment"},
            new int[] {9},
            new int[] {R.layout.item_chat_attachment});
        // These views are located by id: bg_layer goes to slot 10 and attachment_progress to slot
        // 11, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_layer, 10);
        sViewsWithIds.put(R.id.attachment_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemDiscussionBoardStructuredRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views in slot order, which
        // the private constructor then casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscussionBoardStructuredRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; since none are registered, onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (co.galtefen.databinding.ItemChatAttachmentBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Tags on the bound views are cleared once they are held in fields, and setRootTag
        // associates this binding with root.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageField.setTag(null);
        this.messageRemovedIcon.setTag(null);
        this.messageTitle.setTag(null);
        this.removedMessageText.setTag(null);
        this.reply.setTag(null);
        this.rootView.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on. Id 1 (mCallback17)
        // goes on the avatar and id 2 (mCallback18) on the reply button, both in the full-rebind
        // branch.
        mCallback18 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // Forces a first full bind; without it the views keep their layout defaults until some
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit, and every branch in executeBindings tests a mask
                // containing it, so all views are refreshed. It replaces the initial -1 rather
                // than being OR-ed into it.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included binding counts as well, since executeBindings flushes it.
        if (attachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each variable id maps to its typed setter. An unknown id leaves the state untouched and
        // returns false, so the caller can tell the variable does not belong to this layout.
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

    public void setIsShowTextOnImage(boolean IsShowTextOnImage) {
        this.mIsShowTextOnImage = IsShowTextOnImage;
        // Each setter stores its value and sets its own bit under the same lock executeBindings
        // uses. It then notifies property observers and schedules a rebind. The bits are: 0x1
        // isShowTextOnImage, 0x2 overrideWidth, 0x4 message, 0x8 replyListener, 0x10 title, 0x20
        // messageText, 0x40 noReply, 0x80 attachment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public void setOverrideWidth(int OverrideWidth) {
        this.mOverrideWidth = OverrideWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    public void setMessage(@Nullable co.galtefen.alsma.data.models.chat.SynergyChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setTitle(@Nullable android.text.Spannable Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setNoReply(boolean NoReply) {
        this.mNoReply = NoReply;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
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
        // Passes the owner on so the included binding observes with the same lifecycle.
        this.attachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together. A setter called during this pass therefore sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowTextOnImage = mIsShowTextOnImage;
        int overrideWidth = mOverrideWidth;
        SynergyChatMessage message = mMessage;
        DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        Spannable title = mTitle;
        Spanned messageText = mMessageText;
        boolean noReply = mNoReply;
        AlsmChatAttachment attachment = mAttachment;
        boolean messageIsUnread = false;
        boolean messageDeleted = false;
        int indicatorVisibility = 0;
        int messageFieldVisibility = 0;
        int removedMessageVisibility = 0;
        int replyVisibility = 0;

        // Mask 0x144 is message (0x4), noReply (0x40) and full (0x100). Example: a message whose
        // isRead() is false, with noReply false, gives VISIBLE. Calling setNoReply(true) dirties
        // only 0x40, which still enters this branch and yields INVISIBLE. A null message counts as
        // unread.
        if ((dirtyFlags & 0x144L) != 0) {
            // the indicator is shown only for unread messages that can be replied to
            messageIsUnread = !(message != null ? message.isRead() : false);
            indicatorVisibility = (messageIsUnread && !noReply) ? View.VISIBLE : View.INVISIBLE;
        }
        // Mask 0x124 covers message and messageText. A deleted message hides the text field even
        // when text is present, and TextUtils.isEmpty treats null text as empty, so null or ""
        // also gives GONE.
        if ((dirtyFlags & 0x124L) != 0) {
            messageDeleted = message != null ? message.isDeleted() : false;
            // deleted or empty messages hide the text field
            messageFieldVisibility = (messageDeleted || TextUtils.isEmpty(messageText)) ? View.GONE : View.VISIBLE;
            removedMessageVisibility = messageDeleted ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            replyVisibility = noReply ? View.GONE : View.VISIBLE;
        }
        // The next four blocks forward values to the included binding, each only when its own bit
        // or the full bit is set.
        if ((dirtyFlags & 0x102L) != 0) {
                this.attachment.setOverrideWidth(overrideWidth);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.attachment.setReplyListener(replyListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                this.attachment.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                this.attachment.setIsShowTextOnImage(isShowTextOnImage);
        }
        if ((dirtyFlags & 0x144L) != 0) {
                this.indicator.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                TextViewBindingAdapter.setText(this.messageField, messageText);
        }
        if ((dirtyFlags & 0x124L) != 0) {
                this.messageField.setVisibility(messageFieldVisibility);
        }
        // The icon and the removed text share the visibility computed under mask 0x124. Mask 0x104
        // is a subset of that mask, so the value is always fresh here.
        if ((dirtyFlags & 0x104L) != 0) {
                this.messageRemovedIcon.setVisibility(removedMessageVisibility);
                this.removedMessageText.setVisibility(removedMessageVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                TextViewBindingAdapter.setText(this.messageTitle, title);
        }
        // Static labels and click listeners depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
                BindingAdapters.setText(this.removedMessageText, SR.stream_erasedmsg);
                BindingAdapters.setText(this.reply, SR.reply);
                this.reply.setOnClickListener(mCallback18);
                this.userAvatar.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.reply.setVisibility(replyVisibility);
        }
        // Runs the included binding's pending work right away, so the attachment updates in the
        // same pass as the row.
        executeBindingsOn(this.attachment);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the listener receives whatever message is current
        // then, possibly null. With no listener the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // replyListener != null
                boolean replyListenerJavaLangObjectNull = false;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;



                replyListenerJavaLangObjectNull = (replyListener) != (null);
                if (replyListenerJavaLangObjectNull) {
                    replyListener.onUserAvatarClick(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // replyListener != null
                boolean replyListenerJavaLangObjectNull = false;
                // replyListener
                co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
                // message
                co.galtefen.alsma.data.models.chat.SynergyChatMessage message = mMessage;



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
