/*
 * Renders one numbered indicator. The number text goes into number, whose color is
 * selectedTextColor when checked and defaultTextColor otherwise. A second view is tinted with
 * selectedTextColor and shown only while checked. Each of the four setters sets its own dirty bit
 * (0x1 selected color, 0x2 default color, 0x4 text, 0x8 checked), and invalidateAll sets 0x10.
 * executeBindings tests masks built from those bits and rewrites only the affected properties.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCarouselDefaultIndicatorBindingImpl extends ItemCarouselDefaultIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; all three slots are filled by mapBindings from the
        // layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ItemCarouselDefaultIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCarouselDefaultIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask (0x1b, 0x11, 0x18 and 0x14), so the next pass writes
                // the color, tint, visibility and text.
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
        if (273 == variableId) {
            // The int and boolean casts unbox the Object, so a null variable throws
            // NullPointerException.
            setSelectedTextColor((int) variable);
        }
        else if (65 == variableId) {
            setDefaultTextColor((int) variable);
        }
        else if (72 == variableId) {
            setNumberText((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setIsChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTextColor(int SelectedTextColor) {
        this.mSelectedTextColor = SelectedTextColor;
        synchronized(this) {
            // Bit 0x1 belongs to masks 0x1b (text color) and 0x11 (tint), so changing the selected
            // color refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    @Override
    public void setDefaultTextColor(int DefaultTextColor) {
        this.mDefaultTextColor = DefaultTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setNumberText(@Nullable java.lang.String NumberText) {
        this.mNumberText = NumberText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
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
        int selectedTextColor = mSelectedTextColor;
        int defaultTextColor = mDefaultTextColor;
        java.lang.String numberText = mNumberText;
        boolean isChecked = mIsChecked;
        int mboundView2VisibilityView = 0;
        int numberNumberIsCheckedSelectedTextColorDefaultTextColor = 0;

        // Example: setIsChecked(true) alone gives flags 0x8. That passes 0x1b, so the color
        // becomes selectedTextColor, and it passes 0x18, so the view becomes VISIBLE. It fails
        // 0x11 and 0x14, so the tint and text are left as they were.
        if ((dirtyFlags & 0x1bL) != 0) {



            // read isChecked ? selectedTextColor : defaultTextColor
            numberNumberIsCheckedSelectedTextColorDefaultTextColor = ((isChecked) ? (selectedTextColor) : (defaultTextColor));
        }
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isChecked ? View.VISIBLE : View.GONE
                boolean viewViewGone = false;
                // The visibility follows isChecked directly: VISIBLE when checked and GONE
                // otherwise.
                viewViewGone = isChecked;
                mboundView2VisibilityView = ((viewViewGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.number, numberNumberIsCheckedSelectedTextColorDefaultTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The tint always uses selectedTextColor, whatever the checked state, and it is
            // rewritten only for bits 0x1 or 0x10.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintSrcAtop(this.mboundView2, selectedTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setVisibility(mboundView2VisibilityView);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 means only a new number text or invalidateAll rewrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, numberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
