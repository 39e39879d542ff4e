/*
 * Binds one agenda event row. Setters store a variable, set its bit in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits and pushes only the affected
 * values into the views. The item supplies the title, slogan and brief. The slogan, or the brief
 * when the slogan is empty, fills the description, which is hidden when hideBrief is set or both
 * texts are empty. Three booleans toggle image, ratings and speakers visibility, while item,
 * activity and action listener flow on into the nested going-action binding. A click on the root
 * layout goes through mCallback41 to the item click listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

/**
 * Implementing the callback listener lets the single click callback come back into
 * _internalCallbackOnClick on this instance.
 */
public class ItemAgendaEventDetailsBindingImpl extends ItemAgendaEventDetailsBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Eight binding slots; slot 0, the root, holds two included layouts placed in slots 6 and 7,
     * which the constructor casts to the two nested binding types.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_agenda_going_action", "form_view_calendar_activity_button"},
            new int[] {6, 7},
            new int[] {R.layout.item_agenda_going_action, R.layout.form_view_calendar_activity_button});
        // No extra views are looked up by id; all eight slots come from the layout mapping.
        sViewsWithIds = null;
    }
    /**
     * One listener for the root layout, created once in the constructor and attached only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Maps the inflated root into eight slots, includes among them, and hands the array to the
     * private constructor.
     */
    public ItemAgendaEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgendaEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observed slot count, matching onFieldChange cases 0 to 3; slot 0 of the mapping
        // is the root RelativeLayout, passed as rightLayout.
        super(bindingComponent, root, 4
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.nex3z.flowlayout.FlowLayout) bindings[5]
            , (co.galtefen.databinding.ItemAgendaGoingActionBinding) bindings[6]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.galtefen.databinding.FormViewCalendarActivityButtonBinding) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        // Clears the tags of the six plain views after mapping; the two includes are bindings and
        // are skipped.
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemAgendaSpeakersContainer.setTag(null);
        this.ratings.setTag(null);
        this.rightLayout.setTag(null);
        this.text.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback41 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Must come last: it replaces the all-ones initial value of mDirtyFlags with the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-rebind bit. Every block mask in executeBindings includes it
                // except the slogan fallback, so overwriting any other bits loses nothing.
                mDirtyFlags = 0x1000L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        oldGoingButton.invalidateAll();
        statusIcon.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either include has work pending; only the check on this binding's
     * own flags needs the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oldGoingButton.hasPendingBindings()) {
            return true;
        }
        if (statusIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (266 == variableId) {
            setHasImage((boolean) variable);
        }
        else if (225 == variableId) {
            setRating((float) variable);
        }
        else if (292 == variableId) {
            setHideSpeakers((boolean) variable);
        }
        else if (175 == variableId) {
            setCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (36 == variableId) {
            setActivity((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else if (245 == variableId) {
            setHideRatings((boolean) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        }
        else if (158 == variableId) {
            setHideBrief((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) points observed slot 0 at this item before the field is stored,
     * so later changes reported by the item reach onChangeItem and set bit 0x1.
     */
    public void setItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * Plain value setters like this one register nothing; they store the value, set their bit,
     * notify and request a rebind.
     */
    public void setHasImage(boolean HasImage) {
        this.mHasImage = HasImage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    public void setRating(float rating) {
        this.mRating = rating;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    public void setHideSpeakers(boolean hideSpeakers) {
        this.mHideSpeakers = hideSpeakers;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    /**
     * Observed in slot 1; a whole-object change then sets bit 0x2, which only the statusIcon
     * view-model block reads.
     */
    public void setCalendarViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
        updateRegistration(1, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no executeBindings mask: the listener is read when a click arrives, so a
     * new one takes effect without a rebind.
     */
    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setHideRatings(boolean hideRatings) {
        this.mHideRatings = hideRatings;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setHideBrief(boolean hideBrief) {
        this.mHideBrief = hideBrief;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oldGoingButton.setLifecycleOwner(lifecycleOwner);
        statusIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
            case 1 :
                return onChangeCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
            case 2 :
                return onChangeOldGoingButton((co.galtefen.databinding.ItemAgendaGoingActionBinding) object, fieldId);
            case 3 :
                return onChangeStatusIcon((co.galtefen.databinding.FormViewCalendarActivityButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // Only fieldId 0 marks the item dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarViewModel(co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x8 select no block in executeBindings; they only make hasPendingBindings true,
     * and both includes are rebound at the end of every pass anyway.
     */
    private boolean onChangeOldGoingButton(co.galtefen.databinding.ItemAgendaGoingActionBinding OldGoingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon(co.galtefen.databinding.FormViewCalendarActivityButtonBinding StatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost; fields are copied to locals so the
        // pass uses one consistent set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        float rating = mRating;
        java.lang.String itemName = null;
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        boolean hideRatings = mHideRatings;
        java.lang.String stringItemBrief = null;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        java.lang.String itemSlogan = null;
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
        boolean hasImage = mHasImage;
        boolean hideBrief = mHideBrief;
        boolean hideSpeakers = mHideSpeakers;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;

        boolean itemSloganEmpty = false;
        boolean itemBriefEmpty = false;
        boolean itemSloganItemBriefEmpty = false;
        java.lang.String stringItemBriefStringItemSlogan = null;
        int hasImageViewVISIBLEViewGONE = 0;
        int hideSpeakersViewGONEViewVISIBLE = 0;
        int hideRatingsViewGONEViewVISIBLE = 0;
        int hideBriefViewGONEViewVISIBLE = 0;

        // 0x1801 is item, hideBrief or full rebind, which all feed description visibility, so
        // brief emptiness is recomputed when any of them changes; slogan and name are read only
        // when the item itself changed (0x1001).
        if ((dirtyFlags & 0x1801L) != 0) {
            if ((dirtyFlags & 0x1001L) != 0) {
                if (item != null) {
                    itemSlogan = item.getSlogan();
                    itemName = item.getName();
                }

                itemSloganEmpty = android.text.TextUtils.isEmpty(itemSlogan);
                if(itemSloganEmpty) {
                        // Bits from 0x2000 up exist only in this local copy and record which
                        // branch was taken; 0x10000, brief empty, is the only one tested later.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if (item != null) {
                stringItemBrief = item.getBrief();
            }

            itemBriefEmpty = android.text.TextUtils.isEmpty(stringItemBrief);
            if(itemBriefEmpty) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {

                if((dirtyFlags & 0x1010L) != 0) {
                    if(hasImage) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            // hasImage true gives VISIBLE; the three hide flags below invert this, so true gives
            // GONE.
            hasImageViewVISIBLEViewGONE = hasImage? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {

                if((dirtyFlags & 0x1040L) != 0) {
                    if(hideSpeakers) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            hideSpeakersViewGONEViewVISIBLE = hideSpeakers? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                if((dirtyFlags & 0x1200L) != 0) {
                    if(hideRatings) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            hideRatingsViewGONEViewVISIBLE = hideRatings? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // an empty brief needs the slogan to decide whether the description is hidden
        if ((dirtyFlags & 0x10000L) != 0) {

                // Example: only hideBrief changed (0x800) and the brief is empty, so the item
                // block was skipped. Without this read, itemSloganEmpty would keep its false
                // default and an item with neither text would show an empty description.
                if (item != null) {
                    itemSlogan = item.getSlogan();
                }

                itemSloganEmpty = android.text.TextUtils.isEmpty(itemSlogan);
            if((dirtyFlags & 0x1001L) != 0) {
                if(itemSloganEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // True only when both texts are empty. Brief "" with slogan "" gives true; brief ""
            // with slogan "Hi" gives false; a non-empty brief gives false without looking at the
            // slogan.
            itemSloganItemBriefEmpty = itemBriefEmpty ? itemSloganEmpty : false;
            if(itemSloganItemBriefEmpty) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        // the description shows the slogan, or the brief when there is no slogan
        if ((dirtyFlags & 0x1001L) != 0) {
            stringItemBriefStringItemSlogan = itemSloganEmpty ? stringItemBrief : itemSlogan;
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                if (itemSloganItemBriefEmpty) {
                    // Overrides only the local copy; mHideBrief keeps the caller's value, so
                    // getHideBrief can be false while the description is gone.
                    hideBrief = true;
                }
                if(hideBrief) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            hideBriefViewGONEViewVISIBLE = hideBrief? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Texts and the nested item update only on an item change or full rebind; description
        // visibility below also follows hideBrief.
        if ((dirtyFlags & 0x1001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stringItemBriefStringItemSlogan);
            this.oldGoingButton.setItem(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemName);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.description.setVisibility(hideBriefViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.image.setVisibility(hasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.itemAgendaSpeakersContainer.setVisibility(hideSpeakersViewGONEViewVISIBLE);
        }
        // Activity (0x100) and action listener (0x400) go to the nested binding separately, each
        // only when its own bit is set.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.oldGoingButton.setAction(activity);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.oldGoingButton.setActionClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratings, rating);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.ratings.setVisibility(hideRatingsViewGONEViewVISIBLE);
        }
        // The click listener and the fixed text size and height are applied only on a full rebind,
        // since no variable changes them.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.rightLayout.setOnClickListener(mCallback41);
            this.statusIcon.setTextSize(12f);
            this.statusIcon.setHeight(21);
        }
        // A null view model is passed on unchanged.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.statusIcon.setViewModel(calendarViewModel);
        }
        // The nested bindings run after this binding has pushed their variables, so they see the
        // item, action and view model set above.
        executeBindingsOn(oldGoingButton);
        executeBindingsOn(statusIcon);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
