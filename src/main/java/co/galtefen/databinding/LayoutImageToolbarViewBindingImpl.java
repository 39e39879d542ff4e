/*
 * Drives the toolbar ImageView from three values: gravity, a drawable resource and a click
 * listener. Setters store the value, set their own bit (0x1 image, 0x2 listener, 0x4 gravity),
 * notify observers and request a rebind. invalidateAll sets 0x8, which every mask in
 * executeBindings includes. executeBindings takes and clears the flags under the lock and
 * reapplies only the properties whose bit or 0x8 is present.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutImageToolbarViewBindingImpl extends LayoutImageToolbarViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout frame;

    public LayoutImageToolbarViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: slot 0 is the root FrameLayout and slot 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutImageToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (88 == variableId) {
            // Integer is unboxed for the int setters, so a null value for this id or the gravity
            // id throws NullPointerException.
            setImage((Integer) variable);
        }
        else if (129 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (146 == variableId) {
            setGravity((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        // Observers are notified before the rebind is requested; the view itself is only touched
        // in the next executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setGravity(int gravity) {
        this.mGravity = gravity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once so the whole pass uses the same values.
        int image = mImage;
        View.OnClickListener clickListener = mClickListener;
        int gravity = mGravity;
        // 0xc means gravity or a full invalidation. Example: setClickListener alone leaves flags
        // 0x2, which only the 0xa test matches, so gravity and image are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setLayoutGravity(this.imageView, gravity);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 means image or a full invalidation; the int is used directly as a drawable
            // resource id.
            this.imageView.setImageResource(image);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
