/*
 * Binding for the subcomponent row: on a full invalidation it sets the quantity title text from a
 * string resource, and it drives the included payment-scheme binding alongside itself.
 * Invalidation, the pending-binding check, the lifecycle owner and each execution pass are all
 * forwarded to that child, so the row and its included part rebind together. The row declares no
 * variables of its own.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public class ItemSubcomponentBindingImpl extends ItemSubcomponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes item_component_payment_scheme at binding index 2, so
        // mapBindings creates that child binding in slot 2; 8 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_component_payment_scheme"},
            new int[] {2},
            new int[] { R.layout.item_component_payment_scheme});
        // Views with ids but no expressions fill slots 3 to 7; slot 1, qtyTitle, is found through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_hor, 3);
        sViewsWithIds.put(R.id.subcomponent_image, 4);
        sViewsWithIds.put(R.id.subcomponent_name, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.quantity_selector, 7);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1;
    }

    public ItemSubcomponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSubcomponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[6],
                (ItemComponentPaymentSchemeBinding) bindings[2],
                (DefaultFontTextView) bindings[1],
                (DefaultFontTextView) bindings[7],
                (View) bindings[3],
                (ImageView) bindings[4],
                (DefaultFontTextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        qtyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit tested in executeBindings; the child is invalidated too
            // so both rebind in the same pass.
            mDirtyFlags = 0x2;
        }
        paymentScheme.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the included binding still has work, even if its own
        // bits are clear.
        if (paymentScheme.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as the row.
        paymentScheme.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the included payment-scheme binding, is observed; other ids
            // report no change.
            case 0 :
                return onChangePaymentScheme((ItemComponentPaymentSchemeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentScheme(ItemComponentPaymentSchemeBinding PaymentScheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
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
        if ((dirtyFlags & 0x2L) != 0) {
            // The text is applied only on a full invalidation, since it depends on no variable of
            // this binding.
            BindingAdapters.setText(this.qtyTitle, SR.quantity_short);
        }
        // Runs the child's pending bindings on every pass, after this row's own updates.
        executeBindingsOn(paymentScheme);
    }
}
