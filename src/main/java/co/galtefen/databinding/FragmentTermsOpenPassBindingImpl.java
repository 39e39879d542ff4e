/*
 * Concrete binding for the terms-pass layout. It locates eight views and hands seven of them to
 * the superclass. On a full pass it styles the agree and cancel buttons, sets the code field's
 * hint and sets the code label's text, all from fixed resources. Views with binding expressions
 * are found by tag; the title, switch and agree label are found by id and are left untouched after
 * lookup. With only an invalidate-all bit, every pass after the first does nothing unless
 * invalidateAll runs again.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTermsOpenPassBindingImpl extends FragmentTermsOpenPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids belong to views that executeBindings never touches, and mapBindings places
        // them in slots 5 to 7 by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.title, 5);
        sViewsWithIds.put(co.galtefen.R.id.agree_switch, 6);
        sViewsWithIds.put(co.galtefen.R.id.agree_label, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTermsOpenPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 code label, 2 code edit, 3 agree button, 4 cancel button, 5
        // title, 6 switch, 7 agree label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTermsOpenPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: for example, slot 3 becomes agreeBtn,
        // slot 7 becomes agreeLabel and slot 5 becomes title. Reordering either side would bind
        // the wrong views.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            );
        // Only the tag-located views get their binding tags cleared; the three views found by id
        // are left as they were.
        this.agreeBtn.setTag(null);
        this.cancelBtn.setTag(null);
        this.codeEdit.setTag(null);
        this.codeLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding fully dirty, so the first executeBindings applies every resource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, since this single bit covers all the bindings here.
                mDirtyFlags = 0x1L;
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
            // Nothing is stored, and the result is true for any id.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are updated outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // One bit gates every call. After construction the flags are 0x1, so the first pass
            // styles four views and clears the flags; the switch, the agree label and the title
            // are never changed here.
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.agreeBtn, co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(this.getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.agreeBtn, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.cancelBtn, co.galtefen.alsma.presentation.resources.SR.cancel_text);
            // The cancel button gets a bordered background whose colours come from the same
            // resource pair that sets its text colour below.
            co.galtefen.alsma.presentation.other.BindingAdapters.setColoredBorderBackgroundCR(this.cancelBtn, co.galtefen.alsma.presentation.resources.CR.modal_window_button_color, co.galtefen.alsma.presentation.resources.CR.colorSynergy, 1f, 5f);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.cancelBtn, co.galtefen.alsma.presentation.resources.CR.modal_window_button_color, co.galtefen.alsma.presentation.resources.CR.colorSynergy);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.codeEdit, co.galtefen.alsma.presentation.resources.SR.type_here);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.codeLabel, co.galtefen.alsma.presentation.resources.SR.code_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
