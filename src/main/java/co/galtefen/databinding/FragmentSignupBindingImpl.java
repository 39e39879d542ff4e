/*
 * Concrete binding that the runtime creates for the sign-up layout. Construction walks the view
 * tree once through mapBindings into a 16-slot array. It then copies the slots into the typed
 * fields, clears the view tags and marks everything dirty. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose mask matches. The toolbar child binding
 * is invalidated, queried, given the lifecycle owner and executed alongside this one, after its
 * own inputs have been pushed.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSignupBindingImpl extends FragmentSignupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, hosts one include, the toolbar layout, stored at index 11. Views
        // located only by resource id land at indices 12 to 15, so the constructor can still pick
        // them out of the array.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_layout_manager"},
            new int[] {11},
            new int[] {co.galtefen.R.layout.layout_toolbar_layout_manager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.scrollableView, 12);
        sViewsWithIds.put(co.galtefen.R.id.agree_layout, 13);
        sViewsWithIds.put(co.galtefen.R.id.agree_switch, 14);
        sViewsWithIds.put(co.galtefen.R.id.agree_label, 15);
    }
    /**
     * The root and the four label views are bound here but not exposed by the base class, so they
     * are kept as private fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView4;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView6;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView8;

    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must produce 16 slots, matching the include table size, because the private
        // constructor reads indices up to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, the toolbar binding, watched as
        // local field 0 in onFieldChange. Each cast pairs an array index with a base-class
        // parameter. For example, index 10 becomes continueBtn and index 15 becomes agreeLabel.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[9]
            , (android.widget.ScrollView) bindings[12]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[11]
            );
        // Clearing the tags removes the markers left on the views during mapping. The root tag is
        // then set so that bind can find this binding again from the root view.
        this.continueBtn.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.header.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 0x40 rather than all ones,
        // and the first executeBindings applies every binding once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh bit. Every mask tested in executeBindings includes
                // it, so one pass rewrites the static texts, hints and colours and all the
                // variable-driven views.
                mDirtyFlags = 0x40L;
        }
        toolbarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the toolbar child still has unapplied
        // changes. The lock guards only the read of this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (165 == variableId) {
            setTitleText((java.lang.CharSequence) variable);
        }
        else if (207 == variableId) {
            setSignUpClickListener((android.view.View.OnClickListener) variable);
        }
        else if (252 == variableId) {
            setToolbarHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters share one pattern: store the value, set its bit (config 0x2, title 0x8, sign-up
     * listener 0x10, height 0x20), notify observers of that property, then schedule
     * executeBindings.
     */
    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    /**
     * Only stores the field, which is read back through getBackClickListener. It sets no dirty bit
     * and requests no rebind, and executeBindings does not read it.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
    }
    public void setTitleText(@Nullable java.lang.CharSequence TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    public void setSignUpClickListener(@Nullable android.view.View.OnClickListener SignUpClickListener) {
        this.mSignUpClickListener = SignUpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setToolbarHeight(int ToolbarHeight) {
        this.mToolbarHeight = ToolbarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar child so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        // Field id 0 is the library's whole-object change id. It sets bit 0x1, which no mask in
        // executeBindings tests, so it only marks this binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of losing them. The fields are then read
        // outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        java.lang.CharSequence titleText = mTitleText;
        android.view.View.OnClickListener signUpClickListener = mSignUpClickListener;
        int toolbarHeight = mToolbarHeight;

        // Example: after setTitleText alone the flags are 0x08. Since 0x08 & 0x40 is zero, this
        // static block is skipped; since 0x08 & 0x48 is non-zero, only the header text is
        // rewritten.
        if ((dirtyFlags & 0x40L) != 0) {
            // The button background selector is built from the root view's context each time this
            // block runs.
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.continueBtn, co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.continueBtn, co.galtefen.alsma.presentation.resources.SR.continue_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.continueBtn, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.email, co.galtefen.alsma.presentation.resources.SR.type_here);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.firstName, co.galtefen.alsma.presentation.resources.SR.type_here);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.lastName, co.galtefen.alsma.presentation.resources.SR.type_here);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView2, co.galtefen.alsma.presentation.resources.SR.first_name_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView4, co.galtefen.alsma.presentation.resources.SR.last_name_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView6, co.galtefen.alsma.presentation.resources.SR.email_adr_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView8, co.galtefen.alsma.presentation.resources.SR.password_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.password, co.galtefen.alsma.presentation.resources.SR.type_here);
        }
        // 0x50 is the full-refresh bit plus the sign-up listener bit. A null listener clears the
        // button's click handler.
        if ((dirtyFlags & 0x50L) != 0) {
            this.continueBtn.setOnClickListener(signUpClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, titleText);
        }
        // Height and configuration are pushed into the toolbar child before executeBindingsOn, so
        // the child applies them in this same pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarHolder.setHeight(toolbarHeight);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // Runs the toolbar binding's own pending bindings after its inputs were set above.
        executeBindingsOn(toolbarHolder);
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x40. Apart
     * from this initializer, every read and write happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
