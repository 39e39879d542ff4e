/*
 * Connects the big composer screen's views to four bound values: a pager adapter, a back-click
 * listener, a controls listener that handles the formatting, list, link, attachment, emoji, undo
 * and redo buttons, and a chosen text color. Each setter stores its value, sets one bit in a
 * shared dirty mask under the object's lock, notifies the property id and requests a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 * The constant bit, set by invalidateAll, applies fixed hints and a title and also forces every
 * other branch to run. Clicks go through fifteen small listener classes, each forwarding to one
 * method of the controls listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

/**
 * Holds only the dirty-mask logic, the cached click adapters and the color indicator view; the
 * other views and the four variable fields belong to the superclass, which receives them from the
 * private constructor.
 */
public class FragmentBigComposerBindingImpl extends FragmentBigComposerBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that executeBindings never touches to slots 23 to 27 of the bindings
     * array, after the bound views in slots 0 to 22, so that mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor; for example slot 23
        // is passed where the superclass expects the toolbar.
        sViewsWithIds.put(R.id.big_composer_toolbar, 23);
        sViewsWithIds.put(R.id.big_composer_link_container, 24);
        sViewsWithIds.put(R.id.big_composer_link_container_divider, 25);
        sViewsWithIds.put(R.id.big_composer_bottom_menu, 26);
        sViewsWithIds.put(R.id.big_composer_bottom_container, 27);
    }
    // views
    @NonNull
    private final android.widget.ImageView textColorIndicator;
    // OnClickListener
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl mControlsListenerOnLinkClickAndroidViewViewOnClickListener;
    /**
     * Each cached click adapter is created on the first bind that has a non-null controls listener
     * and is reused afterwards; later binds only swap its target through setValue.
     */
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl1 mControlsListenerOnUnderLineClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl2 mControlsListenerAddLinkBtnClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl3 mControlsListenerOnItalicClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl4 mControlsListenerOnAttachmentsClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl5 mControlsListenerOnUndoClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl6 mControlsListenerOnTextClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl7 mControlsListenerOnNumberListClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl8 mControlsListenerOnStrikethroughClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl9 mControlsListenerOnCheckListClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl10 mControlsListenerOnListClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl11 mControlsListenerOnRedoClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl12 mControlsListenerOnSmilesClickAndroidViewViewOnClickListener;
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl13 mControlsListenerOnBoldClickAndroidViewViewOnClickListener;
    /**
     * The field initializer sets the mask to -1L, so every bit reads as pending until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl14 mControlsListenerOnFontColorClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 28-slot array (indices 0
     * to 27) with the views it finds by their binding tags or through sViewsWithIds.
     */
    public FragmentBigComposerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped array into the superclass fields, then prepares the views for binding.
     */
    private FragmentBigComposerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order: slot 1 is
        // the back arrow, slot 0 the root view and slot 27 the bottom container. A cast moved to
        // the wrong position puts the wrong view in a field or throws ClassCastException. The 0 is
        // the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[25]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsEditText) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.BigComposerEditText) bindings[4]
            , (co.galtefen.alsma.presentation.view.AbsToolbar) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag each mapped view carried, so the views keep no mapping tag once they are
        // held in fields; every view that executeBindings later updates appears in this list.
        this.backArrow.setTag(null);
        this.bigComposerAttachmentsBtn.setTag(null);
        this.bigComposerBoldModeBtn.setTag(null);
        this.bigComposerBottomViewPager.setTag(null);
        this.bigComposerCheckListModeBtn.setTag(null);
        this.bigComposerEmojiModeBtn.setTag(null);
        this.bigComposerFontColorModeBtn.setTag(null);
        this.bigComposerItalicModeBtn.setTag(null);
        this.bigComposerLinkContainerCheckBtn.setTag(null);
        this.bigComposerLinkContainerLink.setTag(null);
        this.bigComposerLinkContainerText.setTag(null);
        this.bigComposerLinkContainerTitle.setTag(null);
        this.bigComposerLinkModeBtn.setTag(null);
        this.bigComposerListModeBtn.setTag(null);
        this.bigComposerNumberListModeBtn.setTag(null);
        this.bigComposerRootView.setTag(null);
        this.bigComposerStrikethroughModeBtn.setTag(null);
        this.bigComposerTextModeBtn.setTag(null);
        this.bigComposerTextViewArea.setTag(null);
        this.bigComposerUnderlineModeBtn.setTag(null);
        // The color indicator is a field of this class rather than the superclass, so it is cast
        // from slot 17 here and must be assigned before the next line clears its tag.
        this.textColorIndicator = (android.widget.ImageView) bindings[17];
        this.textColorIndicator.setTag(null);
        this.redoBtn.setTag(null);
        this.undoBtn.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Sets the constant bit and asks for the first full pass, so a new binding shows its hints
        // and title even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough to rebind everything, because each test in executeBindings
     * includes that bit. With a mask of 0x10, the tests against 0x14, 0x12, 0x11, 0x18 and 0x10
     * all pass, and every view is rebound from the current field values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already pending, but nothing is lost, because
                // 0x10 alone triggers every branch.
                mDirtyFlags = 0x10L;
        }
        // Called after the lock is released; executeBindings takes the same lock to read and clear
        // the mask.
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the mask stays nonzero from construction until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a variable id. Each known id dispatches to the
     * typed setter, which notifies that same id; any other id returns false and changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else if (45 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (265 == variableId) {
            setControlsListener((co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener) variable);
        }
        else if (218 == variableId) {
            setChosenTextColor((Integer) variable);
        }
        else {
            // An unknown id leaves the mask untouched and tells the caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, and executeBindings reads the fields only after
     * clearing the mask. A value set during a pass is therefore picked up either by that pass or
     * by the next one its new bit triggers.
     */
    @Override
    public void setAdapter(@Nullable androidx.viewpager.widget.PagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 selects only the adapter branch, which tests against 0x11 and so also runs
            // on the constant bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the adapter property has changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        // A null listener is stored as given; on the next pass it is handed to the back arrow,
        // removing that view's click handler.
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            // Bit 0x2 reaches only the back-arrow branch, which tests against 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setControlsListener(@Nullable co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener ControlsListener) {
        this.mControlsListener = ControlsListener;
        synchronized(this) {
            // Bit 0x4 rebinds all fifteen control buttons together; none of them is ever updated
            // on its own.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setChosenTextColor(int ChosenTextColor) {
        this.mChosenTextColor = ChosenTextColor;
        synchronized(this) {
            // Bit 0x8 only retints the indicator. For example, a color set alone gives a mask of
            // 0x8, and of all the tests only the one against 0x18 passes, so no other view is
            // touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    /**
     * Always false, because no observable field was registered, so no field change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the mask, reads the four variables into locals, then updates each group of
     * views whose test mask shares a bit with the copy. No group reads another group's result, so
     * the order of the groups has no effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter running during this
            // pass sets a fresh bit and triggers another pass, rather than having its bit erased
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager.widget.PagerAdapter adapter = mAdapter;
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener controlsListener = mControlsListener;
        int chosenTextColor = mChosenTextColor;
        // These locals stay null when the controls bit is clear or the controls listener is null;
        // in the null-listener case that null is what the buttons receive, removing their
        // handlers.
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl controlsListenerOnLinkClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl1 controlsListenerOnUnderLineClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl2 controlsListenerAddLinkBtnClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl3 controlsListenerOnItalicClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl4 controlsListenerOnAttachmentsClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl5 controlsListenerOnUndoClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl6 controlsListenerOnTextClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl7 controlsListenerOnNumberListClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl8 controlsListenerOnStrikethroughClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl9 controlsListenerOnCheckListClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl10 controlsListenerOnListClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl11 controlsListenerOnRedoClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl12 controlsListenerOnSmilesClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl13 controlsListenerOnBoldClickAndroidViewViewOnClickListener = null;
        co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl14 controlsListenerOnFontColorClickAndroidViewViewOnClickListener = null;

        // Runs when the controls listener changes or on the constant pass; for example, after
        // setControlsListener the mask is 0x4, and 0x4 & 0x14 = 0x4, which is nonzero.
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null controls listener setValue is never called, so the cached adapters
                // keep their previous target but are left off every button by the block below.
                if (controlsListener != null) {
                    // read controlsListener::onLinkClick(android.view.View)
                    controlsListenerOnLinkClickAndroidViewViewOnClickListener = ((mControlsListenerOnLinkClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnLinkClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl()) : mControlsListenerOnLinkClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onUnderLineClick(android.view.View)
                    controlsListenerOnUnderLineClickAndroidViewViewOnClickListener = ((mControlsListenerOnUnderLineClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnUnderLineClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl1()) : mControlsListenerOnUnderLineClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::addLinkBtnClick(android.view.View)
                    controlsListenerAddLinkBtnClickAndroidViewViewOnClickListener = ((mControlsListenerAddLinkBtnClickAndroidViewViewOnClickListener == null) ? (mControlsListenerAddLinkBtnClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl2()) : mControlsListenerAddLinkBtnClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onItalicClick(android.view.View)
                    controlsListenerOnItalicClickAndroidViewViewOnClickListener = ((mControlsListenerOnItalicClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnItalicClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl3()) : mControlsListenerOnItalicClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onAttachmentsClick(android.view.View)
                    controlsListenerOnAttachmentsClickAndroidViewViewOnClickListener = ((mControlsListenerOnAttachmentsClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnAttachmentsClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl4()) : mControlsListenerOnAttachmentsClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onUndoClick(android.view.View)
                    controlsListenerOnUndoClickAndroidViewViewOnClickListener = ((mControlsListenerOnUndoClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnUndoClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl5()) : mControlsListenerOnUndoClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onTextClick(android.view.View)
                    controlsListenerOnTextClickAndroidViewViewOnClickListener = ((mControlsListenerOnTextClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnTextClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl6()) : mControlsListenerOnTextClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onNumberListClick(android.view.View)
                    controlsListenerOnNumberListClickAndroidViewViewOnClickListener = ((mControlsListenerOnNumberListClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnNumberListClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl7()) : mControlsListenerOnNumberListClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onStrikethroughClick(android.view.View)
                    controlsListenerOnStrikethroughClickAndroidViewViewOnClickListener = ((mControlsListenerOnStrikethroughClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnStrikethroughClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl8()) : mControlsListenerOnStrikethroughClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onCheckListClick(android.view.View)
                    controlsListenerOnCheckListClickAndroidViewViewOnClickListener = ((mControlsListenerOnCheckListClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnCheckListClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl9()) : mControlsListenerOnCheckListClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onListClick(android.view.View)
                    controlsListenerOnListClickAndroidViewViewOnClickListener = ((mControlsListenerOnListClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnListClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl10()) : mControlsListenerOnListClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onRedoClick(android.view.View)
                    controlsListenerOnRedoClickAndroidViewViewOnClickListener = ((mControlsListenerOnRedoClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnRedoClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl11()) : mControlsListenerOnRedoClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onSmilesClick(android.view.View)
                    controlsListenerOnSmilesClickAndroidViewViewOnClickListener = ((mControlsListenerOnSmilesClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnSmilesClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl12()) : mControlsListenerOnSmilesClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onBoldClick(android.view.View)
                    controlsListenerOnBoldClickAndroidViewViewOnClickListener = ((mControlsListenerOnBoldClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnBoldClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl13()) : mControlsListenerOnBoldClickAndroidViewViewOnClickListener).setValue(controlsListener);

                    // read controlsListener::onFontColorClick(android.view.View)
                    controlsListenerOnFontColorClickAndroidViewViewOnClickListener = ((mControlsListenerOnFontColorClickAndroidViewViewOnClickListener == null) ? (mControlsListenerOnFontColorClickAndroidViewViewOnClickListener = new co.galtefen.databinding.FragmentBigComposerBindingImpl.OnClickListenerImpl14()) : mControlsListenerOnFontColorClickAndroidViewViewOnClickListener).setValue(controlsListener);
            }
        }
        // Runs when the back listener changes (0x2) or on the constant pass (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            this.backArrow.setOnClickListener(backClickListener);
        }
        // This test uses the same mask as the block that prepared the adapters, so in one pass
        // each button receives either a freshly targeted adapter or null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.bigComposerAttachmentsBtn.setOnClickListener(controlsListenerOnAttachmentsClickAndroidViewViewOnClickListener);
            this.bigComposerBoldModeBtn.setOnClickListener(controlsListenerOnBoldClickAndroidViewViewOnClickListener);
            this.bigComposerCheckListModeBtn.setOnClickListener(controlsListenerOnCheckListClickAndroidViewViewOnClickListener);
            // The emoji button forwards to onSmilesClick.
            this.bigComposerEmojiModeBtn.setOnClickListener(controlsListenerOnSmilesClickAndroidViewViewOnClickListener);
            this.bigComposerFontColorModeBtn.setOnClickListener(controlsListenerOnFontColorClickAndroidViewViewOnClickListener);
            this.bigComposerItalicModeBtn.setOnClickListener(controlsListenerOnItalicClickAndroidViewViewOnClickListener);
            // The link container's check button forwards to addLinkBtnClick, while the link mode
            // button two lines below uses onLinkClick.
            this.bigComposerLinkContainerCheckBtn.setOnClickListener(controlsListenerAddLinkBtnClickAndroidViewViewOnClickListener);
            this.bigComposerLinkModeBtn.setOnClickListener(controlsListenerOnLinkClickAndroidViewViewOnClickListener);
            this.bigComposerListModeBtn.setOnClickListener(controlsListenerOnListClickAndroidViewViewOnClickListener);
            this.bigComposerNumberListModeBtn.setOnClickListener(controlsListenerOnNumberListClickAndroidViewViewOnClickListener);
            this.bigComposerStrikethroughModeBtn.setOnClickListener(controlsListenerOnStrikethroughClickAndroidViewViewOnClickListener);
            this.bigComposerTextModeBtn.setOnClickListener(controlsListenerOnTextClickAndroidViewViewOnClickListener);
            this.bigComposerUnderlineModeBtn.setOnClickListener(controlsListenerOnUnderLineClickAndroidViewViewOnClickListener);
            this.redoBtn.setOnClickListener(controlsListenerOnRedoClickAndroidViewViewOnClickListener);
            this.undoBtn.setOnClickListener(controlsListenerOnUndoClickAndroidViewViewOnClickListener);
        }
        // Runs when the adapter changes or on the constant pass; a null adapter is passed straight
        // to the ViewPager.
        if ((dirtyFlags & 0x11L) != 0) {
            this.bigComposerBottomViewPager.setAdapter(adapter);
        }
        // Runs only when the constant bit is set, that is after invalidateAll; no variable setter
        // reapplies these strings.
        if ((dirtyFlags & 0x10L) != 0) {
            // The two link fields and the main text area get hints from the SR constants, while
            // the link title gets text.
            BindingAdapters.setHint(this.bigComposerLinkContainerLink, SR.composer_link_link);
            BindingAdapters.setHint(this.bigComposerLinkContainerText, SR.composer_link_text);
            BindingAdapters.setText(this.bigComposerLinkContainerTitle, SR.composer_link_insertlinkheader);
            BindingAdapters.setHint(this.bigComposerTextViewArea, SR.composer_typearea_placeholder);
        }
        // Runs when the color changes or on the constant pass, tinting the indicator with the
        // value read into the local at the start of this pass.
        if ((dirtyFlags & 0x18L) != 0) {
            // read BindingAdapters.setTint(android.widget.ImageView, int)
            BindingAdapters.setTint(this.textColorIndicator, chosenTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The controls listener that clicks are forwarded to; it is replaced on each bind that has
         * a non-null controls listener.
         */
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        /**
         * Stores the target and returns this, or null when the target is null, so the caller can
         * pass the result straight to setOnClickListener and a missing listener leaves the button
         * without a handler.
         */
        public OnClickListenerImpl1 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the underline handler; it runs only while installed,
            // which requires a non-null target.
            this.value.onUnderLineClick(view); 
        }
    }
    /**
     * Adapter for the link container's check button, forwarding to addLinkBtnClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl2 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            // Returning null for a null target keeps an adapter with no target off the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addLinkBtnClick(view); 
        }
    }
    /**
     * Adapter for the italic mode button.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl3 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItalicClick(view); 
        }
    }
    /**
     * Adapter for the attachments button.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl4 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAttachmentsClick(view); 
        }
    }
    /**
     * Adapter for the undo button; it pairs with the redo adapter and is rebound in the same pass.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl5 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onUndoClick(view); 
        }
    }
    /**
     * Adapter for the text mode button, forwarding to onTextClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl6 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTextClick(view); 
        }
    }
    /**
     * Adapter for the numbered list button.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl7 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNumberListClick(view); 
        }
    }
    /**
     * Adapter for the strikethrough mode button.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl8 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStrikethroughClick(view); 
        }
    }
    /**
     * Adapter for the check list mode button.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl9 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCheckListClick(view); 
        }
    }
    /**
     * Adapter for the plain list button, kept separate from the numbered list adapter.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl10 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onListClick(view); 
        }
    }
    /**
     * Adapter for the redo button.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl11 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRedoClick(view); 
        }
    }
    /**
     * Adapter for the emoji button, forwarding to onSmilesClick.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl12 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSmilesClick(view); 
        }
    }
    /**
     * Adapter for the bold mode button.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl13 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBoldClick(view); 
        }
    }
    /**
     * Adapter for the font color button; the color it leads to comes back only through
     * setChosenTextColor, which retints the indicator.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl14 setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFontColorClick(view); 
        }
    }
    /**
     * Adapter for the link mode button, forwarding to onLinkClick; it is cached in the first
     * listener field even though it is declared last.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value;
        public OnClickListenerImpl setValue(co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment.IComposerControlsListener value) {
            this.value = value;
            // Same contract as the other adapters: it returns this for a non-null target and null
            // otherwise.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLinkClick(view); 
        }
    }
    // flag mapping
        // 0x1 adapter
        // 0x2 backClickListener
        // 0x4 controlsListener
        // 0x8 chosenTextColor
        // 0x10 constant bindings
}
