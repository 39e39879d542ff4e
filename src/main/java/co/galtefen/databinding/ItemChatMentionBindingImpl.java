/*
 * Binds a chat mention row: a Glide request goes to the image view and a string goes to the text
 * view in slot 2. Each setter stores its value, sets its own bit in mDirtyFlags, announces the
 * change and asks for a rebind. executeBindings later takes and clears the bits, then updates only
 * the views whose bit, or the full-refresh bit, is set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatMentionBindingImpl extends ItemChatMentionBinding  {

    /**
     * Both lookups are null because the layout includes no other layout and looks up no view by
     * id, so mapBindings finds the three views by their tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public ItemChatMentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root LinearLayout in slot 0, the image in
        // slot 1 and the text view in slot 2, and the private constructor casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatMentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that served only to locate this view during mapping, so the view's tag is
        // free for other code.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root so that a later bind or getBinding on that
        // view returns it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4 alone already makes executeBindings
                // refresh both views: masks 0x5 and 0x6 each contain it.
                mDirtyFlags = 0x4L;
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
        // 34 and 168 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type fails on the cast, and an unknown id returns false without touching any
        // state.
        if (34 == variableId) {
            setImageRequest((com.bumptech.glide.DrawableRequestBuilder) variable);
        }
        else if (168 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageRequest(@Nullable com.bumptech.glide.DrawableRequestBuilder ImageRequest) {
        this.mImageRequest = ImageRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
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
            // Copies and clears under the lock, so a setter that runs during this pass sets its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bumptech.glide.DrawableRequestBuilder imageRequest = mImageRequest;
        java.lang.String text = mText;
        // For example, after only setText the flags are 0x2: 0x2 & 0x5 is zero, so the image is
        // left alone, while 0x2 & 0x6 is non-zero, so the text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setGlideRequest(this.image, imageRequest);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageRequest
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
