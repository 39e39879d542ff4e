/*
 * Binds the link sheet layout: a title value of type SR goes to contentLinkTitle, and a plain
 * string goes to linkName. Each setter stores its value, sets its own bit in mDirtyFlags (0x1 for
 * title, 0x2 for link name), notifies listeners and requests a rebind. executeBindings takes a
 * locked snapshot of the flags, clears them and updates only the views whose bit, or the
 * full-refresh bit 0x4, is set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class SheetContentLinkBindingImpl extends SheetContentLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only imageView2 is listed, in slot 3. The root at slot 0 and the two bound text views at
        // slots 1 and 2 are located by mapBindings without this table.
        sViewsWithIds.put(R.id.imageView2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SheetContentLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, which matches the highest index read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SheetContentLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: title from slot 1, image from slot 3,
        // link name from slot 2. This is why slot numbers are not ascending here.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            );
        this.contentLinkTitle.setTag(null);
        this.linkName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared like those of the bound text views; imageView2 is left as
        // mapBindings found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It appears in both masks in executeBindings, so
                // both text views are re-applied.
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
        // Each id matches the one passed to notifyPropertyChanged by the setter it routes to. An
        // unknown id returns false and changes nothing.
        if (119 == variableId) {
            setTitle((co.galtefen.alsma.presentation.resources.SR) variable);
        }
        else if (77 == variableId) {
            setLinkName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable co.galtefen.alsma.presentation.resources.SR Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request, so they see the new value in mTitle.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setLinkName(@Nullable String LinkName) {
        this.mLinkName = LinkName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter call made while views are being updated sets
            // a new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.resources.SR title = mTitle;
        String linkName = mLinkName;
        // The 0x5 mask is the title bit plus the refresh bit. For example, after setLinkName alone
        // the flags are 0x2, so 0x2 & 0x5 is zero and the title is skipped, while 0x2 & 0x6 is
        // nonzero and linkName is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // The title goes through the project's own BindingAdapters.setText, because it is an
            // SR value rather than a String.
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.contentLinkTitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkName, linkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): linkName
        flag 2 (0x4L): null
    flag mapping end*/
}
