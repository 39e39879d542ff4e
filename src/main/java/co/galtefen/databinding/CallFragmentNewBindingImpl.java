package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

/**
 * Binding for the call screen: a Boolean flag swaps the call container for the no-answer views,
 * and the no-answer label text is filled in once.
 */
public class CallFragmentNewBindingImpl extends CallFragmentNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views here have ids but no bound expressions, so they get slots 5 to 11; slots 0 to 4
        // hold the bound views and are found another way.
        sViewsWithIds.put(R.id.minimizedView, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.btn_call_back_header, 7);
        sViewsWithIds.put(R.id.participants_widget, 8);
        sViewsWithIds.put(R.id.lbl_call_name, 9);
        sViewsWithIds.put(R.id.btn_call_chat_header, 10);
        sViewsWithIds.put(R.id.btn_add_participants, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CallFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must cover every slot index read below (0 to 11); a larger index would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CallFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (co.galtefen.alsma.webrtc.ui.widget.NoAnswerButtons) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.ParticipantsWidget) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Bound views have their tags cleared once they are mapped, leaving the view tag free for
        // other use.
        this.chatImage.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAnswerButtons.setTag(null);
        this.noAnswerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: the visibility pass tests 0xa (0x2 | 0x8) and the
                // label pass tests 0x8, so both run on the next bind.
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
        // Ids other than these three return false, telling the caller this binding has no such
        // variable.
        if (139 == variableId) {
            setAnswerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (145 == variableId) {
            setNoAnswerVisibility((java.lang.Boolean) variable);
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
    public void setAnswerClickListener(@Nullable android.view.View.OnClickListener AnswerClickListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mAnswerClickListener = AnswerClickListener;
    }
    @Override
    public void setNoAnswerVisibility(@Nullable java.lang.Boolean NoAnswerVisibility) {
        // Bit 0x2 is enough to trigger the visibility pass, which tests mask 0xa.
        this.mNoAnswerVisibility = NoAnswerVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setDeclineClickListener(@Nullable android.view.View.OnClickListener DeclineClickListener) {
        this.mDeclineClickListener = DeclineClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noAnswerVisibility = mNoAnswerVisibility;
        int containerVisibility = 0;
        int noAnswerViewsVisibility = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // read noAnswerVisibility ? View.INVISIBLE : View.VISIBLE
            containerVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read noAnswerVisibility ? View.VISIBLE : View.INVISIBLE
            noAnswerViewsVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0xaL) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(noAnswerVisibility)) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The container is always the opposite of the other three. For example, true gives
        // container INVISIBLE and the chat image, buttons and text VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            this.chatImage.setVisibility(noAnswerViewsVisibility);
            this.container.setVisibility(containerVisibility);
            this.noAnswerButtons.setVisibility(noAnswerViewsVisibility);
            this.noAnswerText.setVisibility(noAnswerViewsVisibility);
        }
        // Runs only on a full rebind, so the label is not reset when just the visibility flag
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.noAnswerText, SR.rtc_call_noanswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
