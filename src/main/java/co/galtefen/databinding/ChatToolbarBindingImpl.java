/*
 * Implements the toolbar binding: the setters record the title, subtitle and back listener, each
 * with its own dirty bit, and executeBindings applies them to the views in one pass. Bit 0x8 marks
 * a full refresh, set by invalidateAll, which also reapplies the fixed tint, background and text
 * colors. The layout has no included layouts and no observed fields, so onFieldChange always
 * returns false and hasPendingBindings looks only at this binding's own bits.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatToolbarBindingImpl extends ChatToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 4 and 5 hold views found only by id, and slots 0 to
        // 3 hold the bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.participants_widget, 4);
        sViewsWithIds.put(co.galtefen.R.id.actions_menu, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots, indexes 0 to 5, matching the slots read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing inside this layout is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.ParticipantsWidget) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        this.backArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8, so the next pass runs every block in
                // executeBindings.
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
        // Unknown ids return false, and all three values accept null.
        boolean variableSet = true;
        if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (81 == variableId) {
            setSubTitle((java.lang.CharSequence) variable);
        }
        else if (119 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        // Stores the listener and sets bit 0x1; executeBindings attaches it to backArrow later,
        // not here.
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.CharSequence SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        java.lang.CharSequence subTitle = mSubTitle;
        java.lang.CharSequence title = mTitle;

        int subTitleViewGONEViewVISIBLE = 0;

        // 0xa is the subtitle bit 0x2 plus the full-refresh bit 0x8. TextUtils.isEmpty treats both
        // null and zero-length text as empty, so setSubTitle(null) or setSubTitle("") gives GONE,
        // while any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read TextUtils.isEmpty(subTitle)
            boolean subTitleIsEmpty = android.text.TextUtils.isEmpty(subTitle);
            if((dirtyFlags & 0xaL) != 0) {
                if(subTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE
                subTitleViewGONEViewVISIBLE = ((subTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x9 is the listener bit 0x1 plus full refresh, so the listener is reattached on every
        // full pass, including a null one.
        if ((dirtyFlags & 0x9L) != 0) {
            this.backArrow.setOnClickListener(backClickListener);
        }
        // Applied only on a full refresh, because these colors depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.backArrow, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setViewBackground(this.mboundView0, co.galtefen.alsma.presentation.resources.CR.colorPrimary);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.subtitleView, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.titleView, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // Text and visibility are set together under the same mask, so they change in the same
        // pass.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subTitle);
            this.subtitleView.setVisibility(subTitleViewGONEViewVISIBLE);
        }
        // 0xc is the title bit 0x4 plus full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): subTitle
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.VISIBLE
        flag 5 (0x20L): android.view.View.GONE
    flag mapping end*/
}
