/*
 * Resolves the group video-call layout's views into the binding's fields and has no variables to
 * bind. Nine ids map to slots 1 to 9, the root sits in slot 0, and the private constructor passes
 * them to the superclass in its parameter order. Because there is no variable or observable state,
 * the dirty flag only records whether one pass is pending, and executeBindings just clears it.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallVideoGroupBindingImpl extends FragmentCallVideoGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are the order the ids are registered in, not the order of the
        // superclass parameters. pip_video_view_2 takes slot 3 ahead of pip_video_view_1 in slot
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.guideline2, 1);
        sViewsWithIds.put(co.galtefen.R.id.guideline3, 2);
        sViewsWithIds.put(co.galtefen.R.id.pip_video_view_2, 3);
        sViewsWithIds.put(co.galtefen.R.id.pip_video_view_1, 4);
        sViewsWithIds.put(co.galtefen.R.id.pip_video_view_3, 5);
        sViewsWithIds.put(co.galtefen.R.id.pip_video_view_4, 6);
        sViewsWithIds.put(co.galtefen.R.id.taps, 7);
        sViewsWithIds.put(co.galtefen.R.id.buttons, 8);
        sViewsWithIds.put(co.galtefen.R.id.group_members_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 10 slots: slot 0 for the root, plus the nine ids registered above.
     */
    public FragmentCallVideoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Because pip_video_view_1 sits in slot 4 and pip_video_view_2 in slot 3, bindings[4] is
     * passed before bindings[3], which keeps pipVideoView1 paired with its own id.
     */
    private FragmentCallVideoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.webrtc.ui.widget.SmallButtonsWidget) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView) bindings[4]
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView) bindings[3]
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView) bindings[5]
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found through its binding tag, so that tag is cleared once it is held in a
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here. Bit 0x1 makes hasPendingBindings true until
                // the next pass runs, and that pass only resets it.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock. With no variables, there is nothing to write
     * to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
