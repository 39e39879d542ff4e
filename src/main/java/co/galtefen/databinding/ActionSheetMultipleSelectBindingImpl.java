/*
 * Concrete binding that maps the layout's views into slots, tracks changed bindable values in a
 * bit mask, and writes them to the views when executeBindings runs. setTitle and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the mask under the lock and updates
 * only the views whose bits are set.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ActionSheetMultipleSelectBindingImpl extends ActionSheetMultipleSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 and 4. Slots 0 to 2 (the root, titleText and searchBtn)
        // are found without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActionSheetMultipleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionSheetMultipleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (AbsTextView) bindings[2]
            , (AbsTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // This clears the tags of the three views that were not located through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.searchBtn.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Everything is marked dirty so the first executeBindings applies both the search button
        // styling and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones initial mask and any
                // pending title bit with 0x2. The 0x3 test in executeBindings still covers the
                // title.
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
        // Variable id 119 is the only one this binding accepts. Any other id returns false without
        // changing state.
        if (119 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 119 are notified before the rebind is requested, even when the
        // new title equals the old one.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together under the lock. A setTitle from another thread
        // either lands in this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // For example, after construction the mask is 0x2, so both blocks run. A later setTitle
        // sets only 0x1, which skips the styling block and updates just the title.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setTextColor(this.searchBtn, CR.toolbar_content_color);
                BindingAdapters.setBackgroundStateList(this.searchBtn, ButtonColorStateListsGenerator.provideDarkenedNoRoundButtonSelector(getRoot().getContext(), CR.colorPrimaryDark));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
