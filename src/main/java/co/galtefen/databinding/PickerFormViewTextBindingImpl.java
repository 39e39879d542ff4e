/*
 * Applies the isNotAtView mode to the picker form views through a dirty-bit scheme. Setting the
 * flag or calling invalidateAll records a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits in one step, then derives margins,
 * height, centring, top alignment and separator visibility from the flag and pushes them through
 * BindingAdapters. hasPendingBindings reports whether any bit is still waiting. Bit 0x1 means the
 * flag changed and 0x2 means everything is stale; either one triggers the full set of view
 * updates.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class PickerFormViewTextBindingImpl extends PickerFormViewTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the six views that have plain ids to slots 7 to 12. Slots 0 to 6 are found by the
        // tags they carry, and the constructor clears those tags once mapping is done.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_label_layout, 7);
        sViewsWithIds.put(R.id.left_label_title_image, 8);
        sViewsWithIds.put(R.id.mandatory_left_label, 9);
        sViewsWithIds.put(R.id.left_label_title, 10);
        sViewsWithIds.put(R.id.image_remove, 11);
        sViewsWithIds.put(R.id.text, 12);
    }
    // views
    @NonNull
    private final StyleableRelativeLayout mboundView0;

    /**
     * 13 is the size of the slot array, one more than the highest slot index, 12, used below.
     */
    public PickerFormViewTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parent constructor's parameters; for example, slot 6 becomes
     * bottomSeparator and slot 1 becomes topSeparator. A local field count of 0 means no
     * observable objects are watched, which is why onFieldChange returns false.
     */
    private PickerFormViewTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (AbsTextView) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (AbsTextView) bindings[12]
            , (AbsTextView) bindings[5]
            , (RelativeLayout) bindings[2]
            , (View) bindings[1]
            );
        this.bottomSeparator.setTag(null);
        this.image.setTag(null);
        this.mandatory.setTag(null);
        // The root StyleableRelativeLayout has no public field, so it is kept here privately so
        // that its tag can be cleared.
        this.mboundView0 = (StyleableRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        this.topSeparator.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view can find this
        // binding instead of mapping the views again.
        setRootTag(root);
        // Queues the first pass, so the mode-dependent layout is applied even if setIsNotAtView is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the all-ones start value of mDirtyFlags is replaced
                // by just the full-refresh bit 0x2, which still matches the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (25 == variableId) {
            // A null or non-Boolean argument fails here on the unboxing cast instead of returning
            // false.
            setIsNotAtView((boolean) variable);
        }
        else {
            // Any id other than 25 is left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNotAtView(boolean IsNotAtView) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // value.
        this.mIsNotAtView = IsNotAtView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 25 is the same id that setVariable routes here, so observers of that property are
        // told of the change.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNotAtView = mIsNotAtView;
        int separatorVisibility = 0;
        float imageMarginTop = 0;
        float mandatoryMarginTop = 0;
        float titleMarginTop = 0;
        float titleLayoutHeight = 0;
        boolean centerVertical = false;

        // Example: with the flag true, all three margins use form_layout_at_edit_top_padding, the
        // title row takes form_view_edit_title_height, the views align to the parent top instead
        // of centring, and both separators show. With the flag false, the default padding and
        // forms_title_bar_height apply and the views centre vertically.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                    if (IsNotAtView) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
            }

            titleMarginTop = IsNotAtView ? title.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : title.getResources().getDimension(R.dimen.form_layout_default_top_padding);
            imageMarginTop = IsNotAtView ? image.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : image.getResources().getDimension(R.dimen.form_layout_default_top_padding);
            // separators are hidden outside the "not at view" mode
            separatorVisibility = IsNotAtView ? View.VISIBLE : View.GONE;
            mandatoryMarginTop = IsNotAtView ? mandatory.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : mandatory.getResources().getDimension(R.dimen.form_layout_default_top_padding);
            titleLayoutHeight = titleLayout.getResources().getDimension(IsNotAtView ? R.dimen.form_view_edit_title_height : R.dimen.forms_title_bar_height);
            centerVertical = !IsNotAtView;
        }
        // Uses the same mask as the block above, so views are never written with the zero defaults
        // set at the start of the method.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomSeparator.setVisibility(separatorVisibility);
            BindingAdapters.setCenterVertical(this.image, centerVertical);
            // centerVertical is always the opposite of IsNotAtView, so each view gets exactly one
            // of centring or top alignment.
            BindingAdapters.alignParentTop(this.image, IsNotAtView);
            BindingAdapters.setMarginTop(this.image, imageMarginTop);
            BindingAdapters.setMarginTop(this.mandatory, mandatoryMarginTop);
            BindingAdapters.setCenterVertical(this.mandatory, centerVertical);
            BindingAdapters.alignParentTop(this.mandatory, IsNotAtView);
            BindingAdapters.setCenterVertical(this.title, centerVertical);
            BindingAdapters.alignParentTop(this.title, IsNotAtView);
            BindingAdapters.setMarginTop(this.title, titleMarginTop);
            BindingAdapters.setHeight(this.titleLayout, titleLayoutHeight);
            this.topSeparator.setVisibility(separatorVisibility);
        }
    }

    /**
     * No observable is registered, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
