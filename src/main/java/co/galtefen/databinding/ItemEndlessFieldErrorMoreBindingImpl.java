/*
 * Shows either a progress bar or an error message in a footer row, switching between them by
 * modeProgress. Each setter stores its value, ORs a bit into mDirtyFlags under the lock, announces
 * it with the id setVariable maps to it, and requests a rebind. executeBindings takes and clears
 * the bits and computes two opposite visibilities from modeProgress. It writes the message text
 * and both visibilities only where their bits, or the full-pass bit 0x4 set by invalidateAll, are
 * present.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEndlessFieldErrorMoreBindingImpl extends ItemEndlessFieldErrorMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With neither included layouts nor id lookups, all three views are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemEndlessFieldErrorMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 root LinearLayout, 1 progress bar and 2 error title; the base constructor
        // takes the title before the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEndlessFieldErrorMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.errorTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Every mapped view here, progress bar included, was found by tag, so each tag is cleared.
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks below (0x5 and 0x6), so the next pass applies the
                // message and both visibilities.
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
        // A null for id 202 fails when unboxed; a null message is accepted and stored.
        if (202 == variableId) {
            setModeProgress((boolean) variable);
        }
        else if (138 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeProgress(boolean ModeProgress) {
        this.mModeProgress = ModeProgress;
        synchronized(this) {
            // Only the visibility writes test 0x1, so changing the mode leaves the message text
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Only the text write tests 0x2, so a new message alone does not change which view is
            // visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a setter's bit that lands
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeProgress = mModeProgress;
        java.lang.String message = mMessage;
        // Both start at 0 and are read only under the same 0x5 mask that assigns them.
        int modeProgressViewGONEViewVISIBLE = 0;
        int modeProgressViewVISIBLEViewGONE = 0;

        // With setModeProgress(true) the flags are 0x1 and 0x1 & 0x5 is nonzero, so the title
        // becomes View.GONE and the progress bar View.VISIBLE; false gives the reverse, so exactly
        // one of the two is set visible.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(modeProgress) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read modeProgress ? View.GONE : View.VISIBLE
                modeProgressViewGONEViewVISIBLE = ((modeProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modeProgress ? View.VISIBLE : View.GONE
                modeProgressViewVISIBLEViewGONE = ((modeProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, message);
        }
        // The message stays in the title while it is hidden, so leaving progress mode shows the
        // last message again.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.errorTitle.setVisibility(modeProgressViewGONEViewVISIBLE);
            this.progressBar.setVisibility(modeProgressViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeProgress
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): modeProgress ? View.GONE : View.VISIBLE == false
        flag 4 (0x10L): modeProgress ? View.GONE : View.VISIBLE == true
        flag 5 (0x20L): modeProgress ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): modeProgress ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
