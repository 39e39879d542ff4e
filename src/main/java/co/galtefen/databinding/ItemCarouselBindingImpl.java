/*
 * Fills the carousel item from two inputs. A boolean hides the indicator container, and an
 * observable CarouselContainerStyle supplies noBarStyle, lineColor and containerBgColor. Those
 * drive the line view's visibility and tint and the indicator container's background tint. The
 * style is registered in observable slot 0, so its property changes arrive through onFieldChange,
 * and onChangeStyle sets one dirty bit per property, just as the setters set bits. executeBindings
 * takes the bits and recomputes and writes only the values that depend on them.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemCarouselBindingImpl extends ItemCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // constraint_layout and view_pager go to slots 3 and 4, which the constructor casts to
        // ConstraintLayout and ViewPager.
        sViewsWithIds.put(R.id.constraint_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final android.view.View mboundView2;

    public ItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested because the highest index read from bindings is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setStyle fills with the
        // current style.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Slot 2 is a plain View kept privately; executeBindings sets its visibility and
        // background tint.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        this.selectIndicatorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests (0x3d, 0x29, 0x31, 0x25 and
                // 0x22), so the next pass computes and writes all four values.
                mDirtyFlags = 0x20L;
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
        if (125 == variableId) {
            // Unboxing the Object means a null variable throws NullPointerException.
            setIsNoIndicator((boolean) variable);
        }
        else if (182 == variableId) {
            setStyle((co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoIndicator(boolean IsNoIndicator) {
        this.mIsNoIndicator = IsNoIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle Style) {
        // updateRegistration moves slot 0 to the new style, so later property changes of this
        // object, and no longer of the previous one, reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 is in masks 0x29, 0x31 and 0x25, so replacing the style refreshes the line
            // visibility, the line tint and the container tint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle Style, int fieldId) {
        // Field id 0 is handled like a whole new style (bit 0x1). Each other id sets a bit that
        // exactly one mask tests: 62 sets 0x4 (mask 0x25, container color), 285 sets 0x8 (mask
        // 0x29, noBarStyle), and 96 sets 0x10 (mask 0x31, line color). Returning true asks for a
        // rebind, while an unrecognised id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so bits set by a listener during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNoIndicator = mIsNoIndicator;
        co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle style = mStyle;
        int containerLineViewVisibility = 0;
        int lineColor = 0;
        int containerBgColor = 0;
        int selectIndicatorContainerVisibility = 0;
        boolean styleNoBarStyle = false;

        // Mask 0x3d joins every style bit with 0x20, so the style is read only when something
        // style-related changed. Example: a change to id 96 gives flags 0x10, which passes 0x3d
        // and 0x31 but not 0x29, 0x25 or 0x22, so only lineColor is read and only the line tint is
        // written.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    // A null style leaves noBarStyle false, which keeps the line view VISIBLE, and
                    // it leaves both colors 0 for setTintBg.
                    if (style != null) {
                        // read style.noBarStyle
                        styleNoBarStyle = style.isNoBarStyle();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(styleNoBarStyle) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read styleNoBarStyle ? View.GONE : View.VISIBLE
                containerLineViewVisibility = ((styleNoBarStyle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (style != null) {
                        // read style.lineColor
                        lineColor = style.getLineColor();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (style != null) {
                        // read style.containerBgColor
                        containerBgColor = style.getContainerBgColor();
                    }
            }
        }
        // isNoIndicator's bit 0x2 is not part of 0x3d, so this value is computed outside the style
        // block.
        if ((dirtyFlags & 0x22L) != 0) {



                // read isNoIndicator ? View.GONE : View.VISIBLE
                selectIndicatorContainerVisibility = ((isNoIndicator) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each write uses the same mask as the computation that feeds it, so a view is updated
        // only when its own input bits are set.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setVisibility(containerLineViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView2, lineColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.selectIndicatorContainer.setVisibility(selectIndicatorContainerVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.selectIndicatorContainer, containerBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
