/*
 * Pushes the Glide request, the method name and the sum into the item_payment_method views through
 * a dirty-flag word. Each setter sets its own bit, notifies observers and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then uses a mask per view so that
 * only views whose inputs changed are touched. invalidateAll, which the constructor calls, sets
 * the bit that all three masks share.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

import com.bumptech.glide.DrawableRequestBuilder;

@SuppressWarnings("ALL")
public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all four views come from the bindings array, indices 0 to 3.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 is the name, 0x2 the sum, 0x4 the request and 0x8 a full refresh; the
     * constructor's invalidateAll overwrites this initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final DefaultFontTextView mboundView2;

    public ItemPaymentMethodBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, image at 1, the name text at 2 and sum at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[3]
            );
        // Mapping tags are cleared on every view that executeBindings writes.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks below (0xc, 0x9 and 0xa), so a full refresh rewrites
                // every view.
                mDirtyFlags = 0x8L;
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
        // The ids match the ones each setter passes to notifyPropertyChanged; unknown ids return
        // false and store nothing.
        if (261 == variableId) {
            setRequest((com.bumptech.glide.DrawableRequestBuilder) variable);
        }
        else if (248 == variableId) {
            setPaymentMethodName((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setPaymentSum((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable DrawableRequestBuilder Request) {
        this.mRequest = Request;
        synchronized(this) {
            // Only the image mask 0xc contains 0x4, so a new request reloads the image and leaves
            // the texts as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethodName(@Nullable String PaymentMethodName) {
        this.mPaymentMethodName = PaymentMethodName;
        synchronized(this) {
            // The OR keeps other pending bits, so several setters called before a rebind combine
            // their changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setPaymentSum(@Nullable String PaymentSum) {
        this.mPaymentSum = PaymentSum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter that runs after this point is handled in the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String paymentMethodName = mPaymentMethodName;
        java.lang.String paymentSum = mPaymentSum;
        com.bumptech.glide.DrawableRequestBuilder request = mRequest;

        // 0xc is the request bit or the full refresh; with setRequest and setPaymentSum pending,
        // the flags are 0x6, and 0x6 & 0xc = 4, so the image is reloaded.
        if ((dirtyFlags & 0xcL) != 0) {
                BindingAdapters.withGlide(this.image, request);
        }
        // 0x9 is the name bit or the full refresh; with flags 0x6, 0x6 & 0x9 = 0, so the name text
        // is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, paymentMethodName);
        }
        // 0xa is the sum bit or the full refresh; with flags 0x6, 0x6 & 0xa = 2, so the sum text
        // is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.sum, paymentSum);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All three values are plain fields, not observables, so no field change is handled.
        return false;
    }
}
