/*
 * Binds the payment scheme sheet: payment info, payment name and line total strings go into three
 * text views, and a fixed SR value fills lineTotalTitle. Each setter sets one bit in mDirtyFlags
 * (0x1, 0x2, 0x4), notifies listeners with its id and requests a rebind. invalidateAll sets 0x8,
 * which is included in every mask in executeBindings. As a result, a full refresh rewrites all
 * four views, while a single setter call rewrites just its own view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class SheetContentPaymentSchemeBindingImpl extends SheetContentPaymentSchemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 and 6 hold the views that are referenced but never bound. Slots 0 to 4, the root
        // and the four text views, are resolved by mapBindings without this table.
        sViewsWithIds.put(R.id.next_arrow, 5);
        sViewsWithIds.put(R.id.payment_methods_container, 6);
    }

    public SheetContentPaymentSchemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, match the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SheetContentPaymentSchemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the scheme name sits in slot 3 but
        // is the sixth argument, and the root at slot 0 is passed last as rootContainer.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.lineTotalTitle.setTag(null);
        this.lineTotalValue.setTag(null);
        this.paymentSchemeBrief.setTag(null);
        this.paymentSchemeName.setTag(null);
        // rootContainer is also the layout root, so clearing its tag covers the root view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 is the only way lineTotalTitle is ever set, so it must
                // be included here for that view to get its text.
                mDirtyFlags = 0x8L;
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
        // Ids are checked in an order unrelated to the flag bits. Any id not listed returns false
        // without touching the state.
        if (302 == variableId) {
            setPaymentInfo((String) variable);
        }
        else if (239 == variableId) {
            setPaymentName((String) variable);
        }
        else if (232 == variableId) {
            setLineTotalText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentInfo(@Nullable String PaymentInfo) {
        this.mPaymentInfo = PaymentInfo;
        synchronized(this) {
            // Bit 0x1 pairs with the 0x9 mask in executeBindings, so only paymentSchemeBrief is
            // refreshed for this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }
    @Override
    public void setPaymentName(@Nullable String PaymentName) {
        this.mPaymentName = PaymentName;
        synchronized(this) {
            // Bit 0x2 pairs with the 0xa mask, so only paymentSchemeName is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setLineTotalText(@Nullable String LineTotalText) {
        this.mLineTotalText = LineTotalText;
        synchronized(this) {
            // Bit 0x4 pairs with the 0xc mask, so only lineTotalValue is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen in one locked step, so a setter that runs during the
            // bind leaves a new bit for the next pass.
            mDirtyFlags = 0;
        }
        String paymentInfo = mPaymentInfo;
        String paymentName = mPaymentName;
        String lineTotalText = mLineTotalText;
        // Each mask is one value bit plus the refresh bit 0x8. For example, after setPaymentName
        // and setLineTotalText the flags are 0x6: 0x6 & 0xc and 0x6 & 0xa are nonzero, while 0x6 &
        // 0x9 and 0x6 & 0x8 are zero. So only the value and name views change.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTotalValue, lineTotalText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentSchemeBrief, paymentInfo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentSchemeName, paymentName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Uses the constant SR.line_total instead of a variable, so after the first bind it
            // changes only on another invalidateAll.
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.lineTotalTitle, co.galtefen.alsma.presentation.resources.SR.line_total);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentInfo
        flag 1 (0x2L): paymentName
        flag 2 (0x4L): lineTotalText
        flag 3 (0x8L): null
    flag mapping end*/
}
