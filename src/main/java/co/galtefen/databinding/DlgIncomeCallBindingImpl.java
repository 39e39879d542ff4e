/*
 * Binds the dlg_income_call layout. A flag shows or hides the active call avatar, two click
 * listeners go to the answer and decline buttons, and fixed texts go to their labels. Setters
 * record a value, set a dirty bit and request a rebind. executeBindings consumes the bits and
 * touches only the views whose bit, or the full-refresh bit 0x8, is set. Views with no bound
 * expression are located by id instead of by tag.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class DlgIncomeCallBindingImpl extends DlgIncomeCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no binding tag and are found by id. Their values 6 and 7 are slots in
        // the mapBindings array, after the root and the five tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calls_container, 6);
        sViewsWithIds.put(R.id.incoming_call_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 is the answer listener, 0x2 the ongoing-call flag, 0x4 the decline listener and 0x8 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public DlgIncomeCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 5 are the tagged views, and 6 and 7 are the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DlgIncomeCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is activeCallView, 4 answerBtn, 5
        // answerText, 2 declineBtn, 3 declineText, 6 callsContainer and 7 incomingCallView.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.webrtc.ui.widget.IncomingCallAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.webrtc.ui.widget.IncomingCallAvatarView) bindings[7]
            );
        // Only tagged views have their tags cleared; callsContainer and incomingCallView were
        // found by id and keep theirs.
        this.activeCallView.setTag(null);
        this.answerBtn.setTag(null);
        this.answerText.setTag(null);
        this.declineBtn.setTag(null);
        this.declineText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh covers all three values and the fixed texts, so the field bits
                // can be dropped.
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
        boolean variableSet = true;
        // Ids 139, 257 and 35 match the ids each setter passes to notifyPropertyChanged. Any other
        // id returns false.
        if (139 == variableId) {
            setAnswerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (257 == variableId) {
            // The cast unboxes, so a null value for this id throws NullPointerException.
            setHasOngoingCall((boolean) variable);
        }
        else if (35 == variableId) {
            setDeclineClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswerClickListener(@Nullable View.OnClickListener AnswerClickListener) {
        this.mAnswerClickListener = AnswerClickListener;
        // Guarded because executeBindings reads and resets the flags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setHasOngoingCall(boolean HasOngoingCall) {
        this.mHasOngoingCall = HasOngoingCall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setDeclineClickListener(@Nullable View.OnClickListener DeclineClickListener) {
        this.mDeclineClickListener = DeclineClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags were zeroed under the lock, so a setter running during this pass schedules
        // another pass.
        android.view.View.OnClickListener answerClickListener = mAnswerClickListener;
        boolean hasOngoingCall = mHasOngoingCall;
        android.view.View.OnClickListener declineClickListener = mDeclineClickListener;
        int hasOngoingCallViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasOngoingCall) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // 0xa is the ongoing-call bit or the full bit. For example, setHasOngoingCall(false)
        // leaves the flags at 0x2, so the visibility becomes View.GONE and activeCallView takes no
        // space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {
            // read hasOngoingCall ? View.VISIBLE : View.GONE
            hasOngoingCallViewVISIBLEViewGONE = ((hasOngoingCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.activeCallView.setVisibility(hasOngoingCallViewVISIBLEViewGONE);
        }
        // 0x9 is the answer bit or the full bit, so a change only to the decline listener leaves
        // the answer button alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.answerBtn.setOnClickListener(answerClickListener);
        }
        // The texts come from fixed resource constants that no setter changes, so they are applied
        // only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.answerText, co.galtefen.alsma.presentation.resources.SR.rtc_call_answer);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.declineText, co.galtefen.alsma.presentation.resources.SR.rtc_call_decline);
        }
        // 0xc is the decline bit or the full bit.
        if ((dirtyFlags & 0xcL) != 0) {

            this.declineBtn.setOnClickListener(declineClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observable field can trigger a rebind.
        return false;
    }
}
