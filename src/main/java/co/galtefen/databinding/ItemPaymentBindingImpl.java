/*
 * Writes the name and value strings of item_payment into two text views through a dirty-flag word.
 * Each setter sets its own bit, notifies observers of the property and requests a rebind.
 * executeBindings then updates only the text views whose bits, or the full-refresh bit, are set.
 * invalidateAll, which the constructor calls, sets the full-refresh bit so that the first pass
 * writes both views.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.view.text.AbsTextView;

@SuppressWarnings("ALL")
public class ItemPaymentBindingImpl extends ItemPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three views are reached through the bindings array,
        // indices 0 to 2.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 is value, 0x2 is name and 0x4 a full refresh; the constructor's invalidateAll
     * replaces this initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AbsTextView mboundView1;
    @NonNull
    private final AbsTextView mboundView2;

    public ItemPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout at 0, the name text at 1 and the value text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        // Mapping tags are cleared on each bound view, and setRootTag then links the root to this
        // binding.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both text masks in executeBindings, so a full refresh rewrites
                // both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (275 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // The OR keeps a pending name change: calling setName and then setValue leaves 0x3
            // until the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified right away, while the view text changes only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter that runs later sets a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String value = mValue;
        java.lang.String name = mName;

        // 0x6 is the name bit or the full refresh; after only setValue, the flags are 0x1, and 0x1
        // & 0x6 = 0, so the name view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // 0x5 is the value bit or the full refresh; after only setValue, 0x1 & 0x5 = 1, so just
        // this view is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The strings are plain fields, not observables, so there is no field change to react to.
        return false;
    }
}
