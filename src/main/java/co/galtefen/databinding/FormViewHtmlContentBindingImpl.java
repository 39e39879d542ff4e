/*
 * Switches the HTML content form between a read mode and an edit mode, based on whether viewState
 * equals ViewState.VIEW. In VIEW the web view is visible and the edit text and title layout are
 * gone; in any other state, null included, the reverse holds. The name variable fills the title
 * text. Setters set dirty bits and request a rebind, and executeBindings updates the visibility
 * and title groups separately, according to which bits are set.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class FormViewHtmlContentBindingImpl extends FormViewHtmlContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no binding expression, so it is found by id and placed in
        // slot 5; slots 0 to 4 come from tagged views.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableRelativeLayout root;

    public FormViewHtmlContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: root 0, titleLayout 1, title 2, editText 3, webview 4 and image
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormViewHtmlContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.StyleableRelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.editText.setTag(null);
        this.root = (co.galtefen.alsma.presentation.view.StyleableRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and it sits inside both the 0x6 and 0x5 masks, so every
            // view group is refreshed.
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
            // Only ids 107 (name) and 214 (viewState) are accepted; any other id returns false.
            if (107 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (214 == variableId) {
                setViewState((co.galtefen.alsma.data.model.ViewState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public void setViewState(@Nullable co.galtefen.alsma.data.model.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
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
        java.lang.String name = mName;
        co.galtefen.alsma.data.model.ViewState viewState = mViewState;

        // 0x6 covers viewState 0x2 and the full bit 0x4, so calling setName alone (0x1) skips all
        // the visibility work.
        long dirtyFlagsOrNull = 0x6L & dirtyFlags;
        int viewStateEditToggle = 0;
        int viewStateVIEWViewEdit = 0;
        boolean viewStateVIEW = false;
        boolean viewStateNotVIEW = false;
        if (dirtyFlagsOrNull != 0) {
            // A null viewState leaves viewStateVIEW false and is therefore treated as edit mode:
            // editText and titleLayout are VISIBLE and webview is GONE.
            if (viewState != null) {
                // read co.galtefen.alsma.data.model.ViewState.VIEW
                viewStateVIEW = viewState.equals(co.galtefen.alsma.data.model.ViewState.VIEW);
            }
            if (dirtyFlagsOrNull != 0) {
                if (viewStateVIEW) {
                    // These bits are ORed only into the local copy and lie outside the 0x6 and 0x5
                    // masks tested below, so they do not change which views are updated.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read co.galtefen.alsma.data.model.ViewState.VIEW ? android.view.View.VISIBLE : android.view.View.GONE
            viewStateVIEWViewEdit = ((viewStateVIEW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !co.galtefen.alsma.data.model.ViewState.VIEW
            viewStateNotVIEW = !viewStateVIEW;
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewStateNotVIEW) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read co.galtefen.alsma.data.model.ViewState.VIEW ? android.view.View.GONE : android.view.View.VISIBLE
            viewStateEditToggle = ((viewStateNotVIEW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Outside the branch above, both visibility values stay 0 (VISIBLE), but this block runs
        // only when the same bits are set, so those defaults are never applied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.editText.setVisibility(viewStateEditToggle);
            this.titleLayout.setVisibility(viewStateEditToggle);
            this.webview.setVisibility(viewStateVIEWViewEdit);
        }
        // 0x5 is name 0x1 plus the full bit 0x4; a null name is passed to the adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
        flag 3 (0x8L): viewState.equals(ViewState.VIEW) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewState.equals(ViewState.VIEW) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !viewState.equals(ViewState.VIEW) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !viewState.equals(ViewState.VIEW) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
