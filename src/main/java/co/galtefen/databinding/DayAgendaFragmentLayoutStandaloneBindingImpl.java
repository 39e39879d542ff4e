/*
 * Binds the day agenda toolbar: the inner RelativeLayout's background tint follows toolbarBg,
 * while the icon tints, title color and today text use fixed resources applied only on a full
 * refresh. The included status bar has its own binding, statusBar, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, so the pair acts as
 * one. Changes are recorded as bits in mDirtyFlags and applied in executeBindings.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DayAgendaFragmentLayoutStandaloneBindingImpl extends DayAgendaFragmentLayoutStandaloneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include is set up: layout_status_bar, inside root view 0, stored in slot 7 as a
        // LayoutStatusBarBinding. content and top are found by id into slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"layout_status_bar"}
            , new int[] {7}
            , new int[] {co.galtefen.R.layout.layout_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.content, 8);
        sViewsWithIds.put(co.galtefen.R.id.top, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DayAgendaFragmentLayoutStandaloneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must exceed the highest index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DayAgendaFragmentLayoutStandaloneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.addEvent.setTag(null);
        this.agendaBtn.setTag(null);
        this.backArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.todayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings contain it.
                // statusBar is invalidated too, so its own views refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included status bar counts as pending here.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the only variable id accepted here. The (int) cast unboxes an Integer, so a null
        // variable throws NullPointerException and a value of another type throws
        // ClassCastException.
        if (61 == variableId) {
            setToolbarBg((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarBg(int ToolbarBg) {
        this.mToolbarBg = ToolbarBg;
        synchronized(this) {
            // Bit 0x2 matches only the mask 0x6, so it re-applies just the background tint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included status bar observes with the same lifecycle.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
        if (fieldId == co.galtefen.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buffer variables
        int toolbarBg = mToolbarBg;

        // Example: after setToolbarBg alone, dirtyFlags is 0x2. 0x2 & 0x6 is non-zero, so the tint
        // is applied, while 0x2 & 0x4 is zero, so the fixed tints and texts are not re-applied.
        if ((dirtyFlags & 0x6L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView1, toolbarBg);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.addEvent, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.agendaBtn, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.backArrow, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.title, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.todayText, co.galtefen.alsma.presentation.resources.SR.today_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.todayText, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
        }
        // The included binding's own pass runs at the end of every pass here, whichever bits were
        // set.
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): toolbarBg
        flag 2 (0x4L): null
    flag mapping end*/
}
