/*
 * Binds an empty-state row: a title text view plus an add button whose text and visibility come
 * from three variables. Each setter stores its value, ORs a bit into mDirtyFlags under the object
 * lock, announces the change and requests a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values into the views. invalidateAll sets a separate bit that
 * every check in executeBindings also accepts, so a full pass rewrites all three view properties.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEmptyStateBindingImpl extends ItemEmptyStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups, so mapBindings finds all three views by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 matches the casts below: slot 0 is the root LinearLayout, slot 1 the
        // title and slot 2 the add button handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each bound view; setRootTag then ties the
        // root to this binding.
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, which every mask in executeBindings includes (0x9, 0xa,
     * 0xc), so the next pass writes every view; the constructor's call overwrites the all-ones
     * starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left since the last executeBindings counts as pending, and only executeBindings
        // clears them.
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
        // Unlisted ids leave variableSet false so the caller learns this layout has no such
        // variable; a null passed for the canAdd id fails when unboxed to boolean.
        if (117 == variableId) {
            setCanAdd((boolean) variable);
        }
        else if (165 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanAdd(boolean CanAdd) {
        this.mCanAdd = CanAdd;
        synchronized(this) {
            // The OR keeps bits from other setters not yet bound, so several changes before one
            // pass are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        // The same id that setVariable maps to this setter is announced, then a pass is requested
        // rather than run here.
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
        // Reading and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canAdd = mCanAdd;
        java.lang.String titleText = mTitleText;
        java.lang.String buttonText = mButtonText;
        int canAddViewVISIBLEViewGONE = 0;

        // 0x9 is canAdd (0x1) or full pass (0x8); after setCanAdd(false) alone the flags are 0x1,
        // so visibility becomes View.GONE while both texts stay untouched because 0x1 & 0xa and
        // 0x1 & 0xc are 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(canAdd) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read canAdd ? View.VISIBLE : View.GONE
                canAddViewVISIBLEViewGONE = ((canAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, buttonText);
        }
        // The visibility is written only under the same mask that computed it, so the starting 0
        // is never applied on its own.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.addButton.setVisibility(canAddViewVISIBLEViewGONE);
        }
        // 0xa is titleText (0x2) or full pass (0x8); a new button text alone (0x4) leaves the
        // title as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canAdd
        flag 1 (0x2L): titleText
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): null
        flag 4 (0x10L): canAdd ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): canAdd ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
