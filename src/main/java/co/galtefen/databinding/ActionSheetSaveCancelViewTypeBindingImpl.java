/*
 * Concrete binding for the save/cancel sheet: it locates the views, watches the included
 * bottom-buttons binding as local field 0, and keeps a bit mask of changed values. setTitle sets
 * 0x2, a change reported by the included binding sets 0x1, and invalidateAll sets 0x4 and also
 * invalidates the included binding. executeBindings clears the mask, sets the title text and hides
 * its container when the title is empty, then flushes the included binding. hasPendingBindings and
 * setLifecycleOwner likewise cover both bindings.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public class ActionSheetSaveCancelViewTypeBindingImpl extends ActionSheetSaveCancelViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0, the root, contains the include of
        // sheet_cancel_apply_buttons, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_cancel_apply_buttons"},
            new int[] {3},
            new int[] {R.layout.sheet_cancel_apply_buttons});
        // Views found by id are the cancel cross in slot 4, the separator in 5 and the content
        // frame in 6. Slots 1 and 2 hold the title container and the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_cross, 4);
        sViewsWithIds.put(R.id.sep, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActionSheetSaveCancelViewTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionSheetSaveCancelViewTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included bottomButtons
        // binding.
        super(bindingComponent, root, 1
            , (SheetCancelApplyButtonsBinding) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[6]
            , (View) bindings[5]
            , (DefaultFontTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x4, which the 0x6 tests in executeBindings
                // cover.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately here.
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included binding also counts, because executeBindings flushes
        // it.
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner, so both observe with one owner.
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottomButtons binding; any other id reports no
                // change.
                return onChangeBottomButtons((SheetCancelApplyButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButtons(SheetCancelApplyButtonsBinding BottomButtons, int fieldId) {
        // Only fieldId 0 from the included binding sets 0x1. Any other field id returns false and
        // leaves the mask unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int titleContainerVisibility = 0;

        // This block runs when the title changed (0x2) or everything was invalidated (0x4). Flag
        // 0x1 alone skips the title work.
        if ((dirtyFlags & 0x6L) != 0) {
                // TextUtils.isEmpty treats null and "" alike, so both hide the container.
                boolean titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x6L) != 0) {
                if(titleEmpty) {
                        // The emptiness result is recorded only in the local copy of the mask,
                        // because mDirtyFlags has already been cleared.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Otherwise titleContainerVisibility keeps its initial 0, which equals
                // View.VISIBLE. For example, setTitle("Save") shows the container and
                // setTitle(null) sets it to GONE.
                if (titleEmpty) {
                    titleContainerVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            this.titleContainer.setVisibility(titleContainerVisibility);
        }
        // This is called on every pass, even when only 0x1 was set, so the included buttons apply
        // their own pending bindings.
        executeBindingsOn(bottomButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButtons
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(title) is false
        flag 4 (0x10L): TextUtils.isEmpty(title) is true
    flag mapping end*/
}
