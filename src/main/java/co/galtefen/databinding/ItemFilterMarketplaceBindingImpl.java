/*
 * Binds a MarketplaceFilterViewModel to the single text view in a RelativeLayout row. The text is
 * the view model's current item title, or the string resource R.string.all when there is no
 * current item. Setting the view model, or a whole-object change notice from it or its current
 * item, sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits under the object lock, then pushes the text. The view model is observed in local slot
 * 0 and the current item in slot 1; slot 1 is registered again on every pass, so it tracks
 * whichever item is current.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFilterMarketplaceBindingImpl extends ItemFilterMarketplaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFilterMarketplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and collects 2 bound views into an array indexed
        // by their binding tags: index 0 is the root layout and index 1 the text view. No included
        // layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable local slots; updateRegistration uses them as ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping, so the view holds no leftover tag once
        // the binding owns it.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Queues a first full bind so the text is set even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Every mask in executeBindings includes it
                // (0x7), so this single bit forces every text update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still pending, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 108 is the variable id this layout uses for its view model. Any other id leaves
        // everything unchanged and returns false, telling the caller the variable is not part of
        // this layout.
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel ViewModel) {
        // Moves the slot 0 observation to the new view model; a null view model just drops the old
        // observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the bindable property 108 as changed before scheduling the rebind.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are ever registered; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentItem((co.galtefen.alsma.data.model.StructuredListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. A notice about a single property returns false
        // and leaves the flags alone, so it causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentItem(co.galtefen.alsma.data.model.StructuredListItem ViewModelCurrentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside one lock means a bit set while the views are being updated
        // is kept for the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.adapter.holder.top_filter.MarketplaceFilterViewModel viewModel = mViewModel;
        co.galtefen.alsma.data.model.StructuredListItem viewModelCurrentItem = null;
        boolean viewModelCurrentItemNull = false;
        java.lang.String viewModelCurrentItemTitle = null;
        java.lang.CharSequence textAndroidStringAll = null;

        // Mask 0x7 covers a view model change (0x1), a current item change (0x2) and full
        // invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.currentItem
                viewModelCurrentItem = (viewModel != null) ? viewModel.getCurrentItem() : null;
            // Registering slot 1 on every pass moves the observer to the new current item; when
            // that item is null, the old observation is dropped.
            updateRegistration(1, viewModelCurrentItem);


                if (viewModelCurrentItem == null) {
                    // read viewModel.currentItem == null
                    viewModelCurrentItemNull = true;
                }
            // 0x10: no current item, 0x8: the current item's title is needed
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentItemNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Bit 0x8 is set only when a current item exists, so getTitle runs only then. Example:
        // with a current item titled "Food", flags 0x1 become 0x9, the title is read and the text
        // becomes "Food".
        if ((dirtyFlags & 0x8L) != 0) {



                if (viewModelCurrentItem != null) {
                    // read viewModel.currentItem.title
                    viewModelCurrentItemTitle = viewModelCurrentItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if(viewModelCurrentItemNull) {
                    // The resource is looked up only when there is no current item, which includes
                    // the case of a null view model.
                    textAndroidStringAll = text.getResources().getString(co.galtefen.R.string.all);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no current item the text falls back to @string/all; otherwise it shows the item
            // title, which may itself be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelCurrentItemNull ? textAndroidStringAll : viewModelCurrentItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
