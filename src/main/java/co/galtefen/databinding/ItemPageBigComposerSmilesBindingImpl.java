/*
 * Applies the two click listeners and a fixed search caption to item_page_big_composer_smiles
 * through a dirty-flag word. Each setter records its own bit and requests a rebind. invalidateAll
 * sets 0x4, which marks every view stale. executeBindings takes and clears the flags under the
 * lock, then updates only the views whose bits are set, so a change to one listener does not touch
 * the other view.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

@SuppressWarnings("ALL")
public class ItemPageBigComposerSmilesBindingImpl extends ItemPageBigComposerSmilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id at indices 4 to 7; indices 0 to 3 are the root and the
        // three views that bound expressions update.
        sViewsWithIds.put(R.id.big_composer_search_emoji_layout, 4);
        sViewsWithIds.put(R.id.big_composer_search_icon, 5);
        sViewsWithIds.put(R.id.big_composer_search_emoji_layout_title, 6);
        sViewsWithIds.put(R.id.item_page_big_composer_smiles_recyclerView, 7);
    }
    /**
     * Bits: 0x1 is the delete listener, 0x2 the search listener and 0x4 a full refresh; the
     * constructor's invalidateAll overwrites this initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AbsTextView mboundView2;

    public ItemPageBigComposerSmilesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPageBigComposerSmilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the order of the superclass constructor's
        // parameters; a swapped index would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Mapping tags are cleared on every view that executeBindings updates, so they do not stay
        // on the views.
        this.bigComposerDeleteSymbol.setTag(null);
        this.bigComposerSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here; the masks in executeBindings include 0x4,
                // so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one that the matching setter passes to notifyPropertyChanged; an
        // unknown id returns false so the caller knows nothing was set.
        if (130 == variableId) {
            setOnDeleteSymbolClickListener((android.view.View.OnClickListener) variable);
        }
        else if (183 == variableId) {
            setOnSearchSmilesClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDeleteSymbolClickListener(@Nullable View.OnClickListener OnDeleteSymbolClickListener) {
        this.mOnDeleteSymbolClickListener = OnDeleteSymbolClickListener;
        synchronized(this) {
            // The OR keeps other pending bits: setting the search listener and then this one
            // leaves 0x3 until the next rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setOnSearchSmilesClickListener(@Nullable View.OnClickListener OnSearchSmilesClickListener) {
        this.mOnSearchSmilesClickListener = OnSearchSmilesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs after this point sets a
            // fresh bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onDeleteSymbolClickListener = mOnDeleteSymbolClickListener;
        android.view.View.OnClickListener onSearchSmilesClickListener = mOnSearchSmilesClickListener;

        // 0x5 is the delete bit or the full-refresh bit; for example, flags 0x2 after only a
        // search change give 0x2 & 0x5 = 0, so this is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bigComposerDeleteSymbol.setOnClickListener(onDeleteSymbolClickListener);
        }
        // 0x6 is the search bit or the full refresh; flags 0x2 give 0x2 & 0x6 = 2, so only the
        // search bar is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bigComposerSearchBar.setOnClickListener(onSearchSmilesClickListener);
        }
        // The caption never changes, so it is written only on a full refresh with bit 0x4 and not
        // on listener updates.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setText(this.mboundView2, SR.search_text);
        }
    }
}
