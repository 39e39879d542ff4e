/*
 * Concrete binding for grand_total_bar. The constructor maps six slots, clears their tags and
 * marks everything dirty. Each of the three setters stores its value, sets its own bit, notifies
 * its id and asks for a rebind. executeBindings copies and clears the flags under the lock, then
 * updates each group of views only when its value bit or the full-refresh bit 0x8 is set. Nothing
 * is observed, so onFieldChange never marks work.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GrandTotalBarBindingImpl extends GrandTotalBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the separator is found by id, in slot 5, because it carries no
        // bound expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.separator, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrandTotalBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GrandTotalBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means no observable fields. Slots are 0 root, 1 order count title, 2 order
        // count, 3 grand total title, 4 grand total and 5 separator.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.grandTotal.setTag(null);
        this.grandTotalTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCount.setTag(null);
        this.orderCountTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every block in executeBindings, so it replaces the earlier
                // bits rather than joining them.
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
        // Ids 19, 272 and 211 map to the three setters, and any other id returns false. The
        // Integer cast for 272 unboxes, so a null colour throws.
        if (19 == variableId) {
            setOrderCountLine((String) variable);
        }
        else if (272 == variableId) {
            setBgColor((Integer) variable);
        }
        else if (211 == variableId) {
            setGrandTotalLine((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderCountLine(@Nullable String OrderCountLine) {
        this.mOrderCountLine = OrderCountLine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBgColor(int BgColor) {
        this.mBgColor = BgColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Override
    public void setGrandTotalLine(@Nullable String GrandTotalLine) {
        this.mGrandTotalLine = GrandTotalLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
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
            // Copy and clear happen under one lock, so a setter that runs during this pass sets a
            // fresh bit and schedules the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCountLine = mOrderCountLine;
        int bgColor = mBgColor;
        java.lang.String grandTotalLine = mGrandTotalLine;

        // Mask 0xc is grandTotalLine 0x4 or full refresh 0x8. A text-only update sets 0x4: 0x4 &
        // 0xc = 4 runs this block, 0x4 & 0x8 = 0 skips the fixed titles, and 0x4 & 0xa and 0x4 &
        // 0x9 are both 0.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotal, grandTotalLine);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The fixed colours and titles are applied only on a full refresh, since no setter
            // changes them.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.grandTotal, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.grandTotalTitle, co.galtefen.alsma.presentation.resources.SR.grand_total);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.grandTotalTitle, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.orderCount, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.orderCountTitle, co.galtefen.alsma.presentation.resources.SR.you_have);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.orderCountTitle, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // 0xa is bgColor 0x2 or full refresh 0x8; the colour tints the root view.
        if ((dirtyFlags & 0xaL) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView0, bgColor);
        }
        // 0x9 is orderCountLine 0x1 or full refresh 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCount, orderCountLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderCountLine
        flag 1 (0x2L): bgColor
        flag 2 (0x4L): grandTotalLine
        flag 3 (0x8L): null
    flag mapping end*/
}
