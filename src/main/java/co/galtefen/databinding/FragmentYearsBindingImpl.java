/*
 * Concrete binding for fragment_years. Construction maps the inflated tree into seven slots, hands
 * them to the base fields and marks all work dirty. setToolbarBg stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the bits under the
 * lock, updates only the views those bits select, and then rebinds the included status bar.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentYearsBindingImpl extends FragmentYearsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Seven slots match the count given to mapBindings; the root view, index 0, includes
        // layout_status_bar, and that binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_status_bar"},
            new int[] {4},
            new int[] {co.galtefen.R.layout.layout_status_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no bound expression are found by id: years_list goes to slot 5 and
        // top to slot 6.
        sViewsWithIds.put(co.galtefen.R.id.years_list, 5);
        sViewsWithIds.put(co.galtefen.R.id.top, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentYearsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentYearsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field 0 for the status bar binding, which onFieldChange
        // routes to onChangeStatusBar. Slots are 0 root, 1 toolbar, 2 add button, 3 today text and
        // 4 status bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views; views found by
        // id are left as they are.
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.todayText.setTag(null);
        this.yearsToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x4 alone opens every block in executeBindings, so earlier
                // bits need not be kept.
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
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is handled and other ids return false; the cast unboxes, so a null value
        // throws instead of being skipped.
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
            mDirtyFlags |= 0x2L;
        }
        // The value is stored before notifying id 61 and requesting a rebind, so both observers
        // and the next pass read the new value.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 from the status bar sets bit 0x1; that bit keeps hasPendingBindings true
        // until the next pass clears it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarBg = mToolbarBg;
        int toolbarBgAndroidViewViewTintBgYearsToolbarToolbarBg = 0;

        // Mask 0x6 is toolbarBg 0x2 or full refresh 0x4. After setToolbarBg the flags are 0x2: 0x2
        // & 0x6 = 2, so the toolbar is tinted, while 0x2 & 0x4 = 0 skips the fixed tint and text
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            // read toolbarBg
            toolbarBgAndroidViewViewTintBgYearsToolbarToolbarBg = toolbarBg;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.addButton, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.todayText, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.todayText, co.galtefen.alsma.presentation.resources.SR.today_text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.yearsToolbar, toolbarBgAndroidViewViewTintBgYearsToolbarToolbarBg);
        }
        // Runs on every pass whatever the flags are, after this binding's own views have been
        // updated.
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
