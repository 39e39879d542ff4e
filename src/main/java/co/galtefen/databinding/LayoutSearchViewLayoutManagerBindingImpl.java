/*
 * Binds the search bar views to the four variables through a long of dirty bits, and routes three
 * button clicks to the configuration's events listener. Each setter ORs its own bit into the dirty
 * long and requests a rebind. Observed property changes on the search configuration set further
 * bits through onFieldChange. executeBindings takes a snapshot of the bits and clears them. It
 * then recomputes only the view values whose mask overlaps the snapshot, and writes only those
 * values to the views. Bit 0x400 stands for a full refresh, and every mask includes it, so
 * invalidateAll reapplies everything.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.generated.callback.OnClickListener;

public class LayoutSearchViewLayoutManagerBindingImpl extends LayoutSearchViewLayoutManagerBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The predefined filters container is located by its id and stored in slot 9 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.predefined_filters_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each click listener carries a source id (1, 2 or 3) that _internalCallbackOnClick switches
     * on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings fills a 10-slot array from the root view; the private constructor then casts
     * each slot to its view field.
     */
    public LayoutSearchViewLayoutManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSearchViewLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because only searchConfiguration is observed, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[5]
            );
        // Tags used to locate views during mapping are cleared so they do not stay on the views.
        this.addBtn.setTag(null);
        this.cancel.setTag(null);
        this.cancelSearchButton.setTag(null);
        this.contentViewType.setTag(null);
        this.filter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.predefinedFiltersScrollingContainer.setTag(null);
        this.searchBtn.setTag(null);
        this.searchTextArea.setTag(null);
        // Associates this binding with the root view, which is what bind() on an already bound
        // view relies on.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full binding so the fixed text, listeners and initial visibilities
        // are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Any partial bits are dropped, because 0x400 alone
                // already selects every block in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id onto its setter. Each id matches the one that setter passes to
        // notifyPropertyChanged. Unknown ids return false so that the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (186 == variableId) {
            // Unboxing cast: passing null for a boolean id throws a NullPointerException.
            setIsCancelIconVisible((boolean) variable);
        }
        else if (279 == variableId) {
            setHasPredefined((boolean) variable);
        }
        else if (172 == variableId) {
            setSearchConfiguration((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) variable);
        }
        else if (206 == variableId) {
            setIsQrIcon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCancelIconVisible(boolean IsCancelIconVisible) {
        this.mIsCancelIconVisible = IsCancelIconVisible;
        synchronized(this) {
            // Bit 0x2 is read only by the cancel icon block (mask 0x402).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setHasPredefined(boolean HasPredefined) {
        this.mHasPredefined = HasPredefined;
        synchronized(this) {
            // Bit 0x4 is read only by the predefined filters versus text area block (mask 0x404).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setSearchConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchConfiguration) {
        // Moves the observer for local field 0 to the new configuration, so that its property
        // changes arrive in onFieldChange from now on.
        updateRegistration(0, SearchConfiguration);
        this.mSearchConfiguration = SearchConfiguration;
        synchronized(this) {
            // Bit 0x1 marks every block derived from the configuration, since all of them test it
            // together with their own field bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setIsQrIcon(boolean IsQrIcon) {
        this.mIsQrIcon = IsQrIcon;
        synchronized(this) {
            // Bit 0x8 is read only by the search button icon and padding block (mask 0x408).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Returning false for any other id tells the caller that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchConfiguration((co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchConfiguration(co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration SearchConfiguration, int fieldId) {
        // fieldId 0 means the whole object changed, so the generic 0x1 bit is set. The remaining
        // ids each set one bit read by a single block, for example 283 sets 0x40, which only the
        // add button block (0x441) tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a setter called during this pass
        // queues a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once into locals, so the whole pass uses one consistent set of values
        // even if a setter runs concurrently.
        boolean isCancelIconVisible = mIsCancelIconVisible;
        boolean hasPredefined = mHasPredefined;
        SearchViewConfiguration searchConfiguration = mSearchConfiguration;
        boolean isQrIcon = mIsQrIcon;
        int cancelSearchButtonVisibility = 0;
        int predefinedFiltersVisibility = 0;
        int searchTextAreaVisibility = 0;
        int addBtnVisibility = 0;
        CR filterTint = null;
        boolean filtersState = false;
        int contentViewTypeVisibility = 0;
        int contentTypeIconRes = 0;
        int filterVisibility = 0;
        boolean hided = false;
        Drawable searchBtnDrawable = null;
        float searchBtnPaddingStart = 0f;
        boolean alwaysHidden = false;
        int rootVisibility = 0;

        // the high bits record which branch of each conditional was taken
        if ((dirtyFlags & 0x402L) != 0) {
            if (isCancelIconVisible) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            // Worked example: setIsCancelIconVisible(true) leaves dirtyFlags at 0x2. That overlaps
            // 0x402, so the visibility becomes VISIBLE, and only the cancel button is touched
            // below.
            cancelSearchButtonVisibility = isCancelIconVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x404L) != 0) {
            if (hasPredefined) {
                    dirtyFlags |= 0x1000L | 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x800L | 0x80000000L;
            }
            // The two visibilities are always opposite, so only one of the strip and the text area
            // takes up space.
            predefinedFiltersVisibility = hasPredefined ? View.VISIBLE : View.GONE;
            searchTextAreaVisibility = hasPredefined ? View.GONE : View.VISIBLE;
        }
        // 0x7f1 is the union of the configuration bit, the six field bits 0x10 to 0x200 and the
        // full bit, so this block is skipped when only the boolean variables changed.
        if ((dirtyFlags & 0x7f1L) != 0) {
            if ((dirtyFlags & 0x441L) != 0) {
                boolean hasAddButton = false;
                // A null configuration leaves hasAddButton false, which hides the add button.
                if (searchConfiguration != null) {
                    hasAddButton = searchConfiguration.isHasAddButton();
                }
                if (hasAddButton) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                addBtnVisibility = hasAddButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (searchConfiguration != null) {
                    filtersState = searchConfiguration.isFiltersState();
                }
                if (filtersState) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // Tint and checked state come from the same flag, so the filter icon shows its
                // active colour exactly when it is checked.
                filterTint = filtersState ? CR.colorSynergy : CR.default_filters_tint;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                ContentTypeDelegate.ContentType currentContentType = null;
                if (searchConfiguration != null) {
                    currentContentType = searchConfiguration.getCurrentContentType();
                }
                // With no content type, the icon resource stays 0 and the button is GONE.
                if (currentContentType != null) {
                    contentTypeIconRes = currentContentType.getIconRes();
                }
                boolean isContentType = currentContentType != null;
                if (isContentType) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                contentViewTypeVisibility = isContentType ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                boolean hasFiltersButton = false;
                if (searchConfiguration != null) {
                    hasFiltersButton = searchConfiguration.isHasFiltersButton();
                }
                if (hasFiltersButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                filterVisibility = hasFiltersButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x431L) != 0) {
                // hided is computed whenever field bits 0x10 or 0x20 change. Which branch it took
                // is recorded in the high bits that the alwaysHidden read below tests.
                if (searchConfiguration != null) {
                    hided = searchConfiguration.isHided();
                }
                if (hided) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x408L) != 0) {
            if (isQrIcon) {
                    // Both branches also record high bits; the values actually applied are the
                    // drawable and padding below.
                    dirtyFlags |= 0x4000L | 0x100000L;
            }
            else {
                    dirtyFlags |= 0x2000L | 0x80000L;
            }
            searchBtnDrawable = getDrawableFromResource(searchBtn, isQrIcon ? R.drawable.ll_search_qr : R.drawable.ico_search);
            // With the QR icon, the search button gets the margin_small dimension as start
            // padding; with the plain search icon the padding is 0.
            searchBtnPaddingStart = isQrIcon ? searchBtn.getResources().getDimension(R.dimen.margin_small) : 0f;
        }
        // alwaysHidden is only read when hided is false
        if ((dirtyFlags & 0x20000000L) != 0 && searchConfiguration != null) {
            alwaysHidden = searchConfiguration.isAlwaysHidden();
        }
        if ((dirtyFlags & 0x431L) != 0) {
            // Worked example: hided false and alwaysHidden true give hidden true, so the root is
            // GONE. If hided is true, alwaysHidden is never read and the root is GONE either way.
            boolean hidden = hided ? true : alwaysHidden;
            if (hidden) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            rootVisibility = hidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners, the cancel text and the search hint are set only on a full refresh,
            // because none of them depend on any variable.
            this.addBtn.setOnClickListener(mCallback1);
            BindingAdapters.setText(this.cancel, SR.cancel_text);
            this.contentViewType.setOnClickListener(mCallback2);
            this.filter.setOnClickListener(mCallback3);
            BindingAdapters.setHint(this.searchTextArea, SR.search_text);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.addBtn.setVisibility(addBtnVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.cancelSearchButton.setVisibility(cancelSearchButtonVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.contentViewType.setVisibility(contentViewTypeVisibility);
            // When there is no content type, setImageResource(0) clears the image.
            this.contentViewType.setImageResource(contentTypeIconRes);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // BindingAdapters.setTint receives the colour resource wrapper chosen above, either
            // colorSynergy or default_filters_tint.
            BindingAdapters.setTint(this.filter, filterTint);
            this.filter.setChecked(filtersState);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.filter.setVisibility(filterVisibility);
        }
        if ((dirtyFlags & 0x431L) != 0) {
            // Hiding the root removes the whole search bar, whatever the visibility of its
            // children.
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.predefinedFiltersScrollingContainer.setVisibility(predefinedFiltersVisibility);
            this.searchTextArea.setVisibility(searchTextAreaVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Padding is applied before the drawable, and both come from the same isQrIcon value.
            BindingAdapters.setPaddingStart(this.searchBtn, searchBtnPaddingStart);
            ImageViewBindingAdapter.setImageDrawable(this.searchBtn, searchBtnDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The configuration is read at click time rather than at bind time, so a click always
        // reaches the most recently set configuration's listener. A null configuration or null
        // listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                SearchViewConfiguration searchConfiguration = mSearchConfiguration;
                if (searchConfiguration != null) {
                    SearchViewConfiguration.EventsListener eventsListener = searchConfiguration.getEventsListener();
                    if (eventsListener != null) {
                        eventsListener.onAddClick();
                    }
                }
                break;
            }
            case 2: {
                SearchViewConfiguration searchConfiguration = mSearchConfiguration;
                if (searchConfiguration != null) {
                    SearchViewConfiguration.EventsListener eventsListener = searchConfiguration.getEventsListener();
                    if (eventsListener != null) {
                        // Only the content type click passes on the clicked view, for example as
                        // an anchor; the add and filter callbacks take no argument.
                        eventsListener.onContentTypeClick(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                SearchViewConfiguration searchConfiguration = mSearchConfiguration;
                if (searchConfiguration != null) {
                    SearchViewConfiguration.EventsListener eventsListener = searchConfiguration.getEventsListener();
                    if (eventsListener != null) {
                        eventsListener.onFiltersClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
