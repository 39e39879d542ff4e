/*
 * Binds one radio-style option row: a name, an optional subtitle line, an optional card image
 * loaded from a Glide request, and a checkable image. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the object's lock and updates only the views whose bits are set. invalidateAll sets one extra
 * bit that every mask in executeBindings includes, so the first pass after construction applies
 * all four values. The views are found once from the tagged layout by mapBindings and handed to
 * the parent class constructor.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSheetContentRadioOptionBindingImpl extends ItemSheetContentRadioOptionBinding {

    /**
     * Both are null because the layout has no included layouts and no views that must be found by
     * id alone; every bound view is located through its binding tag.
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

    public ItemSheetContentRadioOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 5 slots, one per tagged view,
        // in the index order the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSheetContentRadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked. Slots 1 to 4 become
        // the public views declared by the parent class, and slot 0 is the root layout.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags were only needed so that mapBindings could find these views, and each one is
        // cleared once its view is held in a field.
        this.checkBox.setTag(null);
        this.infoLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.paymentCardImage.setTag(null);
        // Links the root view to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is the bit present in every mask of
                // executeBindings, so this single bit forces every view to refresh, and it
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the invalidate-all bit, until
            // executeBindings clears them.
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
        // Maps a binding variable id to its typed setter. Ids this layout does not declare return
        // false, so the caller can tell that the variable was ignored.
        if (107 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setGlide((com.bumptech.glide.DrawableRequestBuilder) variable);
        }
        else if (81 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (99 == variableId) {
            // The Boolean is unboxed for the primitive setter, so a non-null value is required
            // here.
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Every setter keeps the same order: store the value, set its bit under the lock, notify
        // listeners of the property id, then schedule a rebind. The bit must be set before the
        // rebind runs, or executeBindings would skip this view.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setGlide(@Nullable com.bumptech.glide.DrawableRequestBuilder Glide) {
        this.mGlide = Glide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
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
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // name
        java.lang.String Name = mName;
        // glide
        com.bumptech.glide.DrawableRequestBuilder Glide = mGlide;
        // subTitle
        java.lang.String SubTitle = mSubTitle;
        // isChecked
        boolean IsChecked = mIsChecked;
        // glide == null
        boolean GlideJavaLangObjectNull = false;
        // TextUtils.isEmpty(subTitle)
        boolean AndroidTextTextUtilsIsEmptySubTitle = false;
        // TextUtils.isEmpty(subTitle)? View.GONE : View.VISIBLE
        int AndroidTextTextUtilsIsEmptySubTitleViewGONEViewVISIBLE = 0;
        // glide == null ? View.GONE : View.VISIBLE
        int GlideJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Mask 0x12 is the glide bit plus the invalidate-all bit. A null request gives View.GONE
        // and any other request gives View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                // read glide == null
                GlideJavaLangObjectNull = (Glide) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(GlideJavaLangObjectNull) {
                            // Records in the local copy of the flags which side of the null test
                            // was taken. The views are driven by the visibility value computed
                            // below.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read glide == null ? View.GONE : View.VISIBLE
                    GlideJavaLangObjectNullViewGONEViewVISIBLE = ((GlideJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // TextUtils.isEmpty treats null and "" alike, so both hide the info line. Example:
                // setSubTitle("") sets only 0x4. Mask 0x14 matches, isEmpty returns true, and
                // infoLine gets the empty text and View.GONE. The name, glide and check blocks are
                // skipped because 0x4 is in none of their masks.
                AndroidTextTextUtilsIsEmptySubTitle = android.text.TextUtils.isEmpty(SubTitle);
                if((dirtyFlags & 0x14L) != 0) {
                    if(AndroidTextTextUtilsIsEmptySubTitle) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(subTitle)? View.GONE : View.VISIBLE
                    AndroidTextTextUtilsIsEmptySubTitleViewGONEViewVISIBLE = ((AndroidTextTextUtilsIsEmptySubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 matches a change of isChecked or a full refresh.
            this.checkBox.setChecked(IsChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLine, SubTitle);
            this.infoLine.setVisibility(AndroidTextTextUtilsIsEmptySubTitleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11 matches only a name change or a full refresh, and the name is passed to
            // setText as it stands, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, Name);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The request is handed to withGlide, and then the visibility from the null test is
            // applied to the same view.
            co.galtefen.alsma.presentation.other.BindingAdapters.withGlide(this.paymentCardImage, Glide);
            this.paymentCardImage.setVisibility(GlideJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): glide
        flag 2 (0x4L): subTitle
        flag 3 (0x8L): isChecked
        flag 4 (0x10L): null
        flag 5 (0x20L): glide == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): glide == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(subTitle)? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(subTitle)? View.GONE : View.VISIBLE
    flag mapping end*/
}
