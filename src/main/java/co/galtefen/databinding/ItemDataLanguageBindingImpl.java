/*
 * Pushes three bindable values onto the views of item_data_language: the click listener onto the
 * root LinearLayout, the checked state onto a CheckableImageView and the name onto an AbsTextView.
 * Each setter stores its value, ORs its own bit into mDirtyFlags, notifies observers and requests
 * a rebind. executeBindings later takes and clears the flags under the object lock and updates
 * only the views whose bits are set. invalidateAll sets bit 0x8, which forces every update,
 * including a tint that depends on no variable.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDataLanguageBindingImpl extends ItemDataLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.CheckableImageView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public ItemDataLanguageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array by binding position; sIncludes and
        // sViewsWithIds are null because no included layouts or id-located views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDataLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies every value, the tint included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone hits every mask in executeBindings (0x9, 0x8,
                // 0xa, 0xc), so all four view updates run.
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
        // Ids this layout does not know leave the result false, so a caller can tell the variable
        // was not accepted.
        boolean variableSet = true;
        if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (107 == variableId) {
            setName((java.lang.CharSequence) variable);
        }
        else if (235 == variableId) {
            // Unboxing to boolean throws NullPointerException if variable is null.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x9 before the listener is applied to the root view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.CharSequence Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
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
            // Snapshot and reset under the lock, so a setter that runs during the update marks its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.CharSequence name = mName;
        boolean checked = mChecked;

        // Mask 0xa keeps the name bit 0x2 and the invalidate bit 0x8. After only setName,
        // dirtyFlags is 0x2: 0x2 & 0xa is 2, so the text updates, while 0x2 & 0xc is 0, so the
        // checked state is left alone.
        final long dirtyFlagsAndChecked = dirtyFlags & 0xaL;
        final long dirtyFlagsAndChecked1 = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The tint reads no variable, so it is reapplied only when bit 0x8 is set by
            // invalidateAll or by the all-ones initial value.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.mboundView1, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        if (dirtyFlagsAndChecked1 != 0) {
            this.mboundView1.setChecked(checked);
        }
        if (dirtyFlagsAndChecked != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): name
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
