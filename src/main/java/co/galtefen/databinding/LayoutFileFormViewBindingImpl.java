/*
 * Binds the file form values to a root frame, an image label, an action container and an action
 * button. Most setters store their value, OR a bit into mDirtyFlags, notify their property id and
 * request a rebind. executeBindings takes and clears the flags under the lock and updates only the
 * views whose bits are set. Bits 0x2 to 0x40 stand for hasAction, the select listener, the
 * placeholder, the action listener, the hint and the top image, in that order. 0x80 is the full
 * refresh that invalidateAll sets, and every check includes it. The action flag switches the form
 * between showing the label and showing the action container.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

public class LayoutFileFormViewBindingImpl extends LayoutFileFormViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map; the four views fill slots 0 to 3 without id entries.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableFrameLayout rootView;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView imageLabel;
    @NonNull
    private final android.widget.FrameLayout actionContainer;

    public LayoutFileFormViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFileFormViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so updates arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootView = (co.galtefen.alsma.presentation.view.StyleableFrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.imageLabel = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.imageLabel.setTag(null);
        this.actionContainer = (android.widget.FrameLayout) bindings[2];
        this.actionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask checked in executeBindings, so all views are
                // refreshed.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (201 == variableId) {
            setViewClickListener((android.view.View.OnClickListener) variable);
        }
        else if (195 == variableId) {
            // Unboxing means a null variable for id 195 throws a NullPointerException.
            setHasAction((Boolean) variable);
        }
        else if (154 == variableId) {
            setSelectClickListener((android.view.View.OnClickListener) variable);
        }
        else if (246 == variableId) {
            setLoadImagePlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setHint((android.text.Spanned) variable);
        }
        else if (260 == variableId) {
            setLoadTopImage((co.galtefen.alsma.presentation.media.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClickListener(@Nullable android.view.View.OnClickListener ViewClickListener) {
        this.mViewClickListener = ViewClickListener;
    }
    public void setHasAction(boolean HasAction) {
        this.mHasAction = HasAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    public void setSelectClickListener(@Nullable android.view.View.OnClickListener SelectClickListener) {
        this.mSelectClickListener = SelectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setLoadImagePlaceholder(@Nullable android.graphics.drawable.Drawable LoadImagePlaceholder) {
        this.mLoadImagePlaceholder = LoadImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    public void setActionClickListener(@Nullable android.view.View.OnClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setHint(@Nullable android.text.Spanned Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setLoadTopImage(@Nullable co.galtefen.alsma.presentation.media.ImageData LoadTopImage) {
        this.mLoadTopImage = LoadTopImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(260);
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
            // A setter that runs after this reset sets its bit again, so its change is applied on
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean hasAction = mHasAction;
        android.view.View.OnClickListener selectClickListener = mSelectClickListener;
        android.graphics.drawable.Drawable loadImagePlaceholder = mLoadImagePlaceholder;
        android.view.View.OnClickListener actionClickListener = mActionClickListener;
        android.text.Spanned hint = mHint;
        co.galtefen.alsma.presentation.media.ImageData loadTopImage = mLoadTopImage;
        int hasActionViewVISIBLEViewGONE = 0;
        int imageLabelVisibilityHasActionViewGONEViewVISIBLE = 0;

        // 0x82 is the hasAction bit or a full refresh. With hasAction true, the action container
        // is VISIBLE and the label GONE; with false the two are swapped.
        if ((dirtyFlags & 0x82L) != 0) {

            if (hasAction) {
                    // The branch bits are set only in the local copy and are not tested by any
                    // later check.
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            // read hasAction ? View.VISIBLE : View.GONE
            hasActionViewVISIBLEViewGONE = ((hasAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hasAction ? View.GONE : View.VISIBLE
            imageLabelVisibilityHasActionViewGONEViewVISIBLE = ((hasAction) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x84 is the select listener bit 0x4 or a full refresh.
        if ((dirtyFlags & 0x84L) != 0) {
            this.imageLabel.setOnClickListener(selectClickListener);
        }
        // 0xa0 is the hint bit 0x20 or a full refresh; a null hint clears the label text.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageLabel, hint);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.imageLabel.setVisibility(imageLabelVisibilityHasActionViewGONEViewVISIBLE);
            this.actionContainer.setVisibility(hasActionViewVISIBLEViewGONE);
        }
        // 0xc8 covers the image (0x40), the placeholder (0x8) and a full refresh. A change to
        // either value reloads using both, at a size read from a dimension resource on each pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.loadableDrawableTop(this.imageLabel, loadTopImage, this.imageLabel.getResources().getDimension(co.galtefen.R.dimen.form_item_file_image_load_image_size), loadImagePlaceholder);
        }
        // 0x90 is the action listener bit 0x10 or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionContainer.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The button text is fixed, so it is set only on a full refresh.
            BindingAdapters.setText(this.actionButton, SR.download_file_btn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
