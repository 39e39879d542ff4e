/*
 * Pushes four values onto the toolbar title: text, a start drawable loaded from an image with a
 * placeholder, and a text color. Each setter stores its field, ORs in its own dirty bit (0x1
 * color, 0x2 placeholder, 0x4 left image, 0x8 text), notifies observers and requests a rebind.
 * invalidateAll sets 0x10 to mean everything. executeBindings snapshots and clears the flags under
 * the lock, then runs each view update whose mask hits one of its inputs or 0x10; the constructor
 * ends with invalidateAll, so the first pass applies every value.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;

public class LayoutFormToolabrViewBindingImpl extends LayoutFormToolabrViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutFormToolabrViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFormToolabrViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each recognized id is cast to its setter's type, so a value of another type throws
        // ClassCastException; an unknown id returns false.
        if (267 == variableId) {
            setCustomTextColor((CR) variable);
        }
        else if (128 == variableId) {
            setPlaceholder((Drawable) variable);
        }
        else if (157 == variableId) {
            setLeftImage((ImageData) variable);
        }
        else if (168 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomTextColor(@Nullable CR CustomTextColor) {
        this.mCustomTextColor = CustomTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change before the rebind is requested; both happen on every set
        // call, even when the value is unchanged.
        notifyPropertyChanged(267);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable Drawable placeholder) {
        this.mPlaceholder = placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setLeftImage(@Nullable ImageData LeftImage) {
        this.mLeftImage = LeftImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so every update in this pass uses the same values.
        CR customTextColor = mCustomTextColor;
        Drawable placeholder = mPlaceholder;
        ImageData leftImage = mLeftImage;
        java.lang.String text = mText;
        CR textColor = null;
        boolean customTextColorNull = false;

        // 0x11 means the custom color changed or a full invalidation happened; only then is the
        // null test needed.
        if ((dirtyFlags & 0x11L) != 0) {
                customTextColorNull = (customTextColor) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(customTextColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
                    // without a custom color the navigation bar text color is used
                    textColor = ((customTextColorNull) ? (CR.mobile_navigation_bar_text_color) : (customTextColor));
        }
        // 0x18 means text or a full invalidation. Example: a lone setText after the first pass
        // leaves flags 0x8, which passes this test and fails the 0x16 and 0x11 tests, so only the
        // text is rewritten.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, text);
        }
        // 0x16 covers placeholder, left image and full invalidation, because the adapter takes
        // both the image and its placeholder whenever either changes; the icon size is read from
        // the form_item_title_image_size dimension each time.
        if ((dirtyFlags & 0x16L) != 0) {
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.loadableDrawableStart(this.title, leftImage, this.title.getResources().getDimension(R.dimen.form_item_title_image_size), placeholder);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // CR.black goes along as a second default; textColor already holds either the custom
            // color or the navigation bar fallback.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.title, textColor, CR.black);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
