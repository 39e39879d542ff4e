/*
 * Binds a subtitle string, a label string and a show-title flag onto a form group item layout, and
 * keeps a nested child binding in step. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The show-title flag switches label, next, separator
 * and subtitle visible or gone together. The constructor ends with invalidateAll, whose bit is in
 * every update mask, so the first pass writes every view.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;

public class FormGroupItemBindingImpl extends FormGroupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the child_container id to slot 5 of the array filled by mapBindings; the private
        // constructor wraps that slot in a ViewStubProxy.
        sViewsWithIds.put(R.id.child_container, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FormGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 through 5, all of which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered here, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[5])
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        // Ties the stub to this binding, so that once it inflates, getBinding returns the child
        // that executeBindings runs at the end of each pass.
        this.childContainer.setContainingBinding(this);
        // Clears the tag on each bound view; the root gets its tag from setRootTag below.
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.separator.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Runs the first full update, so views show the initial field values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings (0x9,
            // 0xa, 0xc), so this one bit forces all three updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three handled, so callers can tell the layout
        // has no such variable; a value of the wrong type for a handled id throws
        // ClassCastException.
        boolean variableSet = true;
        if (190 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (224 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else if (105 == variableId) {
            // The Boolean is unboxed for setShowTitle(boolean), so passing null for this id throws
            // NullPointerException.
            setShowTitle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field and bit 0x1 change here; the subtitle view is written later, when
     * executeBindings runs.
     */
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    public void setLabelText(@Nullable java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    /**
     * Bit 0x4 touches four views at once, because every visibility write tests mask 0xc.
     */
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleText = mSubtitleText;
        java.lang.String labelText = mLabelText;
        boolean showTitle = mShowTitle;
        int showTitleAndroidViewViewGONEShowTitle = 0;

        // Example: after setShowTitle(false), dirtyFlags is 0x4, and 0x4 & 0xc is nonzero. The
        // else branch runs, and the four views below get View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read showTitle ? View.VISIBLE : View.GONE
            showTitleAndroidViewViewGONEShowTitle = ((showTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa covers the labelText bit 0x2 and the full-rebind bit 0x8; a label change alone
        // skips the subtitle and visibility writes.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.label.setVisibility(showTitleAndroidViewViewGONEShowTitle);
            this.next.setVisibility(showTitleAndroidViewViewGONEShowTitle);
            this.separator.setVisibility(showTitleAndroidViewViewGONEShowTitle);
            this.subtitle.setVisibility(showTitleAndroidViewViewGONEShowTitle);
        }
        // Mask 0x9 covers the subtitleText bit 0x1 and the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        // Checks no dirty bit, so an inflated child is rebound on every pass; while the stub is
        // still uninflated, getBinding is null and nothing runs.
        if (childContainer.getBinding() != null) {
            executeBindingsOn(childContainer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitleText
        flag 1 (0x2L): labelText
        flag 2 (0x4L): showTitle
        flag 3 (0x8L): null
        flag 4 (0x10L): showTitle ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
