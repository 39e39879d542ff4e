/*
 * Binds four variables (an image, a click listener, a text and a placeholder drawable) onto a
 * frame layout and the text view inside it. Each setter stores its value, ORs a dirty bit,
 * notifies observers and asks for a rebind. executeBindings later reads and clears those bits
 * under the lock, then touches only the views whose inputs changed. invalidateAll sets bit 0x10,
 * which every mask in executeBindings includes, so the first pass after construction applies every
 * value.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class FormViewChatActivityBindingImpl extends FormViewChatActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableFrameLayout frame;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.ContentTextView textView;

    public FormViewChatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views into a two-slot array, with the frame in slot 0 and
        // the text view in slot 1; this layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FormViewChatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frame = (co.galtefen.alsma.presentation.view.StyleableFrameLayout) bindings[0];
        // mapBindings found this view by its tag, and the tag is cleared now that the view is held
        // in a field.
        this.frame.setTag(null);
        this.textView = (co.galtefen.alsma.presentation.view.text.ContentTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Called last, once both view fields are assigned, so the first executeBindings has every
        // view to write to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is plain assignment, so it replaces any pending bits; 0x10 alone is enough
            // because it falls inside all three update masks (0x12, 0x14 and 0x19).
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
        boolean variableSet = true;
            // Unknown ids return false so the caller can tell the variable is not used by this
            // layout; a value of the wrong type for a known id fails at the cast with a
            // ClassCastException.
            if (88 == variableId) {
                setImage((co.galtefen.alsma.presentation.media.ImageData) variable);
            }
            else if (129 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (168 == variableId) {
                setText((java.lang.CharSequence) variable);
            }
            else if (26 == variableId) {
                setImagePlaceholder((android.graphics.drawable.Drawable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImage(@Nullable co.galtefen.alsma.presentation.media.ImageData Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x19 mask, so a new image reloads the start drawable without
            // rewriting the text or the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setImagePlaceholder(@Nullable android.graphics.drawable.Drawable ImagePlaceholder) {
        this.mImagePlaceholder = ImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.media.ImageData image = mImage;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.CharSequence text = mText;
        android.graphics.drawable.Drawable imagePlaceholder = mImagePlaceholder;

        // The start drawable depends on both the image and the placeholder: 0x19 is image 0x1,
        // placeholder 0x8 and full 0x10. For example, setText alone leaves 0x4, and 0x4 & 0x19 is
        // 0, so the drawable is not reloaded, while 0x4 & 0x14 is 0x4, so the text is written.
        long dirtyFlagsOrNull = 0x19L & dirtyFlags;
        long dirtyFlagsOrNull1 = dirtyFlags & 0x14L;

        // 0x12 is clickListener 0x2 plus the full-rebind bit 0x10; a null listener is passed
        // through as well.
        if ((dirtyFlags & 0x12L) != 0) {

            this.frame.setOnClickListener(clickListener);
        }
        if (dirtyFlagsOrNull1 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if (dirtyFlagsOrNull != 0) {

            // The drawable size comes from the form_item_title_image_size dimension, which is
            // looked up on every pass that reaches this line.
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.loadableDrawableStart(this.textView, image, this.textView.getResources().getDimension(R.dimen.form_item_title_image_size), imagePlaceholder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): imagePlaceholder
        flag 4 (0x10L): null
    flag mapping end*/
}
