/*
 * Concrete binding for the form button row. Setters store a value, set one bit in mDirtyFlags and
 * request a rebind. executeBindings then applies only the changed values: label text, click
 * listener on the inner layout, placeholder and image data on one ImageView, and visibility of
 * that ImageView and of a separate line view. Nothing is observed, so the setters and
 * invalidateAll are the only ways to trigger a rebind.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.other.BindingAdapters;

public class LayoutActivityButtonFormViewBindingImpl extends LayoutActivityButtonFormViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: there are no included layouts and no views located by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public LayoutActivityButtonFormViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 view slots; index 0 is the layout root, which the constructor stores
        // as allRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutActivityButtonFormViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.StyleableFrameLayout) bindings[0]
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        // Clears the tags used to locate views, then setRootTag tags the root with this binding
        // for later bind calls.
        this.allRoot.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-dirty bit and is part of every mask in executeBindings, so it
                // forces a full refresh.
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
        // Ids 73 and 149 are cast to primitive boolean, so passing null for either throws
        // NullPointerException on unboxing. Unknown ids return false.
        if (88 == variableId) {
            setImage((co.galtefen.alsma.presentation.media.ImageData) variable);
        }
        else if (73 == variableId) {
            setIsLineVisible((boolean) variable);
        }
        else if (26 == variableId) {
            setImagePlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else if (149 == variableId) {
            setIsImageVisible((boolean) variable);
        }
        else if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (168 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable co.galtefen.alsma.presentation.media.ImageData Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setIsLineVisible(boolean IsLineVisible) {
        this.mIsLineVisible = IsLineVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setImagePlaceholder(@Nullable android.graphics.drawable.Drawable ImagePlaceholder) {
        this.mImagePlaceholder = ImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setIsImageVisible(boolean IsImageVisible) {
        this.mIsImageVisible = IsImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no variable is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once after the flags are taken, so this pass uses one
        // consistent value for each.
        co.galtefen.alsma.presentation.media.ImageData image = mImage;
        int AtXXIsLineVisibleVISIBLEGONE = 0;
        android.graphics.drawable.Drawable imagePlaceholder = mImagePlaceholder;
        boolean isImageVisible = mIsImageVisible;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean isLineVisible = mIsLineVisible;
        int AtXXIsImageVisibleVISIBLEGONE1 = 0;
        java.lang.String text = mText;
        boolean isLineVisible1 = false;

        // Example: isLineVisible false makes isLineVisible1 true and mboundView4 GONE; true makes
        // it VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {

                // read !(isLineVisible)
                isLineVisible1 = !(isLineVisible);
            if((dirtyFlags & 0x42L) != 0) {
                if(isLineVisible) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read !(isLineVisible) ? (8) : (0)
                AtXXIsLineVisibleVISIBLEGONE = ((isLineVisible1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            if((dirtyFlags & 0x48L) != 0) {
                if(isImageVisible) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read isImageVisible ? (0) : (8)
                AtXXIsImageVisibleVISIBLEGONE1 = ((isImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x44L) != 0) {

            // Within one pass the placeholder is applied to mboundView2 before setImageData, so
            // when both are dirty, as on the first bind, the image data call comes last.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, imagePlaceholder);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView2.setVisibility(AtXXIsImageVisibleVISIBLEGONE1);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Runs only on an image change (0x1) or full refresh; changing just the placeholder
            // does not repeat this call.
            BindingAdapters.setImageData(this.mboundView2, image);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView4.setVisibility(AtXXIsLineVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The listener goes on the inner root layout, not on allRoot.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Updates only on a text change (0x20) or full refresh.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
