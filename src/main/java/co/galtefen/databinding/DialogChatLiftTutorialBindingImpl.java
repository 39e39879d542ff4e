/*
 * Turns two unread counts into strings and hands them to the included top and bottom lift
 * bindings. Setters mark bits in mDirtyFlags and request a rebind. executeBindings copies the bits
 * and pushes text only to the side whose count changed or when the full-invalidation bit 0x10 is
 * set, then runs each included binding in the same pass. Invalidation, pending-binding checks and
 * the lifecycle owner all cascade into the two included bindings, so the dialog acts as one unit.
 */
package co.galtefen.databinding;

import android.view.View;

public class DialogChatLiftTutorialBindingImpl extends DialogChatLiftTutorialBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root at index 0, the two included layouts at 1 and 2 as declared
        // below, and the twelve id-only views at 3 through 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Includes hang off the root at index 0. Names, binding indices and layout resources are
        // matched by position, so the top lift goes to slot 1 and the bottom lift to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"chat_top_lift_view", "chat_bottom_lift_view"},
            new int[] {1, 2},
            new int[] {co.galtefen.R.layout.chat_top_lift_view, co.galtefen.R.layout.chat_bottom_lift_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.top_arrow, 3);
        sViewsWithIds.put(co.galtefen.R.id.top_title, 4);
        sViewsWithIds.put(co.galtefen.R.id.top_tap, 5);
        sViewsWithIds.put(co.galtefen.R.id.top_tap_text, 6);
        sViewsWithIds.put(co.galtefen.R.id.top_swipe, 7);
        sViewsWithIds.put(co.galtefen.R.id.top_swipe_text, 8);
        sViewsWithIds.put(co.galtefen.R.id.bottom_title, 9);
        sViewsWithIds.put(co.galtefen.R.id.bottom_tap, 10);
        sViewsWithIds.put(co.galtefen.R.id.bottom_tap_text, 11);
        sViewsWithIds.put(co.galtefen.R.id.bottom_swipe, 12);
        sViewsWithIds.put(co.galtefen.R.id.bottom_swipe_text, 13);
        sViewsWithIds.put(co.galtefen.R.id.bottom_arrow, 14);
    }
    /**
     * Root RelativeLayout is kept here because the base class exposes only the inner views.
     */
    private final android.widget.RelativeLayout mboundView0;

    public DialogChatLiftTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogChatLiftTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 makes the two included bindings observed fields 0 and 1, which
        // onFieldChange dispatches on. The array slots are reordered to match the base
        // constructor's parameter order; for example, bottomArrow comes from slot 14.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[14]
            , (co.galtefen.databinding.ChatBottomLiftViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.databinding.ChatTopLiftViewBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Child bindings are invalidated too, so a full rebind here also refreshes the views
        // inside the included layouts.
        topLiftView.invalidateAll();
        bottomLiftView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either included binding has any, even if this binding's own
        // flags are clear.
        if (topLiftView.hasPendingBindings()) {
            return true;
        }
        if (bottomLiftView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Both counts are unboxed from Integer, so a null value throws NullPointerException and a
        // non-Integer value throws ClassCastException. Unknown ids return false.
        if (118 == variableId) {
            setTopUnread((Integer) variable);
        }
        else if (126 == variableId) {
            setBottomUnread((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the top count and 0x4 the bottom count; executeBindings tests them with 0x18
     * and 0x14.
     */
    public void setTopUnread(int topUnread) {
        this.mTopUnread = topUnread;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setBottomUnread(int bottomUnread) {
        this.mBottomUnread = bottomUnread;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topLiftView.setLifecycleOwner(lifecycleOwner);
        this.bottomLiftView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLiftView((co.galtefen.databinding.ChatTopLiftViewBinding) object, fieldId);
            case 1 :
                return onChangeBottomLiftView((co.galtefen.databinding.ChatBottomLiftViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported by the top included binding with field id 0 sets bit 0x1 and returns true,
     * so the framework requests a rebind. Any other field id is ignored.
     */
    private boolean onChangeTopLiftView(co.galtefen.databinding.ChatTopLiftViewBinding TopLiftView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLiftView(co.galtefen.databinding.ChatBottomLiftViewBinding BottomLiftView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running at the same time either
        // joins this pass or is picked up by the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bottomUnread = mBottomUnread;
        int topUnread = mTopUnread;
        java.lang.String BottomLiftViewUnreadText0 = null;
        java.lang.String topLiftViewUnreadText = null;

        // 0x14 is the bottom bit 0x4 plus 0x10. After setBottomUnread(7) alone the flags are 0x4,
        // so the bottom lift gets "7", while 0x4 & 0x18 is zero and the top lift text is left as
        // it is.
        if ((dirtyFlags & 0x14L) != 0) {



                // read String.valueOf(bottomUnread)
                BottomLiftViewUnreadText0 = java.lang.String.valueOf(bottomUnread);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read String.valueOf(topUnread)
                topLiftViewUnreadText = java.lang.String.valueOf(topUnread);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottomLiftView.setUnreadText(BottomLiftViewUnreadText0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.topLiftView.setUnreadText(topLiftViewUnreadText);
        }
        // Runs after setUnreadText, so the included bindings apply the new text within this pass.
        executeBindingsOn(topLiftView);
        executeBindingsOn(bottomLiftView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLiftView
        flag 1 (0x2L): bottomLiftView
        flag 2 (0x4L): bottomUnread
        flag 3 (0x8L): topUnread
        flag 4 (0x10L): null
    flag mapping end*/
}
