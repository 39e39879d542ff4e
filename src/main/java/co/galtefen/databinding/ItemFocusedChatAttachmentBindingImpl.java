/*
 * Shows a chat attachment as a row that is hidden when there is no attachment. Its image is
 * visible only when the attachment's type is TypeGroup.GRAPHICS, and clicking the row passes the
 * current attachment to the reply listener. setReplyListener and setAttachment set dirty bits 0x2
 * and 0x4 and request a rebind, and invalidateAll sets 0x8. executeBindings clears the flags under
 * the lock before computing both visibilities. setIsShowTextOnImage stores its flag without
 * setting any bit, and no view reads it here. Nothing is observed, so a change inside an
 * attachment appears only after setAttachment is called again.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.generated.callback.OnClickListener;

public class ItemFocusedChatAttachmentBindingImpl extends ItemFocusedChatAttachmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback75;

    public ItemFocusedChatAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views: the root layout at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFocusedChatAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.attachmentPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 marks the row's click in _internalCallbackOnClick; one listener instance
        // serves every bind.
        mCallback75 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x8L;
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
        if (136 == variableId) {
            // The value is unboxed for the primitive setter, so passing null for id 136 throws
            // NullPointerException.
            setIsShowTextOnImage((Boolean) variable);
        }
        else if (198 == variableId) {
            setReplyListener((co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener) variable);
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
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        this.mReplyListener = ReplyListener;
        // Bit 0x2 falls outside both masks in executeBindings, so this rebind updates no view; the
        // listener is read at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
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
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup attachmentType = null;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment = mAttachment;
        int attachmentTypeEqualsTypeGroupGRAPHICSViewVISIBLEViewGONE = 0;
        int attachmentNullViewGONEViewVISIBLE = 0;
        boolean attachmentNull = false;
        boolean attachmentTypeEqualsTypeGroupGRAPHICS = false;

        // Mask 0xc covers an attachment change (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (attachment != null) {
                    // read attachment.type
                    attachmentType = attachment.getType();
                }


                // read attachment == null
                attachmentNull = (attachment) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(attachmentNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // When the attachment or its type is null, the flag stays false and the image ends
                // up GONE.
                if (attachmentType != null) {
                    // read attachment.type == TypeGroup.GRAPHICS
                    attachmentTypeEqualsTypeGroupGRAPHICS = attachmentType.equals(co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup.GRAPHICS);
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(attachmentTypeEqualsTypeGroupGRAPHICS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read attachment == null ? View.GONE : View.VISIBLE
                attachmentNullViewGONEViewVISIBLE = (attachmentNull) ? (View.GONE) : (View.VISIBLE);
                // read attachment.type == TypeGroup.GRAPHICS ? View.VISIBLE : View.GONE
                attachmentTypeEqualsTypeGroupGRAPHICSViewVISIBLEViewGONE = (attachmentTypeEqualsTypeGroupGRAPHICS) ? (View.VISIBLE) : (View.GONE);
        }
        // Worked cases: a GRAPHICS attachment makes the row and the image both VISIBLE. Any other
        // type keeps the row VISIBLE and sets the image GONE. A null attachment sets both GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.attachmentPic.setVisibility(attachmentTypeEqualsTypeGroupGRAPHICSViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(attachmentNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation, because the callback object
            // never changes.
            this.mboundView0.setOnClickListener(mCallback75);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment = mAttachment;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        // replyListener != null
        boolean replyListenerJavaLangObjectNull = false;



        // With a null listener the click does nothing; the attachment passed on is whichever was
        // last set.
        replyListenerJavaLangObjectNull = (replyListener) != (null);
        if (replyListenerJavaLangObjectNull) {



            replyListener.onAttachmentClick(attachment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
