/*
 * Binds a marketplace sheet container layout whose only bound value is the title text. The
 * constructor resolves nine views into a bindings array, hands them to the base class and
 * schedules a first bind. setTitleName stores the text, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears the flags under the instance lock and pushes the
 * text into the title view. invalidateAll sets bit 0x2, which also makes the title rebind, so
 * every full refresh re-applies the text.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class SheetContainerMarketplaceBindingImpl extends SheetContainerMarketplaceBinding  {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are only referenced and never
     * bound. Slots 0 and 1, the root and the title, are absent from this table and are filled by
     * mapBindings through other means.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.cancel_cross, 3);
        sViewsWithIds.put(R.id.sep, 4);
        sViewsWithIds.put(R.id.independent_scroll_container, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.bottom_container, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SheetContainerMarketplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8. The private constructor reads every one of them, so the
        // count must stay above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SheetContainerMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not the slot numbers. The
        // bottom container at slot 8 comes first and the title at slot 1 comes last, so reordering
        // either side mixes up the view fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and the title after mapping, so these views keep no leftover
        // tag.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the title gets its initial text even if setTitleName is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 alone, which still falls
                // inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter or from invalidateAll, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. Any other id leaves the state untouched and returns
        // false, so the caller learns this layout has no such variable.
        if (254 == variableId) {
            setTitleName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            // ORing keeps any bit that is already pending, so an earlier invalidateAll is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so property listeners and variable setting
        // agree on the name.
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the bind sets a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleName = mTitleName;
        // The 0x3 mask is the title bit plus the invalidate bit. For example, after setTitleName
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is applied; a null title
        // is passed to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): null
    flag mapping end*/
}
