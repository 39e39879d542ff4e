/*
 * Binds a call-participant row: the user's name goes into callerName, and a nullable Boolean
 * decides whether callerFrame is VISIBLE or GONE. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, and asks for a rebind. executeBindings then takes and clears
 * those bits and writes only the views whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass writes both views.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemCallParticipantBindingImpl extends ItemCallParticipantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.caller_avatar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCallParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested because the highest index read from bindings is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCallParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once mapBindings has placed each view in the bindings array.
        this.callerFrame.setTag(null);
        this.callerName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both masks in executeBindings (0x5 for the name, 0x6
                // for the frame) include it, so the next pass refreshes both views.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails at the
        // cast with ClassCastException.
        if (300 == variableId) {
            setUser((co.galtefen.alsma.data.models.AlsmUser) variable);
        }
        else if (236 == variableId) {
            setIsFrameVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable co.galtefen.alsma.data.models.AlsmUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed and is tested through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    @Override
    public void setIsFrameVisible(@Nullable java.lang.Boolean IsFrameVisible) {
        this.mIsFrameVisible = IsFrameVisible;
        synchronized(this) {
            // Bit 0x2 marks frame visibility and is tested through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(236);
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
            // Copying and clearing happen in one locked step, so bits set by a setter during this
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.models.AlsmUser user = mUser;
        java.lang.Boolean isFrameVisible = mIsFrameVisible;
        java.lang.String userName = null;
        int callerFrameVisibility = 0;
        boolean isFrameVisibleBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves userName null, and that null is still passed to the text
                // adapter when the name bits are set.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }
        // Example: after setIsFrameVisible(null) the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // safeUnbox yields false and callerFrame becomes GONE. Because 0x2 & 0x5 is zero,
        // callerName is not touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isFrameVisible, null counts as false
                isFrameVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFrameVisible);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isFrameVisibleBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isFrameVisible ? View.VISIBLE : View.GONE
                callerFrameVisibility = ((isFrameVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.callerFrame.setVisibility(callerFrameVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callerName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
