/*
 * Turns two booleans, isMandatory and isNotAtView, into layout changes on the location form: the
 * mandatory marker's visibility, top margins, vertical centering and the title row height. The
 * setters, or setVariable with ids 171 and 25, OR in bits 0x1 and 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits, computes values only for the
 * groups whose bits are set, and then passes them to BindingAdapters. Bit 0x4 falls inside both
 * group masks and also sets the action button text, which happens on a full bind only.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public class LocationFormViewBindingImpl extends LocationFormViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow button has no binding expression, so it is found by its id and stored at index
        // 7, after the seven views at indexes 0 to 6 that the constructor clears tags on.
        sViewsWithIds.put(R.id.arrow_button, 7);
    }

    public LocationFormViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7; the constructor casts each index to the matching view
        // parameter, for example 6 to the action button and 1 to the title row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LocationFormViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[0]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.actionButton.setTag(null);
        this.actionButtonLayout.setTag(null);
        this.image.setTag(null);
        this.mandatory.setTag(null);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but the 0x5 and 0x6 masks both include it, so a full invalidate
                // recomputes every group as well as the action text.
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
        // 171: isMandatory, 25: isNotAtView
        if (171 == variableId) {
            // An unboxing cast: null or a non-Boolean value throws.
            setIsMandatory((boolean) variable);
        }
        else if (25 == variableId) {
            setIsNotAtView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMandatory(boolean IsMandatory) {
        this.mIsMandatory = IsMandatory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        // The rebind is scheduled rather than run, so several setter calls before the next frame
        // collapse into one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setIsNotAtView(boolean IsNotAtView) {
        this.mIsNotAtView = IsNotAtView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
        // localize variables for thread safety
        // isMandatory
        boolean isMandatory = false;
        // isNotAtView
        boolean isNotAtView = false;
        // isMandatory != true ? View.INVISIBLE : View.VISIBLE
        int isMandatoryViewInvisibleViewVisible = 0;
        // isNotAtView ? @dimen/form_layout_default_top_padding : 0 (actionButtonLayout)
        float isNotAtViewFormLayoutDefaultTopPaddingFloat0 = 0;
        // isNotAtView ? @dimen/form_layout_at_edit_top_padding : 0 (title)
        float isNotAtViewTitleFormLayoutAtEditTopPaddingFloat0 = 0;
        // isNotAtView ? @dimen/form_view_edit_title_height : @dimen/forms_title_bar_height
        float isNotAtViewFormViewEditTitleHeightFormsTitleBarHeight = 0;
        // isNotAtView ? @dimen/form_layout_at_edit_top_padding : 0 (image)
        float isNotAtViewImageFormLayoutAtEditTopPaddingFloat0 = 0;
        // !isNotAtView
        boolean isNotAtView1 = false;
        // isNotAtView ? @dimen/form_layout_at_edit_top_padding : 0 (mandatory)
        float isNotAtViewMandatoryFormLayoutAtEditTopPaddingFloat0 = 0;

        // read isMandatory
        isMandatory = this.mIsMandatory;
        // read isNotAtView
        isNotAtView = this.mIsNotAtView;
        // 0x5 means isMandatory changed or a full bind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isMandatory) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x6 means isNotAtView changed or a full bind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            if (isNotAtView) {
                dirtyFlags |= 0x10L | 0x40L | 0x400L | 0x1000L | 0x4000L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L | 0x200L | 0x800L | 0x2000L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // read isMandatory != true ? View.INVISIBLE : View.VISIBLE
            isMandatoryViewInvisibleViewVisible = ((isMandatory) ? (false) : true) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Worked case: with isNotAtView true, the action layout gets the default top padding, the
        // image, mandatory marker and title get the edit top padding and are not centered, and the
        // title row takes the edit title height. With it false, those margins are 0, the three
        // views are centered, and the row takes the title bar height.
        if ((dirtyFlags & 0x6L) != 0) {

                isNotAtViewFormLayoutDefaultTopPaddingFloat0 = ((isNotAtView) ? (actionButtonLayout.getResources().getDimension(R.dimen.form_layout_default_top_padding)) : (0f));
                isNotAtViewTitleFormLayoutAtEditTopPaddingFloat0 = ((isNotAtView) ? (title.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding)) : (0f));
                // Both branches read a dimension here, so the title row height is always set
                // explicitly rather than left at zero.
                isNotAtViewFormViewEditTitleHeightFormsTitleBarHeight = ((isNotAtView) ? (titleLayout.getResources().getDimension(R.dimen.form_view_edit_title_height)) : (titleLayout.getResources().getDimension(R.dimen.forms_title_bar_height)));
                isNotAtViewImageFormLayoutAtEditTopPaddingFloat0 = ((isNotAtView) ? (image.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding)) : (0f));
                isNotAtView1 = !isNotAtView;
                isNotAtViewMandatoryFormLayoutAtEditTopPaddingFloat0 = ((isNotAtView) ? (mandatory.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding)) : (0f));
        }
        // Reached only on a full bind, so the action text is set once and not on later flag
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.actionButton, SR.select_on_map_btn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.actionButtonLayout, isNotAtViewFormLayoutDefaultTopPaddingFloat0);
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.image, isNotAtViewImageFormLayoutAtEditTopPaddingFloat0);
            co.galtefen.alsma.presentation.other.BindingAdapters.setCenterVertical(this.image, isNotAtView1);
            co.galtefen.alsma.presentation.other.BindingAdapters.setCenterVertical(this.mandatory, isNotAtView1);
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.mandatory, isNotAtViewMandatoryFormLayoutAtEditTopPaddingFloat0);
            co.galtefen.alsma.presentation.other.BindingAdapters.setCenterVertical(this.title, isNotAtView1);
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.title, isNotAtViewTitleFormLayoutAtEditTopPaddingFloat0);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHeight(this.titleLayout, isNotAtViewFormViewEditTitleHeightFormsTitleBarHeight);
        }
        // Shares the 0x5 group with the visibility value computed above, so the visibility is
        // applied only when that value was recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mandatory.setVisibility(isMandatoryViewInvisibleViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMandatory
        flag 1 (0x2L): isNotAtView
        flag 2 (0x4L): null
    flag mapping end*/
}
