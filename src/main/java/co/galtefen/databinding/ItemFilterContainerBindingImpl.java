/*
 * Binds the filter container row to one listener interface: tapping the filter count or the image
 * opens the sheet, and tapping the cross or clear-all clears the filters. The constructor unpacks
 * the mapped views, clears their tags and creates four click callbacks, each carrying a source id.
 * invalidateAll then schedules the first binding pass, which attaches those callbacks. Every click
 * returns through _internalCallbackOnClick, which dispatches on the source id and reads the
 * current container listener at click time, as set by setContainerClickListener or setVariable.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemFilterContainerBindingImpl extends ItemFilterContainerBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its resource id and stored at slot 5, which the private constructor
        // casts to FlowLayout.
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemFilterContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, indexes 0 to 5; the private constructor reads
        // bindings[5], so a smaller count would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (com.nex3z.flowlayout.FlowLayout) bindings[5]
            );
        // Tags are cleared on the views in slots 0 to 4; the list in slot 5, found through
        // sViewsWithIds, keeps its tag.
        this.clearAll.setTag(null);
        this.cross.setTag(null);
        this.filtersCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new co.galtefen.generated.callback.OnClickListener(this, 3);
        mCallback4 = new co.galtefen.generated.callback.OnClickListener(this, 4);
        mCallback1 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        // Runs last, so the first binding pass sees every view and callback already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 alone stands for a full rebind and
                // replaces any pending bits, including 0x1 from the setter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 222 returns false and leaves the listener unchanged.
        if (222 == variableId) {
            setContainerClickListener((co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void setContainerClickListener(@Nullable co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener ContainerClickListener) {
        // Click handlers read this field at click time, so a new listener works on the next click
        // without executeBindings reattaching anything for bit 0x1.
        this.mContainerClickListener = ContainerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener containerClickListener = mContainerClickListener;
        // Callbacks are attached only on a full rebind (bit 0x2), which invalidateAll sets in the
        // constructor; a later listener change needs no reattachment because each callback looks
        // up the listener per click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clearAll.setOnClickListener(mCallback4);
            this.cross.setOnClickListener(mCallback3);
            this.filtersCount.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    private void onFiltersCountClick(int sourceId , android.view.View callbackArg_0) {
        // containerClickListener
        co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener containerClickListener = mContainerClickListener;
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;



        // The field is read once into a local, so the null check and the call use the same
        // reference; with no listener set, the click does nothing.
        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {



            containerClickListener.openSheet();
        }
    }
    /**
     * Reached from clear-all through source id 4; it has the same null guard as the filter count
     * handler but calls clearFilters.
     */
    private void onClearAllClick(int sourceId , android.view.View callbackArg_0) {
        // containerClickListener
        co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener containerClickListener = mContainerClickListener;
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;



        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {



            containerClickListener.clearFilters();
        }
    }
    /**
     * Reached from the ImageView in slot 2 through source id 2; like the filter count, it opens
     * the sheet.
     */
    private void onImageClick(int sourceId , android.view.View callbackArg_0) {
        // containerClickListener
        co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener containerClickListener = mContainerClickListener;
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;



        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {



            containerClickListener.openSheet();
        }
    }
    /**
     * Reached from the cross through source id 3; it has the same effect as clear-all.
     */
    private void onCrossClick(int sourceId , android.view.View callbackArg_0) {
        // containerClickListener
        co.galtefen.alsma.presentation.adapter.holder.new_filter.IFilterContainerClickListener containerClickListener = mContainerClickListener;
        // containerClickListener != null
        boolean containerClickListenerJavaLangObjectNull = false;



        containerClickListenerJavaLangObjectNull = (containerClickListener) != (null);
        if (containerClickListenerJavaLangObjectNull) {



            containerClickListener.clearFilters();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_) {
        // The ids match those given to the callbacks in the constructor; an unknown id matches no
        // case and does nothing.
        switch(sourceId) {
            case 3: {
                onCrossClick(sourceId, callbackArg_);
                break;
            }
            case 4: {
                onClearAllClick(sourceId, callbackArg_);
                break;
            }
            case 1: {
                onFiltersCountClick(sourceId, callbackArg_);
                break;
            }
            case 2: {
                onImageClick(sourceId, callbackArg_);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
