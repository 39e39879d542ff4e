/*
 * Binds one chat attachment row. The attachment's type group picks which view is shown: the
 * picture, the YouTube player, the audio player, or the generic file block with icon, title and
 * size. A null attachment hides the whole row. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Clicks on the row go through one callback object to
 * _internalCallbackOnClick, which hands the current attachment to the current reply listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener so that mCallback6 can route root clicks back into
 * _internalCallbackOnClick on this binding.
 */
public class ItemChatAttachmentBindingImpl extends ItemChatAttachmentBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag, not through a view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root RelativeLayout taken from bindings[0]; its visibility follows whether an attachment is
     * set.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the root only during a
     * full-refresh binding pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit meanings: 0x4 means the reply listener changed, 0x8 means the attachment changed and
     * 0x10 means a full refresh; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemChatAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree for 8 views at indices 0 to 7, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable objects are tracked and onFieldChange
        // never has to trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (co.galtefen.alsma.presentation.view.AudioPlayerView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.attachmentContainer.setTag(null);
        this.attachmentIcon.setTag(null);
        this.attachmentPic.setTag(null);
        this.audioPlayer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        this.youtubePlayer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback6 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 exists, because the first pass reads the callback when it sees the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing, so any earlier bits collapse into 0x10,
                // which passes both the 0x18 and 0x10 checks in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Dispatches a variable id to its typed setter and returns false for an unknown id; a
        // wrong type throws ClassCastException, and a null passed for a boolean or int id fails on
        // unboxing.
        boolean variableSet = true;
        if (136 == variableId) {
            setIsShowTextOnImage((boolean) variable);
        }
        else if (281 == variableId) {
            setOverrideWidth((int) variable);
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
    public void setOverrideWidth(int OverrideWidth) {
        this.mOverrideWidth = OverrideWidth;
    }
    @Override
    public void setReplyListener(@Nullable co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener ReplyListener) {
        // Bit 0x4 matches neither the 0x18 mask nor the 0x10 mask in executeBindings, so no view
        // changes; the listener is read fresh at click time instead.
        this.mReplyListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable co.galtefen.alsma.data.models.chat.AlsmChatAttachment Attachment) {
        // Bit 0x8 falls inside mask 0x18, so the next pass recomputes every visibility and both
        // texts from this attachment.
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // marks its bits for a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean attachmentIsNull = false;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment attachment = mAttachment;
        java.lang.String attachmentFileName = null;
        int attachmentContainerVISGONE = 0;
        boolean AttachmentTypeGROUPYOUTUBEAttachmentTypeGroup = false;
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup attachmentType = null;
        boolean AttachmentTypeGROUPGRAPHICSAttachmentTypeGroup = false;
        int attachmentPicVISGONE = 0;
        java.lang.String attachmentFileSize = null;
        int youtubePlayerVISVISIBLEGONE = 0;
        int audioPlayerVISGONE = 0;
        boolean AttachmentTypeGROUPAUDIOAttachmentTypeGroup = false;
        boolean attachmentTypeGraphicsOrYoutube = false;
        boolean attachmentTypeShownAsMedia = false;

        // 0x18 covers an attachment change (0x8) and a full refresh (0x10); for example, a pass
        // caused only by setReplyListener has 0x4 and skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

                if (attachment != null) {
                    // read attachment.fileName
                    attachmentFileName = attachment.getFileName();
                    // read attachment.type
                    attachmentType = attachment.getType();
                    // read attachment.fileSize
                    attachmentFileSize = attachment.getFileSize();
                }
            // A null attachment leaves attachmentType null, so all three type checks stay false.
            attachmentIsNull = (attachment) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(attachmentIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // compare attachment.type with the GRAPHICS, YOUTUBE and AUDIO type groups
            if (attachmentType != null) {
                AttachmentTypeGROUPGRAPHICSAttachmentTypeGroup = attachmentType.equals(co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup.GRAPHICS);
                AttachmentTypeGROUPYOUTUBEAttachmentTypeGroup = attachmentType.equals(co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup.YOUTUBE);
                AttachmentTypeGROUPAUDIOAttachmentTypeGroup = attachmentType.equals(co.galtefen.alsma.data.models.chat.AlsmChatAttachment.TypeGroup.AUDIO);
            }

            // if (attachment.type.equals(AlsmChatAttachment.TypeGroup.GRAPHICS))
            if ((dirtyFlags & 0x18L) != 0) {
                if(AttachmentTypeGROUPGRAPHICSAttachmentTypeGroup) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }

            if((dirtyFlags & 0x18L) != 0) {
                if(AttachmentTypeGROUPYOUTUBEAttachmentTypeGroup) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {
                if(AttachmentTypeGROUPAUDIOAttachmentTypeGroup) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // if (attachment.type.equals(AlsmChatAttachment.TypeGroup.GRAPHICS)) ? View.VISIBLE : View.GONE
            attachmentPicVISGONE = ((AttachmentTypeGROUPGRAPHICSAttachmentTypeGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // if (attachment.type.equals(AlsmChatAttachment.TypeGroup.YOUTUBE)) ? View.VISIBLE : View.GONE
            youtubePlayerVISVISIBLEGONE = ((AttachmentTypeGROUPYOUTUBEAttachmentTypeGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // if (attachment.type.equals(AlsmChatAttachment.TypeGroup.AUDIO)) ? View.VISIBLE : View.GONE
            audioPlayerVISGONE = ((AttachmentTypeGROUPAUDIOAttachmentTypeGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Example: GRAPHICS gives true here, so the picture is VISIBLE, the YouTube and audio
            // players are GONE, and the container, title and size are GONE.
            attachmentTypeGraphicsOrYoutube = AttachmentTypeGROUPGRAPHICSAttachmentTypeGroup || AttachmentTypeGROUPYOUTUBEAttachmentTypeGroup;
                if(attachmentTypeGraphicsOrYoutube) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }

            // True for any of the three media groups; for any other type group, only the
            // container, title and size stay VISIBLE.
            attachmentTypeShownAsMedia = attachmentTypeGraphicsOrYoutube || AttachmentTypeGROUPAUDIOAttachmentTypeGroup;
                if(attachmentTypeShownAsMedia) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }

            // container, title and size are hidden for graphics, YouTube and audio attachments
            attachmentContainerVISGONE = ((attachmentTypeShownAsMedia) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes the values computed above in one batch; with a null attachment the child values
        // are still applied, but the root is hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            this.attachmentContainer.setVisibility(attachmentContainerVISGONE);
            // The icon is delegated to the project's BindingAdapters.setAttachment with the
            // attachment as is, which may be null.
            co.galtefen.alsma.presentation.other.BindingAdapters.setAttachment(this.attachmentIcon, attachment);
            this.attachmentPic.setVisibility(attachmentPicVISGONE);
            this.audioPlayer.setVisibility(audioPlayerVISGONE);
            // Example: with a null attachment the container computes as VISIBLE, yet the whole row
            // is GONE here.
            this.mboundView0.setVisibility(attachmentIsNull ? android.view.View.GONE : android.view.View.VISIBLE);
            this.size.setVisibility(attachmentContainerVISGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, attachmentFileSize);
            this.title.setVisibility(attachmentContainerVISGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, attachmentFileName);
            this.youtubePlayer.setVisibility(youtubePlayerVISVISIBLEGONE);
        }
        // Only a full refresh attaches the click listener; attachment changes alone leave the
        // existing listener in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the latest listener and attachment are used even
        // before a pending rebind runs.
        co.galtefen.alsma.data.models.chat.AlsmChatAttachment reply = mAttachment;
        co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder.IMessageActionListener replyListener = mReplyListener;
        // replyListener != null
        boolean replyListenerJavaLangObjectNull = false;

        replyListenerJavaLangObjectNull = (replyListener) != (null);
        // A click with no listener set is ignored; a null attachment is still forwarded when a
        // listener is present.
        if (replyListenerJavaLangObjectNull) {
            replyListener.onAttachmentClick(reply);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }
}
