/*
 * Concrete binding for the date range filter row. The constructor takes the root RelativeLayout
 * and four children located by id, hands the children to the base class and schedules a first
 * pass. The view model can be set directly or through setVariable with id 108. A change reported
 * on local field 0 marks the binding dirty. executeBindings only consumes the dirty flags and
 * writes nothing to the views.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemFilterDateRangeBindingImpl extends ItemFilterDateRangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 1 to 4 and slot 0 holds the root, so mapBindings is asked for five
        // slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.date_range_container, 2);
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.end_date, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFilterDateRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFilterDateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: slot 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its tag cleared, since the four children were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, replacing any pending 0x1 from a view model change.
                mDirtyFlags = 0x2L;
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
        // Any id other than 108 returns false and leaves the model unchanged.
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel ViewModel) {
        // Stores the reference that the base getter returns; this method sets no dirty bit and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot; any other id reports no change.
                return onChangeViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; every other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Pending flags are consumed under the lock, so hasPendingBindings returns false
            // afterwards; no view property is applied here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
