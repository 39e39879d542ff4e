/*
 * Pushes seven bindable values into a single AbsTextView that is also the layout root. Each setter
 * stores its value, sets its own bit in mDirtyFlags (from 0x1 for gravity up to 0x40 for enabled),
 * reports the change under its property id and asks for a rebind. executeBindings takes and clears
 * the bits under the object lock, then tests each view update against its own bit combined with
 * 0x80. That 0x80 bit is the full refresh that invalidateAll sets and the constructor calls. The
 * setTint and setTextColorsState calls use only fixed values, so they run only on a full refresh.
 */
package co.galtefen.databinding;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTextToolbarViewBindingImpl extends LayoutTextToolbarViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutTextToolbarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 means bindings holds just the root text view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTextToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0]
            );
        this.toolbarRightEdit.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply every value, including the fixed colours tied
        // to 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (146 == variableId) {
            setGravity((int) variable);
        }
        else if (92 == variableId) {
            setVisibility((int) variable);
        }
        else if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (204 == variableId) {
            setDrawableEnd((int) variable);
        }
        else if (170 == variableId) {
            setDrawableStart((int) variable);
        }
        else if (168 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (194 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGravity(int Gravity) {
        this.mGravity = Gravity;
        // The bit is set under the same lock executeBindings uses to read and clear the flags. A
        // change made after a pass has taken its snapshot therefore stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setDrawableEnd(int DrawableEnd) {
        this.mDrawableEnd = DrawableEnd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    @Override
    public void setDrawableStart(int DrawableStart) {
        this.mDrawableStart = DrawableStart;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the flags in one locked step means each bit is handled
        // by one pass only.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gravity = mGravity;
        int visibility = mVisibility;
        android.view.View.OnClickListener clickListener = mClickListener;
        int drawableEnd = mDrawableEnd;
        int drawableStart = mDrawableStart;
        java.lang.CharSequence text = mText;
        boolean enabled = mEnabled;

        // 0xc0 is the enabled bit 0x40 plus the full-refresh bit 0x80. After only setEnabled the
        // flags are 0x40, which passes here but fails 0x81, 0x84, 0xa0, 0x82, 0x88 and 0x90, so no
        // other view property is touched.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbarRightEdit.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Vertical centring is always OR-ed in, so a stored Gravity.END becomes END |
            // CENTER_VERTICAL, and a stored 0 still centres vertically.
            this.toolbarRightEdit.setGravity(gravity| Gravity.CENTER_VERTICAL);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.toolbarRightEdit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarRightEdit, text);
        }
        // Only the full-refresh bit triggers these, because no setter feeds their inputs.
        if ((dirtyFlags & 0x80L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.toolbarRightEdit, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorsState(this.toolbarRightEdit, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color, android.graphics.Color.parseColor("#FF999999"), co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.toolbarRightEdit.setVisibility(visibility);
        }
        // Both drawables go through static helpers on TextToolbarView, each of which receives the
        // stored int unchanged.
        if ((dirtyFlags & 0x88L) != 0) {
            co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView.setDrawableEnd(this.toolbarRightEdit, drawableEnd);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView.setDrawableStart(this.toolbarRightEdit, drawableStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gravity
        flag 1 (0x2L): visibility
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): drawableEnd
        flag 4 (0x10L): drawableStart
        flag 5 (0x20L): text
        flag 6 (0x40L): enabled
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
