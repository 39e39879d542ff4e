/*
 * Binds two values onto a status bar layout made of a LinearLayout and one AbsTextView: a colour
 * that goes to BindingAdapters.setTintBg, and a text. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the object lock, then pushes only the changed values into the text view. Bit 0x4 means a full
 * refresh and is part of every check, so invalidateAll, which the constructor calls, makes the
 * first pass apply both values.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutStatusBarBindingImpl extends LayoutStatusBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views into an array, with the LinearLayout at
        // index 0 and the text view at index 1; the private constructor hands that array to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.rootView.setTag(null);
        this.statusBarText.setTag(null);
        setRootTag(root);
        // Without this first invalidation, neither value would reach the views until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id leaves the binding untouched and returns false. A null value for id 123
        // throws when it is unboxed to int.
        if (123 == variableId) {
            setStatusBarColor((int) variable);
        }
        else if (148 == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBarColor(int StatusBarColor) {
        this.mStatusBarColor = StatusBarColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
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
        int statusBarColor = mStatusBarColor;
        java.lang.String statusText = mStatusText;

        // 0x5 is the colour bit plus the full-refresh bit. After only setStatusText the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the tint is skipped while 0x2 & 0x6 still applies the text.
        if ((dirtyFlags & 0x5L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.statusBarText, statusBarColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusBarText, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBarColor
        flag 1 (0x2L): statusText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
