/*
 * Resolves the private video-call layout's seven ids into slots 1 to 7 and the root into slot 0,
 * then passes them to the superclass. The binding has no variables or observed fields, so
 * invalidateAll only marks one pending pass, and executeBindings clears that mark without touching
 * any view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallVideoPrivateBindingImpl extends FragmentCallVideoPrivateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registration order sets the slot numbers. The two renderers come first, in slots 1 and
        // 2, and the button bar comes last, in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.fullscreen_video_view, 1);
        sViewsWithIds.put(co.galtefen.R.id.pip_video_view_1, 2);
        sViewsWithIds.put(co.galtefen.R.id.content_container, 3);
        sViewsWithIds.put(co.galtefen.R.id.caller_avatar, 4);
        sViewsWithIds.put(co.galtefen.R.id.caller_name, 5);
        sViewsWithIds.put(co.galtefen.R.id.call_status, 6);
        sViewsWithIds.put(co.galtefen.R.id.buttons, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 8 slots: the root in 0 and the seven registered ids in 1 to 7.
     */
    public FragmentCallVideoPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts reorder the slots to match the superclass's parameter order. For example, the
     * button bar in slot 7 is passed first.
     */
    private FragmentCallVideoPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.webrtc.ui.widget.SmallButtonsWidget) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (org.bradarex.apprtc.util.MirrorSurfaceViewRenderer) bindings[1]
            , (org.bradarex.apprtc.util.MirrorSurfaceViewRenderer) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it is held in mboundView0; after that, setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only marks that a pass is pending, so hasPendingBindings reports true until
                // executeBindings runs.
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
     * Resets the pending flag under the lock. There are no bound values to apply.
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
