/*
 * Binds the confirm-sign-up screen. Three variables (back listener, message text and finish
 * listener) are stored by setters that set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the object lock and pushes only the
 * changed values into the views. A separate bit, 0x8, set by invalidateAll, also reapplies all
 * static strings and colours from SR and CR through BindingAdapters. The constructor must resolve
 * all nine views before invalidateAll, because executeBindings uses every one of them.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class FragmentConfirmSignUpBindingImpl extends FragmentConfirmSignUpBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds each of the nine views through its binding
     * tag rather than through an included layout or a view id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AbsTextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final AbsTextView mboundView6;
    @NonNull
    private final AbsTextView mboundView7;
    @NonNull
    private final AbsTextView mboundView8;

    public FragmentConfirmSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 matches indices 0 to 8, which the private constructor reads back out of
        // the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AbsTextView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // The tags only served to locate views in mapBindings, so they are cleared once each view
        // has been captured.
        this.back.setTag(null);
        this.backArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AbsTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AbsTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AbsTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AbsTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass and replaces the all-ones initial value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet it still refreshes everything, because every mask tested
                // in executeBindings (0x9, 0x8, 0xa, 0xc) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidation is still waiting for executeBindings to clear
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller that the variable does
        // not belong to this layout.
        if (45 == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        }
        else if (138 == variableId) {
            setMessage((CharSequence) variable);
        }
        else if (276 == variableId) {
            setFinishClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            // Bit 0x1 is the back-listener bit. The lock pairs with the snapshot in
            // executeBindings, so a bit set during a pass survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Example: with only this bit set, 0x2 & 0x9 and 0x2 & 0x8 are zero while 0x2 & 0xa is
            // 2, so the next pass rewrites only mboundView7's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setFinishClickListener(@Nullable View.OnClickListener FinishClickListener) {
        this.mFinishClickListener = FinishClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever forces a
        // rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected  void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock gives this pass exactly the bits set so far;
            // setters that run afterwards start a fresh set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a pass may see a value newer than its
        // bit; the next pass then writes that value again, which is harmless.
        View.OnClickListener backClickListener = mBackClickListener;
        CharSequence message = mMessage;
        View.OnClickListener finishClickListener = mFinishClickListener;

        // Mask 0x9 fires on the back-listener bit or on a full invalidation. The same listener
        // goes on both the text and the arrow, so a tap on either one is handled.
        if ((dirtyFlags & 0x9L) != 0) {
            this.back.setOnClickListener(backClickListener);
            this.backArrow.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // static texts and colours, applied after a full invalidation
            BindingAdapters.setText(this.back, SR.back_text);
            BindingAdapters.setTextColorCRWithDefaults(this.back, CR.mobile_navigation_bar_text_color, CR.toolbar_content_color);
            BindingAdapters.setTintWithDefault(this.backArrow, CR.mobile_navigation_bar_text_color, CR.toolbar_content_color);
            BindingAdapters.setText(this.mboundView4, SR.sign_up_menu_text);
            BindingAdapters.setTextColorCRWithDefaults(this.mboundView4, CR.mobile_navigation_bar_text_color, CR.toolbar_content_color);
            BindingAdapters.setViewBackground(this.mboundView5, CR.mobile_navigation_bar_border_color);
            BindingAdapters.setText(this.mboundView6, SR.confirm_text);
            // The rounded-button selector is rebuilt from the root view's Context and
            // CR.modal_window_button_color on each full invalidation.
            BindingAdapters.setBackgroundStateList(this.mboundView8, ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(getRoot().getContext(), CR.modal_window_button_color));
            BindingAdapters.setText(this.mboundView8, SR.finish_text);
            BindingAdapters.setTextColorCRWithDefaults(this.mboundView8, CR.modal_window_button_text_color, CR.toolbar_content_color);
            BindingAdapters.setCRBackgroundWithDefaults(this.toolbar, CR.mobile_navigation_bar_color, CR.colorPrimary);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa fires on the message bit or on a full invalidation.
            TextViewBindingAdapter.setText(this.mboundView7, message);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc covers the finish-listener bit and full invalidation. mboundView8 is the
            // same view that was styled as the finish button above.
            this.mboundView8.setOnClickListener(finishClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): message
        flag 2 (0x4L): finishClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
