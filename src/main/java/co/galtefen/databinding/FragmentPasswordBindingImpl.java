/*
 * Binds the password-entry screen's views to its variables using one dirty bit per variable. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings takes the bits and clears them, then updates only the views whose mask overlaps
 * them. Bit 0x100 comes from invalidateAll and overlaps every mask; it also triggers the fixed
 * text, hint and button-color setup. The included toolbar binding receives its height and
 * configuration here and is run at the end of each pass, after this binding's own views.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Root slot 0 includes the toolbar layout, and that layout's binding
        // lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_layout_manager"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar_layout_manager});
        // Slot 9 is located by its view ID instead of by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordHeaderContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView passwordLabel;

    public FragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once. It returns the Object[] of views and included
        // bindings that the private constructor then casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The included toolbar binding is local field
        // 0, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (co.galtefen.alsma.presentation.view.scrollable_layout.MatchableScrollView) bindings[1]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.emailView.setTag(null);
        this.forgotPassword.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.passwordLabel = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4];
        this.passwordLabel.setTag(null);
        this.next.setTag(null);
        this.password.setTag(null);
        this.scrollableView.setTag(null);
        this.username.setTag(null);
        // The mDirtyFlags field initializer has already run at this point. invalidateAll therefore
        // replaces its all-ones value with 0x100 and queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so any earlier bits collapse into 0x100. Every mask in
     * executeBindings includes 0x100, so the next pass updates every view. The toolbar binding is
     * invalidated as well, so its own pass redoes all of its views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        toolbarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        else if (165 == variableId) {
            setTitleText((java.lang.CharSequence) variable);
        }
        else if (50 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (176 == variableId) {
            setScrollListener((co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener) variable);
        }
        else if (131 == variableId) {
            setSignInClickListener((android.view.View.OnClickListener) variable);
        }
        else if (252 == variableId) {
            setToolbarHeight((java.lang.Integer) variable);
        }
        else if (115 == variableId) {
            setForgotClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the ID, then request a rebind. Because the field is written before the lock is
     * taken, a pass that sees the bit under that same lock also sees the new value. Here the bit
     * is 0x2, which mask 0x102 tests.
     */
    @Override
    public void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.CharSequence TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setScrollListener(@Nullable co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setSignInClickListener(@Nullable android.view.View.OnClickListener SignInClickListener) {
        this.mSignInClickListener = SignInClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Takes a primitive int, which setVariable supplies by unboxing. Bit 0x40 is what drives
     * toolbarHolder.setHeight in executeBindings.
     */
    @Override
    public void setToolbarHeight(int ToolbarHeight) {
        this.mToolbarHeight = ToolbarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setForgotClickListener(@Nullable android.view.View.OnClickListener ForgotClickListener) {
        this.mForgotClickListener = ForgotClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included toolbar binding, so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    /**
     * Only field ID 0 from the toolbar binding sets bit 0x1. No mask in executeBindings tests 0x1,
     * so that bit makes hasPendingBindings true, and the next pass reaches only
     * executeBindingsOn(toolbarHolder).
     */
    private boolean onChangeToolbarHolder(co.galtefen.databinding.LayoutToolbarLayoutManagerBinding ToolbarHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps mDirtyFlags for 0 under the lock. A setter that runs during this pass then sets a
        // fresh bit for a later pass instead of having it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbarConfig
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        // titleText
        java.lang.CharSequence titleText = mTitleText;
        // email
        java.lang.String email = mEmail;
        // scrollListener
        co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener scrollListener = mScrollListener;
        // signInClickListener
        android.view.View.OnClickListener signInClickListener = mSignInClickListener;
        // toolbarHeight
        int toolbarHeight = mToolbarHeight;
        // forgotClickListener
        android.view.View.OnClickListener forgotClickListener = mForgotClickListener;

        // Each block runs when its own bit or the full-invalidation bit 0x100 is set. For example,
        // after only setEmail, dirtyFlags is 0x8; 0x8 & 0x108 is nonzero, while 0x8 & 0x180 is 0,
        // so only the email text changes.
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, email);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.forgotPassword.setOnClickListener(forgotClickListener);
        }
        // These values depend on no variable, so they are applied only on full invalidation. The
        // button background state list is built from the root view's context.
        if ((dirtyFlags & 0x100L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.forgotPassword, co.galtefen.alsma.presentation.resources.SR.forgot_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.passwordLabel, co.galtefen.alsma.presentation.resources.SR.password_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.next, co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.next, co.galtefen.alsma.presentation.resources.SR.sign_in_btn_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.next, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.password, co.galtefen.alsma.presentation.resources.SR.type_here);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.next.setOnClickListener(signInClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.scrollableView.setSizeChangeListener(scrollListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.toolbarHolder.setHeight(toolbarHeight);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, titleText);
        }
        // Runs the toolbar binding's pending work after its height and configuration have been
        // passed in above.
        executeBindingsOn(toolbarHolder);
    }
    // value field
    private long mDirtyFlags = 0xffffffffffffffffL;
}
