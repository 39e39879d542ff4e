/*
 * Binds one step of a vertical roadmap row: a title, optional info text, an indicator drawable,
 * two dotted line views, a down arrow and a next arrow, each shown or hidden from isFirst, isLast
 * and isClickable. Setters store a value, set one bit of mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose mask
 * matches. Bit 0x40, set by invalidateAll, is in every mask, so the first pass after construction
 * applies all six values. The eight tagged views are found once by mapBindings and kept in fields.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSheetContentRoadmapBindingImpl extends ItemSheetContentRoadmapBinding {

    /**
     * Null because the layout has no included layouts and no id-only views, so all eight bound
     * views are found through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.VerticalDottedLineView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.VerticalDottedLineView mboundView4;

    public ItemSheetContentRoadmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots. Slot 0 is the root, slots 1 and 4 are the dotted line views held only by
        // this class, and the rest go to the parent class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSheetContentRoadmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // Each tag is cleared once mapBindings has used it to find the view and the view is stored
        // in a field.
        this.arrowEndDown.setTag(null);
        this.indicator.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.VerticalDottedLineView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (co.galtefen.alsma.presentation.view.VerticalDottedLineView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.nextArrow.setTag(null);
        // Links the root to this binding, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit that appears in every mask
                // of executeBindings, which forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the binding variable id. Ids 161, 187 and 298 are cast to Boolean and id
        // 141 to Integer, then unboxed for the primitive setters, so they need non-null values.
        // Any other id returns false.
        if (254 == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (161 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (141 == variableId) {
            setIndicatorDrawableResource((java.lang.Integer) variable);
        }
        else if (298 == variableId) {
            setIsClickable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        // Bits per setter: titleName 0x1, info 0x2, isFirst 0x4, isLast 0x8,
        // indicatorDrawableResource 0x10, isClickable 0x20. Each setter sets its bit before
        // requestRebind, so the next pass sees the change.
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setIndicatorDrawableResource(int IndicatorDrawableResource) {
        // The id is stored as given, and nothing here checks that it names a drawable.
        this.mIndicatorDrawableResource = IndicatorDrawableResource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setIsClickable(boolean IsClickable) {
        this.mIsClickable = IsClickable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // a bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleName
        java.lang.String TitleName = mTitleName;
        // info
        java.lang.String Info = mInfo;
        // isFirst
        boolean IsFirst = mIsFirst;
        // isLast
        boolean IsLast = mIsLast;
        // indicatorDrawableResource
        int IndicatorDrawableResource = mIndicatorDrawableResource;
        // isClickable
        boolean IsClickable = mIsClickable;
        // isFirst ? View.GONE : View.VISIBLE
        int IsFirstViewGONEViewVISIBLE = 0;
        // TextUtils.isEmpty(info)
        boolean AndroidTextTextUtilsIsEmptyInfo = false;
        // isLast ? View.GONE : View.VISIBLE
        int IsLastViewGONEViewVISIBLE = 0;
        // !isClickable ? View.GONE : View.VISIBLE
        int IsClickableViewGONEViewVISIBLE1 = 0;
        // TextUtils.isEmpty(info)? View.GONE : View.VISIBLE
        int AndroidTextTextUtilsIsEmptyInfoViewGONEViewVISIBLE = 0;
        // isFirst ? View.GONE : View.VISIBLE
        int IsFirstViewGONEViewVISIBLE1 = 0;

        // Mask 0x42 matches an info change or a full refresh. TextUtils.isEmpty is true for both
        // null and "", and either one hides the info text.
        if ((dirtyFlags & 0x42L) != 0) {


            // read TextUtils.isEmpty(info)
            AndroidTextTextUtilsIsEmptyInfo = android.text.TextUtils.isEmpty(Info);
            if((dirtyFlags & 0x42L) != 0) {
                if(AndroidTextTextUtilsIsEmptyInfo) {
                        // Records in the local copy of the flags which branch was taken. The views
                        // are driven by the visibility values computed in each block.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(info)? View.GONE : View.VISIBLE
                AndroidTextTextUtilsIsEmptyInfoViewGONEViewVISIBLE = ((AndroidTextTextUtilsIsEmptyInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isFirst hides two views, arrowEndDown and mboundView1. Both locals hold the same value
        // and are filled under the same mask 0x44.
        if ((dirtyFlags & 0x44L) != 0) {


                // read isFirst ? View.GONE : View.VISIBLE
                IsFirstViewGONEViewVISIBLE = ((IsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x44L) != 0) {
                if(IsFirst) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isFirst ? View.GONE : View.VISIBLE
                IsFirstViewGONEViewVISIBLE1 = ((IsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isLast hides only mboundView4.
        if ((dirtyFlags & 0x48L) != 0) {


                // read isLast ? View.GONE : View.VISIBLE
                IsLastViewGONEViewVISIBLE = ((IsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x48L) != 0) {
                if(IsLast) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The test is inverted: a clickable step shows nextArrow, and a non-clickable one hides
        // it. Example: isFirst true, isLast false and isClickable false gives arrowEndDown and
        // mboundView1 GONE, mboundView4 VISIBLE, and nextArrow GONE.
        if ((dirtyFlags & 0x60L) != 0) {


                // read !isClickable ? View.GONE : View.VISIBLE
                IsClickableViewGONEViewVISIBLE1 = ((!IsClickable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x60L) != 0) {
                if(IsClickable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.arrowEndDown.setVisibility(IsFirstViewGONEViewVISIBLE1);
            this.mboundView1.setVisibility(IsFirstViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs on a change of the resource id or on a full refresh. An id that was never set
            // is 0, and it is passed to setImageDrawableRes as well, since no check skips it.
            co.galtefen.alsma.presentation.other.BindingAdapters.setImageDrawableRes(this.indicator, IndicatorDrawableResource);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The text is set first and then its visibility, both driven by the same info value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, Info);
            this.info.setVisibility(AndroidTextTextUtilsIsEmptyInfoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView4.setVisibility(IsLastViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Mask 0x41 matches only a titleName change or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, TitleName);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Mask 0x60 matches an isClickable change or a full refresh.
            this.nextArrow.setVisibility(IsClickableViewGONEViewVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): info
        flag 2 (0x4L): isFirst
        flag 3 (0x8L): isLast
        flag 4 (0x10L): indicatorDrawableResource
        flag 5 (0x20L): isClickable
        flag 6 (0x40L): null
        flag 7 (0x80L): isLast ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isLast ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isFirst ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isFirst ? View.GONE : View.VISIBLE
        flag 11 (0x800L): !isClickable ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): !isClickable ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): TextUtils.isEmpty(info)? View.GONE : View.VISIBLE
        flag 14 (0x4000L): TextUtils.isEmpty(info)? View.GONE : View.VISIBLE
    flag mapping end*/
}
