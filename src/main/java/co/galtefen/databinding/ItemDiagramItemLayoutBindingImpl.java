/*
 * Binds item_diagram_item_layout; of its two variables, only noTitle reaches a view, switching the
 * title text between VISIBLE and GONE. setNoTitle stores the value, sets dirty bit 0x2, notifies
 * and requests a rebind, while setTitleText only stores the field. executeBindings takes the flags
 * and updates visibility when bit 0x2 or the invalidate bit 0x4 is set. It then flushes the plot
 * stub's binding if the stub has been inflated. The static id table lets mapBindings locate the
 * filter container and the stub by resource id.
 */
package co.galtefen.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ItemDiagramItemLayoutBindingImpl extends ItemDiagramItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Positions 2 and 3 of the bindings array are filled by these id lookups; positions 0 and
        // 1 hold the root and the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_filter_container, 2);
        sViewsWithIds.put(R.id.plot_view_stub, 3);
    }

    public ItemDiagramItemLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of mapped views: root, title, filter container and stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDiagramItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[3])
            , (ConstraintLayout) bindings[0]
            , (AbsTextView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        // Registers this binding with the proxy, so a layout later inflated from the stub is
        // linked to it.
        this.plotViewStub.setContainingBinding(this);
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches mask 0x6, so the first pass sets the title visibility.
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
        if (165 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setNoTitle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
    }
    public void setNoTitle(boolean NoTitle) {
        this.mNoTitle = NoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewVisibilityTitleTextViewVISIBLEViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noTitle = mNoTitle;

        // Runs when noTitle changed (0x2) or after invalidateAll (0x4). For example, noTitle true
        // gives View.GONE and false gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(noTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read noTitle ? View.GONE : View.VISIBLE
                viewVisibilityTitleTextViewVISIBLEViewVISIBLEViewGONE = ((noTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setVisibility(viewVisibilityTitleTextViewVISIBLEViewVISIBLEViewGONE);
        }
        // getBinding returns null until the stub is inflated, and the plot is skipped in that
        // case.
        if (plotViewStub.getBinding() != null) {
            // Flushes the child binding's pending changes in the same pass as this one.
            executeBindingsOn(plotViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): noTitle
        flag 2 (0x4L): null
        flag 3 (0x8L): noTitle is false
        flag 4 (0x10L): noTitle is true
    flag mapping end*/
}
