/*
 * Does the binding work for the emoji search layout: it maps the inflated views into the base
 * class fields and then turns changes to isEmptyResults and backClickListener into view updates.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 tracks isEmptyResults, 0x2 tracks the listener, and 0x4 tracks the
 * one-time setup that invalidateAll requests. The empty-results value drives two opposite
 * visibility groups, so exactly one of them is shown at a time.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class FragmentBigComposerSearchEmojiBindingImpl extends FragmentBigComposerSearchEmojiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by their id; indices 6 to 9 are their slots in the bindings array,
        // after the root at 0 and the tagged views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.big_composer_search_smiles_title_layout, 6);
        sViewsWithIds.put(R.id.big_composer_search_smiles_layout, 7);
        sViewsWithIds.put(R.id.big_composer_search_smiles_search_bar, 8);
        sViewsWithIds.put(R.id.big_composer_search_smiles_recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentBigComposerSearchEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slot 0 is the root layout, slots 1 to 5 are views
        // reached through layout tags, and slots 6 to 9 are the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBigComposerSearchEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable objects are bound here, which is also why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (co.galtefen.alsma.presentation.view.SearchBarView) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views in slots 1 to 5.
        this.bigComposerSearchSmilesBackBtn.setTag(null);
        this.bigComposerSearchSmilesEmptyResultsIcon.setTag(null);
        this.bigComposerSearchSmilesEmptyResultsText.setTag(null);
        this.bigComposerSearchSmilesLayoutTitle.setTag(null);
        this.bigComposerSearchSmilesTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Requests the first full pass, so the fixed texts and the starting visibilities are
        // applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it, because bit 0x4 alone is enough: the 0x5
                // and 0x6 checks in executeBindings both match it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 and 45 are the ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false and leaves both values unchanged. Casting to boolean throws if variable is
        // null or is not a Boolean.
        if (63 == variableId) {
            setIsEmptyResults((boolean) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmptyResults(boolean IsEmptyResults) {
        this.mIsEmptyResults = IsEmptyResults;
        synchronized(this) {
            // The bit is set inside the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock, so the two never interleave.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding about id 63 before the view update is
        // scheduled.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the shared flags, so a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyResults = mIsEmptyResults;
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsEmptyResults0 = false;
        int androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesEmptyResultsTextAndroidViewViewVISIBLEBigComposerSearchSmilesEmptyResultsTextAndroidViewViewGONE = 0;
        int androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesLayoutTitleAndroidViewViewVISIBLEBigComposerSearchSmilesLayoutTitleAndroidViewViewGONE1 = 0;

        // Mask 0x5 means isEmptyResults changed or a full pass was requested. Example: when
        // isEmptyResults is true, the empty icon and the empty text get VISIBLE and the layout
        // title gets GONE; when it is false, the reverse happens.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmptyResults)
                androidXDatabindingViewDataBindingSafeUnboxIsEmptyResults0 = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyResults);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxIsEmptyResults0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmptyResults) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesEmptyResultsTextAndroidViewViewVISIBLEBigComposerSearchSmilesEmptyResultsTextAndroidViewViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxIsEmptyResults0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !androidx.databinding.ViewDataBinding.safeUnbox(isEmptyResults) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesLayoutTitleAndroidViewViewVISIBLEBigComposerSearchSmilesLayoutTitleAndroidViewViewGONE1 = ((!androidXDatabindingViewDataBindingSafeUnboxIsEmptyResults0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means the listener changed or a full pass was requested; a null listener is
        // passed through as it is.
        if ((0x6L & dirtyFlags) != 0) {

            this.bigComposerSearchSmilesBackBtn.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bigComposerSearchSmilesEmptyResultsIcon.setVisibility(androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesEmptyResultsTextAndroidViewViewVISIBLEBigComposerSearchSmilesEmptyResultsTextAndroidViewViewGONE);
            this.bigComposerSearchSmilesEmptyResultsText.setVisibility(androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesEmptyResultsTextAndroidViewViewVISIBLEBigComposerSearchSmilesEmptyResultsTextAndroidViewViewGONE);
            this.bigComposerSearchSmilesLayoutTitle.setVisibility(androidXDatabindingViewDataBindingSafeUnboxIsEmptyResultsBigComposerSearchSmilesLayoutTitleAndroidViewViewVISIBLEBigComposerSearchSmilesLayoutTitleAndroidViewViewGONE1);
        }
        // Runs only on a full pass (0x4): both texts come from fixed values, not from any bindable
        // value, so they are set once.
        if ((dirtyFlags & 0x4L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.bigComposerSearchSmilesEmptyResultsText, co.galtefen.alsma.presentation.resources.SR.smiles_nosmilesfound);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.bigComposerSearchSmilesTitle, co.galtefen.alsma.presentation.resources.SR.smiles_featurename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmptyResults
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): isEmptyResults ? View.VISIBLE : View.GONE, false branch
        flag 4 (0x10L): isEmptyResults ? View.VISIBLE : View.GONE, true branch
        flag 5 (0x20L): !isEmptyResults ? View.VISIBLE : View.GONE, true branch
        flag 6 (0x40L): !isEmptyResults ? View.VISIBLE : View.GONE, false branch
    flag mapping end*/
}
