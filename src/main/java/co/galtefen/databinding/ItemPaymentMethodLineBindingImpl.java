/*
 * Implements the payment method line binding by tracking changed inputs in a bitmask and applying
 * only the affected view updates when a rebind runs. Each setter stores its value, sets its own
 * bit under a lock, notifies property listeners and requests a rebind. executeBindings later takes
 * and clears the mask and pushes text, visibility and the image request to the views. A null left
 * text hides both text views, and a null image request hides the card image. invalidateAll sets a
 * fourth bit that every update group tests, so a full refresh reapplies everything.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

public class ItemPaymentMethodLineBindingImpl extends ItemPaymentMethodLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guideline5 has an id but no bound expression, so this table maps it into slot 4 of the
        // bindings array. The root is in slot 0 and the three bound views are in slots 1 to 3.
        sViewsWithIds.put(R.id.guideline5, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPaymentMethodLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of that bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means none of the variables is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (DefaultFontTextView) bindings[1]
            , (ImageView) bindings[2]
            , (DefaultFontTextView) bindings[3]
            );
        // mapBindings finds bound views by their layout tags; the tags are cleared once the views
        // are mapped.
        this.leftText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentCardImage.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even if no setter is ever
        // called. An unset leftText and glide stay null, which hides the text views and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Bit 0x8 alone reaches every group
                // in executeBindings because each group mask (0x9, 0xa, 0xc) includes it.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id leaves
        // every field unchanged and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (259 == variableId) {
            setLeftText((String) variable);
        }
        else if (66 == variableId) {
            setGlide((DrawableRequestBuilder) variable);
        }
        else if (159 == variableId) {
            setRightText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftText(@Nullable String LeftText) {
        this.mLeftText = LeftText;
        synchronized(this) {
            // Bit 0x1 drives only the left-text group. For example, setLeftText alone gives a mask
            // of 0x1, which matches 0x9 but not 0xa or 0xc, so the image and the right text are
            // left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setGlide(@Nullable DrawableRequestBuilder Glide) {
        this.mGlide = Glide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the same lock the setters use. A setter that runs
        // after this point sets a fresh bit and requests another rebind, so its change is kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leftText = mLeftText;
        int leftTextViewVISIBLEGONE = 0;
        com.bumptech.glide.DrawableRequestBuilder glide = mGlide;
        java.lang.String rightText = mRightText;
        int glideVISIBLEGONE = 0;

        // Visibility starts at VISIBLE (0) and becomes GONE only for a null left text.
        if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= leftText == null ? 0x80L : 0x40L;

                if (leftText == null) {
                    leftTextViewVISIBLEGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= glide == null ? 0x20L : 0x10L;

                if (glide == null) {
                    glideVISIBLEGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.leftText, leftText);
            this.leftText.setVisibility(leftTextViewVISIBLEGONE);
            // The right text view takes its visibility from the left text, so a null leftText
            // hides it even when rightText is set. A rightText change alone (bit 0x4) touches
            // neither visibility.
            this.rightText.setVisibility(leftTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.paymentCardImage.setVisibility(glideVISIBLEGONE);
            // Runs even when glide is null, after the image has already been set GONE.
            BindingAdapters.withGlide(this.paymentCardImage, glide);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only this group reacts to bit 0x4, so setRightText updates this text and nothing
            // else.
            TextViewBindingAdapter.setText(this.rightText, rightText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftText
        flag 1 (0x2L): glide
        flag 2 (0x4L): rightText
        flag 3 (0x8L): null
        flag 4 (0x10L): glide != null
        flag 5 (0x20L): glide == null
        flag 6 (0x40L): leftText != null
        flag 7 (0x80L): leftText == null
    flag mapping end*/
}
