/*
 * Binds a title, a subtitle and a click listener onto a LinearLayout row holding two AbsTextViews.
 * Each setter stores its value, sets one bit in mDirtyFlags (0x1 subtitle, 0x2 listener, 0x4
 * title) and requests a rebind. The constructor calls invalidateAll, so the first pass sets
 * everything through the full-refresh bit 0x8. During executeBindings the subtitle's text and
 * visibility are updated together, so the subtitle view collapses whenever its text is null or
 * empty.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTitleToolbarViewBindingImpl extends LayoutTitleToolbarViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;

    public LayoutTitleToolbarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 yields the row at index 0, the title at index 1 and the subtitle at index
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTitleToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The three views are kept in private fields because the superclass publishes none.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each id mirrors the one its setter reports; unknown ids return false and change nothing.
        if (81 == variableId) {
            setSubTitle((java.lang.CharSequence) variable);
        }
        else if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setSubTitle(@Nullable java.lang.CharSequence SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence subTitle = mSubTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.CharSequence title = mTitle;
        boolean subTitleEmpty = false;
        int subTitleVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // TextUtils.isEmpty treats null and "" alike, so setSubTitle(null) and
                // setSubTitle("") both end up hiding the subtitle view.
                subTitleEmpty = android.text.TextUtils.isEmpty(subTitle);
            if((dirtyFlags & 0x9L) != 0) {
                if(subTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the subtitle is hidden while it has no text
                subTitleVisibility = ((subTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // 0xa is the listener bit 0x2 plus the full-refresh bit 0x8. The listener is set on the
        // whole row rather than on either text view.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // After only setTitle the flags are 0x4. Here 0x4 & 0xc passes, while 0x4 & 0x9 and 0x4 &
        // 0xa are both 0, so the subtitle and listener stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Text and visibility share one check so they stay in step. For the subtitle "Beta" the
        // view shows it as VISIBLE; for an empty subtitle it receives the empty text and turns
        // GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subTitle);
            this.mboundView2.setVisibility(subTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
