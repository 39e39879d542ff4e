/*
 * Binds the call screen's views and drives their visibility from four Boolean inputs. Each
 * visibility setter stores its value, sets its own bit in mDirtyFlags, notifies the property id
 * and asks for a rebind. executeBindings later copies and clears the bits under the object lock,
 * turns each Boolean into VISIBLE or GONE, and applies the result only to the views whose bit, or
 * the full-refresh bit 0x40, was set. The two click-listener setters only store their value.
 * mDirtyFlags is the one piece of state shared between the setters and the binding pass.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallBindingImpl extends FragmentCallBinding {

    /**
     * Null because mapBindings gets no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 5 to 11 of the bindings array; slots 0 to 4 are found by
        // mapBindings through the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.bigButtons, 5);
        sViewsWithIds.put(co.galtefen.R.id.smallButtons, 6);
        sViewsWithIds.put(co.galtefen.R.id.noAnswerButtons, 7);
        sViewsWithIds.put(co.galtefen.R.id.btn_call_back_header, 8);
        sViewsWithIds.put(co.galtefen.R.id.lbl_call_name, 9);
        sViewsWithIds.put(co.galtefen.R.id.btn_call_chat_header, 10);
        sViewsWithIds.put(co.galtefen.R.id.btn_call_switch, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array needs 12 slots: 0 to 4 for tagged views and 5 to 11 for the ids registered above.
     */
    public FragmentCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count passed to super is 0, so no observable fields are watched, which
     * matches onFieldChange always returning false.
     */
    private FragmentCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        // These views, like the root below, were located by their binding tags, so the tags are
        // cleared once the views are held in fields.
        this.callImage.setTag(null);
        this.callSubtitle.setTag(null);
        this.callTitle.setTag(null);
        this.lblCallTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll must come last, after every field is assigned, because it schedules a pass
        // that reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of every mask in executeBindings (0x42, 0x44, 0x50, 0x60), so this single
     * bit makes the next pass recompute and apply all four visibility groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The lock keeps the check in step with setters and with executeBindings, which reads and
     * clears mDirtyFlags under the same monitor.
     */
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
     * Sends a variable id to its typed setter and returns false for any other id. For example, id
     * 296 calls setBigButtonVisibility. A value of the wrong type for a Boolean id throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setAnswerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (145 == variableId) {
            setNoAnswerVisibility((java.lang.Boolean) variable);
        }
        else if (296 == variableId) {
            setBigButtonVisibility((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setDeclineClickListener((android.view.View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setCallPictureVisiblility((java.lang.Boolean) variable);
        }
        else if (228 == variableId) {
            setSmallButtonsVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field; unlike the visibility setters it sets no dirty bit and requests no
     * rebind.
     */
    @Override
    public void setAnswerClickListener(@Nullable android.view.View.OnClickListener AnswerClickListener) {
        this.mAnswerClickListener = AnswerClickListener;
    }
    /**
     * Bit 0x2 selects the noAnswerButtons group (mask 0x42). The id passed to
     * notifyPropertyChanged is the same 145 that setVariable maps to this setter.
     */
    @Override
    public void setNoAnswerVisibility(@Nullable java.lang.Boolean NoAnswerVisibility) {
        this.mNoAnswerVisibility = NoAnswerVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. For example, passing null gives 0x4 & 0x44 != 0 in executeBindings,
     * safeUnbox(null) yields false, and bigButtons becomes GONE.
     */
    @Override
    public void setBigButtonVisibility(@Nullable java.lang.Boolean BigButtonVisibility) {
        this.mBigButtonVisibility = BigButtonVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }
    @Override
    public void setDeclineClickListener(@Nullable android.view.View.OnClickListener DeclineClickListener) {
        this.mDeclineClickListener = DeclineClickListener;
    }
    /**
     * Bit 0x10 drives four views at once in the 0x50 group: the image, title and subtitle follow
     * the value, and lblCallTime takes the opposite.
     */
    @Override
    public void setCallPictureVisiblility(@Nullable java.lang.Boolean CallPictureVisiblility) {
        this.mCallPictureVisiblility = CallPictureVisiblility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is checked only by the 0x60 mask, so this changes smallButtons alone.
     */
    @Override
    public void setSmallButtonsVisibility(@Nullable java.lang.Boolean SmallButtonsVisibility) {
        this.mSmallButtonsVisibility = SmallButtonsVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so no field change can mark
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a setter that runs during this pass marks
     * a fresh bit for the next pass and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value stays at its default unless its group's mask matches, and it is
        // applied only under that same mask, so the default is never written to a view.
        int androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean noAnswerVisibility = mNoAnswerVisibility;
        java.lang.Boolean bigButtonVisibility = mBigButtonVisibility;
        int androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewGONEViewVISIBLE = 0;
        java.lang.Boolean callPictureVisiblility = mCallPictureVisiblility;
        java.lang.Boolean smallButtonsVisibility = mSmallButtonsVisibility;
        int androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibilityViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibility = false;

        // safeUnbox turns a null Boolean into false, so a visibility that was never set shows as
        // GONE rather than throwing.
        if ((dirtyFlags & 0x42L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility)
                androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility);
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibility) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(bigButtonVisibility)
                androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(bigButtonVisibility);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibility) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(bigButtonVisibility) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One unboxed value gives two opposite results. For true, the first is GONE and the second
        // VISIBLE; for false, the reverse.
        if ((dirtyFlags & 0x50L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(callPictureVisiblility)
                androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblility = androidx.databinding.ViewDataBinding.safeUnbox(callPictureVisiblility);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblility) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(callPictureVisiblility) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(callPictureVisiblility) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(smallButtonsVisibility)
                androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(smallButtonsVisibility);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibility) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(smallButtonsVisibility) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The apply phase repeats the same masks as the compute phase, so only views whose inputs
        // changed, or all of them after invalidateAll, get setVisibility.
        if ((dirtyFlags & 0x44L) != 0) {

            this.bigButtons.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBigButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.callImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewVISIBLEViewGONE);
            this.callSubtitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewVISIBLEViewGONE);
            this.callTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewVISIBLEViewGONE);
            // Gets the inverted value: when the call picture is shown, lblCallTime is hidden, and
            // it is shown when the picture is hidden.
            this.lblCallTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCallPictureVisiblilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.noAnswerButtons.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNoAnswerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.smallButtons.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSmallButtonsVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
