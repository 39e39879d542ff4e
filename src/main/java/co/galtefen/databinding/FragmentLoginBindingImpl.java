/*
 * Binds the login screen's views to its variables and keeps them in step with an included toolbar
 * binding. The constructor takes an 11-slot view array from the root, clears the views' tags and
 * invalidates everything. Most setters store a value, set one bit in mDirtyFlags, notify the
 * change and request a rebind. executeBindings then takes and clears the flags under the object
 * lock and updates only the views whose bits are set. The toolbar binding in slot 10 is
 * invalidated, observed, given the lifecycle owner and executed along with this one.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Final views and variable fields come from FragmentLoginBinding. Only the root layout and the
 * slot-3 text view are held here.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the bindings array. Slot 0, the root, includes the toolbar layout,
        // whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar_layout_manager"},
            new int[] {10},
            new int[] {co.galtefen.R.layout.layout_toolbar_layout_manager});
        // No view is looked up by id here, so every mapped view comes from the binding tags or
        // from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The base class does not expose this view. It is only bound here, to receive the e-mail label
     * text during a full rebind.
     */
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView3;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 11 entries, indexed as in the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field: the toolbar binding, which is local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.scrollable_layout.SizeNotifScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[9]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the tag slot no
        // longer holds binding markers.
        this.forgotPassword.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.newToLabel.setTag(null);
        this.next.setTag(null);
        this.scrollableView.setTag(null);
        this.signUp.setTag(null);
        this.signUpLabel.setTag(null);
        this.usernameView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x200 is the full-rebind bit. Every mask in
                // executeBindings includes it, such as 0x220 for the next button, so this single
                // bit refreshes all views.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the included toolbar too, so that it redraws in the same pass.
        toolbarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can be in this binding's own flags or, checked next, in the included
            // toolbar binding.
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
        // Each known id routes to one typed setter. The cast fails with ClassCastException on a
        // wrong type, and an unknown id returns false.
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (207 == variableId) {
            setSignUpClickListener((android.view.View.OnClickListener) variable);
        }
        else if (176 == variableId) {
            setScrollListener((co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener) variable);
        }
        else if (178 == variableId) {
            setNextClickListener((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setPreferences((co.galtefen.alsma.data.response.InstancePreferences) variable);
        }
        else if (252 == variableId) {
            setToolbarHeight((java.lang.Integer) variable);
        }
        else if (274 == variableId) {
            setNewToText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The config is stored first, then bit 0x2 is set. The value reaches the toolbar on the next
     * executeBindings under mask 0x202, followed by notifyPropertyChanged with the same id that
     * setVariable uses.
     */
    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
    }
    public void setSignUpClickListener(@Nullable android.view.View.OnClickListener SignUpClickListener) {
        this.mSignUpClickListener = SignUpClickListener;
        synchronized(this) {
            // Bit 0x8 is tested with mask 0x208, which re-sets the listener on signUpLabel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            // Bit 0x10 is tested with mask 0x210, which hands the listener to scrollableView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    public void setNextClickListener(@Nullable android.view.View.OnClickListener NextClickListener) {
        this.mNextClickListener = NextClickListener;
        synchronized(this) {
            // Bit 0x20 is tested with mask 0x220, which sets the click listener on next.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setPreferences(@Nullable co.galtefen.alsma.data.response.InstancePreferences Preferences) {
        this.mPreferences = Preferences;
        synchronized(this) {
            // Bit 0x40 is tested with mask 0x240, which recomputes the sign-up view's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * The parameter is a primitive int, so when setVariable passes a null Integer, unboxing throws
     * NullPointerException.
     */
    public void setToolbarHeight(int ToolbarHeight) {
        this.mToolbarHeight = ToolbarHeight;
        synchronized(this) {
            // Bit 0x80 is tested with mask 0x280, which pushes the height into the toolbar
            // binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setNewToText(@Nullable java.lang.CharSequence NewToText) {
        this.mNewToText = NewToText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding observes the same lifecycle.
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Changes from any other field id
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHolder((co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        // Only field id 0 of the toolbar binding sets bit 0x1 and counts as a change. Its other
        // fields return false.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A setter running on another thread
        // during the pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values.
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        android.view.View.OnClickListener signUpClickListener = mSignUpClickListener;
        co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener scrollListener = mScrollListener;
        android.view.View.OnClickListener nextClickListener = mNextClickListener;
        co.galtefen.alsma.data.response.InstancePreferences preferences = mPreferences;
        int toolbarHeight = mToolbarHeight;
        boolean androidViewVisibilityGoneSignupFeatureI = false;
        int androidViewVisibilityGoneSignupFeatureI1 = 0;
        boolean signupFeaturePreferencesSignupFeature = false;

        // With null preferences the feature flag stays false, so the sign-up view becomes GONE. If
        // isSignupFeature() returns true, it becomes VISIBLE.
        if ((dirtyFlags & 0x240L) != 0) {



                if (preferences != null) {
                    // read preferences.signupFeature
                    signupFeaturePreferencesSignupFeature = preferences.isSignupFeature();
                }
            if((dirtyFlags & 0x240L) != 0) {
                if(signupFeaturePreferencesSignupFeature) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read !preferences.signupFeature
                androidViewVisibilityGoneSignupFeatureI = !signupFeaturePreferencesSignupFeature;


                // read (!preferences.signupFeature) ? View.GONE : View.VISIBLE
                androidViewVisibilityGoneSignupFeatureI1 = ((androidViewVisibilityGoneSignupFeatureI) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full rebind, as requested by invalidateAll, applies the fixed texts, colors and
        // hint. A single setter's bit skips this block.
        if ((dirtyFlags & 0x200L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.forgotPassword, co.galtefen.alsma.presentation.resources.SR.forgot_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.header, co.galtefen.alsma.presentation.resources.SR.sign_in_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView3, co.galtefen.alsma.presentation.resources.SR.email_adr_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.newToLabel, co.galtefen.alsma.presentation.resources.SR.new_member_link_text);
            // The button background is a state list built from the root view's context and the
            // modal window button color.
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.next,co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.next, co.galtefen.alsma.presentation.resources.SR.next_text);
            // Sets the button's text color, passing toolbar_content_color alongside the primary
            // color resource.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.next, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.signUpLabel, co.galtefen.alsma.presentation.resources.SR.sign_up_mod_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.usernameView, co.galtefen.alsma.presentation.resources.SR.type_here);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.next.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.scrollableView.setSizeChangeListener(scrollListener);
        }
        // Uses the visibility computed in the 0x240 block above, which ran under the same mask.
        if ((dirtyFlags & 0x240L) != 0) {

            this.signUp.setVisibility(androidViewVisibilityGoneSignupFeatureI1);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.signUpLabel.setOnClickListener(signUpClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Passes the primitive height straight into the included toolbar binding.
            this.toolbarHolder.setHeight(toolbarHeight);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // Runs the toolbar binding's pending work after its height and config are set, so both
        // apply in this same pass.
        executeBindingsOn(toolbarHolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarHolder
        flag 1 (0x2L): toolbarConfig
        flag 2 (0x4L): backClickListener
        flag 3 (0x8L): signUpClickListener
        flag 4 (0x10L): scrollListener
        flag 5 (0x20L): nextClickListener
        flag 6 (0x40L): preferences
        flag 7 (0x80L): toolbarHeight
        flag 8 (0x100L): newToText
        flag 9 (0x200L): null
        flag 10 (0x400L): preferences.signupFeature is false
        flag 11 (0x800L): preferences.signupFeature is true
    flag mapping end*/
}
