/*
 * Implements the forgot-password binding. The constructor maps an eight-slot view array, including
 * the toolbar binding included at slot 6. Each setter with a dirty bit records it in mDirtyFlags
 * and asks for a rebind. executeBindings then reads and clears those bits and updates only the
 * views whose masks match. The bits are 0x2 toolbar configuration, 0x8 send listener, 0x10 toolbar
 * height, 0x20 email and 0x40 full invalidation, while 0x1 records a change reported by
 * toolbarHolder. Invalidation, pending-work checks and the lifecycle owner are all forwarded to
 * toolbarHolder.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 includes layout_toolbar_layout_manager, whose binding lands in slot
        // 6. scrollableView has only an id and is placed in slot 7 through sViewsWithIds.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_layout_manager"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar_layout_manager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollableView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView3;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView5;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for toolbarHolder, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[4]
            , (co.galtefen.alsma.presentation.view.scrollable_layout.MatchableScrollView) bindings[7]
            , (co.galtefen.databinding.LayoutToolbarLayoutManagerBinding) bindings[6]
            );
        this.emailView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation, so the static texts, the hint and the button styling
        // are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the toolbar.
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
        // Work still queued in the included toolbar counts as pending for this binding as well.
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against the ones each setter reports. A null for id 252 throws a
        // NullPointerException when unboxed to int, and a value of the wrong type fails the cast.
        if (244 == variableId) {
            setToolbarConfig((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (47 == variableId) {
            setSendClickListener((android.view.View.OnClickListener) variable);
        }
        else if (252 == variableId) {
            setToolbarHeight((int) variable);
        }
        else if (50 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    public void setSendClickListener(@Nullable android.view.View.OnClickListener SendClickListener) {
        this.mSendClickListener = SendClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setToolbarHeight(int ToolbarHeight) {
        this.mToolbarHeight = ToolbarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included toolbar observing LiveData against the same lifecycle as
        // this layout.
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
        // Only fieldId 0 from toolbarHolder sets bit 0x1. No mask in executeBindings tests that
        // bit, so its effect is the rebind that returning true triggers, which ends in
        // executeBindingsOn for the toolbar.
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
        // The flags are read and zeroed under the same lock the setters use, so a setter that runs
        // during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = mToolbarConfig;
        android.view.View.OnClickListener sendClickListener = mSendClickListener;
        int toolbarHeight = mToolbarHeight;
        java.lang.String email = mEmail;

        // Texts, hint, button background and text colors come from fixed resources. They are set
        // only when 0x40 is present, that is after invalidateAll and not after any single setter.
        if ((dirtyFlags & 0x40L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setHint(this.emailView, co.galtefen.alsma.presentation.resources.SR.type_here);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView1, co.galtefen.alsma.presentation.resources.SR.forgot_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView2, co.galtefen.alsma.presentation.resources.SR.enter_your_email_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView3, co.galtefen.alsma.presentation.resources.SR.email_adr_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.mboundView5, co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView5, co.galtefen.alsma.presentation.resources.SR.send_pass_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.mboundView5, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // Each mask pairs one setter bit with 0x40. For example, setEmail leaves 0x20, and 0x20 &
        // 0x60 is non-zero, so the field gets the new text. After setToolbarHeight alone the flags
        // are 0x10, which this test skips but the 0x50 test below accepts.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView5.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarHolder.setHeight(toolbarHeight);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toolbarHolder.setToolbarConfiguration(toolbarConfig);
        }
        // Runs the toolbar's pending bindings in the same pass, right after its height and
        // configuration were pushed.
        executeBindingsOn(toolbarHolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
