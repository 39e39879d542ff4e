/*
 * Binds a footer row with an error title, a retry button and a progress bar. Only the retry
 * listener is tracked through mDirtyFlags. The button label and title text come from fixed SR
 * entries and are applied through BindingAdapters only on a full pass started by invalidateAll.
 * The setter stores its value, marks its bit under the lock and requests a rebind; executeBindings
 * takes and clears the bits before writing to the views.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemEndlessDefaultMoreBindingImpl extends ItemEndlessDefaultMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar is found by its id and placed in slot 3, while the other views are
        // found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemEndlessDefaultMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 error title, 2 error button and 3 progress bar, as
        // the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEndlessDefaultMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Only views found by tag have their tag cleared; the progress bar, found by id, is left
        // alone.
        this.errorButton.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and the only trigger for the fixed texts in
                // executeBindings, so the constructor relies on this call to write them the first
                // time.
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
        // The cast unboxes the argument, so a null for id 202 throws; unknown ids return false.
        if (202 == variableId) {
            setModeProgress((boolean) variable);
        }
        else if (153 == variableId) {
            setTryAgainClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeProgress(boolean ModeProgress) {
        this.mModeProgress = ModeProgress;
    }
    @Override
    public void setTryAgainClickListener(@Nullable android.view.View.OnClickListener TryAgainClickListener) {
        this.mTryAgainClickListener = TryAgainClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener, and the id announced next is the one setVariable maps to
            // this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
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
        // Reading and clearing the flags under one lock keeps a concurrent setter's bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 is listener (0x1) or full pass (0x2), so a null listener is also written,
        // replacing any earlier one on the button.
        android.view.View.OnClickListener tryAgainClickListener = mTryAgainClickListener;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.errorButton.setOnClickListener(tryAgainClickListener);
        }
        // If setTryAgainClickListener alone runs, the flags are 0x1 and 0x1 & 0x2 is 0, so only
        // the listener is rebound and both texts keep their values.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            co.galtefen.alsma.presentation.other.BindingAdapters.setButtonText(this.errorButton, co.galtefen.alsma.presentation.resources.SR.try_again_btn);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.errorTitle, co.galtefen.alsma.presentation.resources.SR.connection_failed_text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tryAgainClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
