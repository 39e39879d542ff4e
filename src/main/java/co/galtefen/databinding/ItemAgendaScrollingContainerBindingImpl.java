/*
 * Binds a scrolling agenda container layout by mapping the inflated view tree into fields,
 * recording each variable change as a bit in mDirtyFlags and later applying only the affected view
 * updates in executeBindings. Each setter stores its value, sets its bit, notifies observers and
 * requests a rebind. Observable inputs (the current item and the calendar view model) are also
 * watched through onFieldChange, which sets the same bits. Two included child bindings,
 * schedulabeImage and statusIcon, receive values from this binding and are invalidated, given the
 * lifecycle owner and executed together with it.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemAgendaScrollingContainerBindingImpl extends ItemAgendaScrollingContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are mapped from the layout; the two layouts included under slot 2
        // land in slots 6 and 7, which reach the superclass as bindings[6] and bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"item_agenda_going_action", "form_view_calendar_activity_button"},
            new int[] {6, 7},
            new int[] {R.layout.item_agenda_going_action,
                R.layout.form_view_calendar_activity_button});
        sViewsWithIds = new SparseIntArray();
        // indicator_container has no expression bound to it but is still mapped, to slot 8, so it
        // can be handed to the superclass as bindings[8].
        sViewsWithIds.put(R.id.indicator_container, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    private long mDirtyFlags = -1L;

    public ItemAgendaScrollingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 9 slots indexed as declared above;
        // the private constructor then casts each slot to its view or child binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAgendaScrollingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observed local fields, matching the slot ids 0 to 3
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.databinding.ItemAgendaGoingActionBinding) bindings[6]
            , (co.galtefen.databinding.FormViewCalendarActivityButtonBinding) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Bound views carried marker tags that mapBindings reads; they are cleared once the views
        // have been captured into fields.
        this.arrowRight.setTag(null);
        this.buttonContainer.setTag(null);
        this.indicatorText.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewPager.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including the
        // fixed height on statusIcon.
        invalidateAll();
    }

    /**
     * 0x400 is the full-refresh bit: every mask tested in executeBindings includes it (for example
     * 0x420 or 0x480), so it forces all view updates; mDirtyFlags starts at -1, so all bits are
     * also set before the first pass. The child bindings are invalidated too so they refresh on
     * the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        schedulabeImage.invalidateAll();
        statusIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit of this binding is set or if either child binding still has
     * pending work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (schedulabeImage.hasPendingBindings()) {
            return true;
        }
        if (statusIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter and returns false for ids
     * this layout does not declare; a value of the wrong type fails with ClassCastException at the
     * cast, and null for one of the boolean ids fails on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setSliderSelectorText((java.lang.CharSequence) variable);
        }
        else if (41 == variableId) {
            setHasLeft((boolean) variable);
        }
        else if (5 == variableId) {
            setHasRight((boolean) variable);
        }
        else if (301 == variableId) {
            setCurrentItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (20 == variableId) {
            setAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else if (36 == variableId) {
            setActivity((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else if (175 == variableId) {
            setCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify property observers, then request a rebind; here the bit is 0x10, which only the
     * indicator text update tests.
     */
    @Override
    public void setSliderSelectorText(@Nullable java.lang.CharSequence SliderSelectorText) {
        this.mSliderSelectorText = SliderSelectorText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setHasLeft(boolean HasLeft) {
        this.mHasLeft = HasLeft;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHasRight(boolean HasRight) {
        this.mHasRight = HasRight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCurrentItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem CurrentItem) {
        // Registering in slot 1 moves observation from any previous item to the new one, so later
        // changes reported by the item reach onChangeCurrentItem and set the same bit 0x2.
        updateRegistration(1, CurrentItem);
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.viewpager.widget.PagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
        // Slot 3 registration makes changes reported by the view model set bit 0x8 through
        // onChangeCalendarViewModel, the same bit this setter sets.
        updateRegistration(3, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded to both child bindings so their own observers follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        schedulabeImage.setLifecycleOwner(lifecycleOwner);
        statusIcon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot: 0 and 2 carry the two child bindings, 1 the current
     * item and 3 the calendar view model; any other slot returns false, meaning the change is not
     * treated as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSchedulabeImage((co.galtefen.databinding.ItemAgendaGoingActionBinding) object, fieldId);
            case 1 :
                return onChangeCurrentItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
            case 2 :
                return onChangeStatusIcon((co.galtefen.databinding.FormViewCalendarActivityButtonBinding) object, fieldId);
            case 3 :
                return onChangeCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 is handled; any other field id returns false and
     * leaves the dirty bits as they were.
     */
    private boolean onChangeSchedulabeImage(co.galtefen.databinding.ItemAgendaGoingActionBinding SchedulabeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem CurrentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon(co.galtefen.databinding.FormViewCalendarActivityButtonBinding StatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarViewModel(co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, copies every variable into a local, then
     * runs each view update whose mask shares a bit with that snapshot; each mask is the
     * variable's own bit combined with the full-refresh bit 0x400.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence sliderSelectorText = mSliderSelectorText;
        boolean hasLeft = mHasLeft;
        boolean hasRight = mHasRight;
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem currentItem = mCurrentItem;
        androidx.viewpager.widget.PagerAdapter adapter = mAdapter;
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        int androidxDatabindingViewDataBindingSafeUnboxHasRightViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasLeftViewVISIBLEViewINVISIBLE = 0;

        // Left arrow visibility: hasLeft true gives VISIBLE, false gives INVISIBLE, so the view
        // keeps its layout space either way; for example, after setHasLeft the snapshot is 0x20,
        // and 0x20 & 0x420 is nonzero, so this runs.
        if (((dirtyFlags & 0x420L) != 0)) {
            if((dirtyFlags & 0x420L) != 0) {
                if(hasLeft) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasLeft) ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHasLeftViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(hasLeft)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Same rule for hasRight under bit 0x40, giving VISIBLE or INVISIBLE.
        if (((dirtyFlags & 0x440L) != 0)) {
            if((dirtyFlags & 0x440L) != 0) {
                if(hasRight) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasRight) ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHasRightViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(hasRight)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x440L) != 0) {

            // arrowRight takes the hasRight visibility, while mboundView5 further down takes the
            // hasLeft visibility.
            this.arrowRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasRightViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // sliderSelectorText is passed through as is, null included, to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorText, sliderSelectorText);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasLeftViewVISIBLEViewINVISIBLE);
        }
        // The activity (0x100) and the action listener (0x200) each push only their own value into
        // schedulabeImage; the child applies them when it executes at the end of this pass.
        if ((dirtyFlags & 0x500L) != 0) {

            this.schedulabeImage.setAction(activity);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.schedulabeImage.setActionClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.schedulabeImage.setItem(currentItem);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.statusIcon.setViewModel(calendarViewModel);
        }
        // Only the full-refresh bit applies the fixed height 21, so it is set on the first pass
        // and after invalidateAll, never on an ordinary variable change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.statusIcon.setHeight(21);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // A new adapter (bit 0x80) is handed straight to the ViewPager.
            this.viewPager.setAdapter(adapter);
        }
        // The child bindings execute last so the values just set on them are applied within the
        // same pass.
        executeBindingsOn(schedulabeImage);
        executeBindingsOn(statusIcon);
    }
}
