/*
 * Binds a structured list row: title, brief text, two sublines (the first can instead show a
 * rating bar with a date), a pick or delete checkbox, an optional action button, and an included
 * calendar status binding. Each setter stores a value, ORs a bit into mDirtyFlags and requests a
 * rebind. The item and calendarViewModel are also registered as observables, so their property
 * changes set bits through onFieldChange. executeBindings snapshots and clears the bits,
 * recomputes only the derived values whose inputs changed, writes them to the views, and then
 * flushes the included statusIcon binding. Four click callbacks route through
 * _internalCallbackOnClick, which reads the current fields at click time.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemStructuredListBindingImpl extends ItemStructuredListBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes form_view_calendar_activity_button as slot 12. The whole
        // tree uses 15 slots, the count the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"form_view_calendar_activity_button"},
            new int[] {12},
            new int[] {R.layout.form_view_calendar_activity_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag take the remaining slots 13 and 14.
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.sublines_container, 14);
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView3;
    /**
     * The views kept privately are written only by executeBindings: slot 3 gets the brief, 4 and 5
     * the two sublines, 7 the rating value and 8 the formatted rating date.
     */
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView4;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView5;
    @NonNull
    private final android.widget.RatingBar mboundView7;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView8;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers

    public ItemStructuredListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemStructuredListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 reserves observer slots 0 for the item, 1 for calendarViewModel
        // and 2 for statusIcon, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.galtefen.databinding.FormViewCalendarActivityButtonBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        // Clearing these tags drops the markers mapBindings used to locate each view.
        this.actionContainer.setTag(null);
        this.actionView.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView3 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RatingBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingBarSubline.setTag(null);
        this.rootLayout.setTag(null);
        this.switchAccountBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback3 = new co.galtefen.generated.callback.OnClickListener(this, 3);
        mCallback4 = new co.galtefen.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8000 is set. Every block in executeBindings includes
                // that bit in its mask, so the first pass computes and writes everything.
                mDirtyFlags = 0x8000L;
        }
        // The included binding is invalidated as well, so its views refresh when executeBindingsOn
        // runs at the end of the next pass.
        statusIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row even when this row's
        // own word is zero.
        if (statusIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids outside the thirteen handled here return false. The ids for pickMode and deleteMode
        // are cast to boolean, so a null value for them throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.StructuredListItem) variable);
        }
        else if (175 == variableId) {
            setCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else if (75 == variableId) {
            setPickMode((boolean) variable);
        }
        else if (114 == variableId) {
            setDeleteMode((boolean) variable);
        }
        else if (294 == variableId) {
            setSublineDateFlags((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setDelClickListener((co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        }
        else if (167 == variableId) {
            setAction((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else if (209 == variableId) {
            setPickClickListener((co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener) variable);
        }
        else if (113 == variableId) {
            setSubline1((co.galtefen.alsma.data.model.SublineItem) variable);
        }
        else if (112 == variableId) {
            setSubline2((co.galtefen.alsma.data.model.SublineItem) variable);
        }
        else if (277 == variableId) {
            setBrief((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.StructuredListItem Item) {
        // Moves the slot-0 observer from the previous item to this one, so later property changes
        // of the new item reach onChangeItem. A null item only removes the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches both the title block (mask 0x8001) and the checked-state block (mask
            // 0xc001).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
        // The same swap, for slot 1. The same object is also passed to statusIcon in
        // executeBindings and decides the visibility of its root.
        updateRegistration(1, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setPickMode(boolean PickMode) {
        this.mPickMode = PickMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setDeleteMode(boolean DeleteMode) {
        // The pickMode bit 0x8 only feeds checkbox visibility. The deleteMode bit 0x10 also picks
        // the checkbox drawable, and at click time it decides which listener the checkbox calls.
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setSublineDateFlags(@Nullable java.lang.Integer SublineDateFlags) {
        // The date flags affect both subline adapters, which is why bit 0x20 appears in both the
        // 0x8820 and 0x9020 masks.
        this.mSublineDateFlags = SublineDateFlags;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    @Override
    public void setDelClickListener(@Nullable co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener DelClickListener) {
        // Listener setters only record a bit and request a rebind. The click callbacks read these
        // fields when a click happens, so a new listener takes effect without any view being
        // rewritten.
        this.mDelClickListener = DelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Action) {
        // Bit 0x200 drives the action container's visibility together with the icon and label
        // adapters.
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setPickClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener) {
        this.mPickClickListener = PickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setSubline1(@Nullable co.galtefen.alsma.data.model.SublineItem Subline1) {
        // Bit 0x800 drives the subline1 text, the rating row and their visibilities.
        this.mSubline1 = Subline1;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setSubline2(@Nullable co.galtefen.alsma.data.model.SublineItem Subline2) {
        // Bit 0x1000 drives only the second subline text view's content and visibility.
        this.mSubline2 = Subline2;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setBrief(@Nullable java.lang.String Brief) {
        // Bit 0x2000 drives the brief text and its visibility together.
        this.mBrief = Brief;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so any LiveData it observes follows this row's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        statusIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateRegistration. Returning true tells the base
        // class that this row needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.StructuredListItem) object, fieldId);
            case 1 :
                return onChangeCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
            case 2 :
                return onChangeStatusIcon((co.galtefen.databinding.FormViewCalendarActivityButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.StructuredListItem Item, int fieldId) {
        // fieldId 0 means every property may have changed, so the whole-item bit 0x1 is set, which
        // refreshes both the title and the checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Other field ids of the item return false and trigger no rebind.
        return false;
    }
    private boolean onChangeCalendarViewModel(co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel, int fieldId) {
        // A whole-object change of the view model refreshes the status icon visibility and rebinds
        // the view model into statusIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon(co.galtefen.databinding.FormViewCalendarActivityButtonBinding StatusIcon, int fieldId) {
        // A whole-object change on the included binding sets bit 0x4 and returns true, so this row
        // is scheduled for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setters during this pass start a
            // new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so all blocks below work from one consistent set of
        // values.
        co.galtefen.alsma.data.model.StructuredListItem item = mItem;
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
        boolean pickMode = mPickMode;
        boolean deleteMode = mDeleteMode;
        java.lang.Integer sublineDateFlags = mSublineDateFlags;
        co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
        co.galtefen.alsma.data.model.SublineItem subline1 = mSubline1;
        co.galtefen.alsma.data.model.SublineItem subline2 = mSubline2;
        java.lang.String brief = mBrief;
        java.lang.String itemTitle = null;
        boolean itemPicked = false;
        boolean calendarViewModelJavaLangObjectNull = false;
        int calendarViewModelJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean pickModeDeleteMode = false;
        int pickModeDeleteModeViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable deleteModeCheckboxAndroidDrawableIcUrlMinusCheckboxAndroidDrawableListItemPickSelector = null;
        boolean actionJavaLangObjectNull = false;
        int actionJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String actionIconSn = null;
        java.lang.String actionSymbolicName = null;
        boolean subline1JavaLangObjectNull = false;
        boolean subline1RatingBar = false;
        boolean subline1JavaLangObjectNullSubline1RatingBar = false;
        boolean subline1JavaLangObjectNullSubline1RatingBarBoolean = false;
        int subline1RatingBarViewVISIBLEViewGONE = 0;
        int subline1TextViewVISIBLEViewGONE = 0;
        float subline1RatingValue = 0f;
        java.lang.String subline1FormattedRatingDate = null;
        boolean subline2JavaLangObjectNull = false;
        int subline2JavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean textUtilsIsEmptyBrief = false;
        int textUtilsIsEmptyBriefViewGONEViewVISIBLE = 0;

        // This block runs on the item bit, the picked bit or a full refresh; picked is re-read
        // each time. For example, a picked-only change gives 0x4000. 0x4000 & 0xc001 is nonzero
        // but 0x4000 & 0x8001 is zero, so only setChecked runs and the title stays untouched. A
        // null item leaves picked false and the title null.
        if ((dirtyFlags & 0xc001L) != 0) {


            if ((dirtyFlags & 0x8001L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }

                if (item != null) {
                    // read item.picked
                    itemPicked = item.isPicked();
                }
        }
        // The calendar status view is shown only when a view model is set; null gives GONE.
        if ((dirtyFlags & 0x8002L) != 0) {



                // read calendarViewModel != null
                calendarViewModelJavaLangObjectNull = (calendarViewModel) != (null);
            if((dirtyFlags & 0x8002L) != 0) {
                if(calendarViewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read calendarViewModel != null ? View.VISIBLE : View.GONE
                calendarViewModelJavaLangObjectNullViewVISIBLEViewGONE = ((calendarViewModelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The checkbox is visible when either pick mode or delete mode is on. For example,
        // pickMode true with deleteMode false gives VISIBLE, and both false gives GONE.
        if ((dirtyFlags & 0x8018L) != 0) {



                // read pickMode || deleteMode
                pickModeDeleteMode = pickMode || deleteMode;
            if((dirtyFlags & 0x8018L) != 0) {
                if(pickModeDeleteMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read pickMode || deleteMode ? View.VISIBLE : View.GONE
                pickModeDeleteModeViewVISIBLEViewGONE = ((pickModeDeleteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Delete mode shows the ic_url_minus drawable, otherwise the list_item_pick_selector
        // drawable, both resolved through the checkbox's context.
        if ((dirtyFlags & 0x8010L) != 0) {
            if((dirtyFlags & 0x8010L) != 0) {
                if(deleteMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read deleteMode ? @drawable/ic_url_minus : @drawable/list_item_pick_selector
                deleteModeCheckboxAndroidDrawableIcUrlMinusCheckboxAndroidDrawableListItemPickSelector = ((deleteMode) ? (getDrawableFromResource(checkbox, R.drawable.ic_url_minus)) : (getDrawableFromResource(checkbox, R.drawable.list_item_pick_selector)));
        }
        // With a null action the container is GONE, and iconSn and symbolicName stay null before
        // they reach the binding adapters.
        if ((dirtyFlags & 0x8200L) != 0) {



                // read action != null
                actionJavaLangObjectNull = (action) != (null);
            if((dirtyFlags & 0x8200L) != 0) {
                if(actionJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                if (action != null) {
                    // read action.iconSn
                    actionIconSn = action.getIconSn();
                    // read action.symbolicName
                    actionSymbolicName = action.getSymbolicName();
                }


                // read action != null ? View.VISIBLE : View.GONE
                actionJavaLangObjectNullViewVISIBLEViewGONE = ((actionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Subline1 selects one of two presentations. If it is null, both the text view and the
        // rating row are GONE, the rating is 0f and the date is null. If it is present with
        // ratingBar true, the rating row is VISIBLE and the text is GONE. If ratingBar is false,
        // the text is VISIBLE and the rating row is GONE. The rating value and date are read
        // whenever subline1 is non-null.
        if ((dirtyFlags & 0x8800L) != 0) {



                // read subline1 != null
                subline1JavaLangObjectNull = (subline1) != (null);
                if (subline1JavaLangObjectNull) {
                    // read subline1.ratingBar
                    subline1RatingBar = subline1.isRatingBar();
                    // read subline1.ratingValue
                    subline1RatingValue = subline1.getRatingValue();
                    // read subline1.formattedRatingDate
                    subline1FormattedRatingDate = subline1.getFormattedRatingDate();
                }


                // read subline1 != null && subline1.ratingBar
                subline1JavaLangObjectNullSubline1RatingBar = subline1JavaLangObjectNull && subline1RatingBar;
                // read subline1 != null && !subline1.ratingBar
                subline1JavaLangObjectNullSubline1RatingBarBoolean = subline1JavaLangObjectNull && !subline1RatingBar;
            if((dirtyFlags & 0x8800L) != 0) {
                if(subline1JavaLangObjectNullSubline1RatingBar) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x8800L) != 0) {
                if(subline1JavaLangObjectNullSubline1RatingBarBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read subline1 != null && subline1.ratingBar ? View.VISIBLE : View.GONE
                subline1RatingBarViewVISIBLEViewGONE = ((subline1JavaLangObjectNullSubline1RatingBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read subline1 != null && !subline1.ratingBar ? View.VISIBLE : View.GONE
                subline1TextViewVISIBLEViewGONE = ((subline1JavaLangObjectNullSubline1RatingBarBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Subline2 has no rating form; its text view is VISIBLE when it is present and GONE when
        // it is null.
        if ((dirtyFlags & 0x9000L) != 0) {



                // read subline2 != null
                subline2JavaLangObjectNull = (subline2) != (null);
            if((dirtyFlags & 0x9000L) != 0) {
                if(subline2JavaLangObjectNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read subline2 != null ? View.VISIBLE : View.GONE
                subline2JavaLangObjectNullViewVISIBLEViewGONE = ((subline2JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextUtils.isEmpty treats a null and a zero-length brief alike, so either one hides the
        // brief text view.
        if ((dirtyFlags & 0xa000L) != 0) {



                // read TextUtils.isEmpty(brief)
                textUtilsIsEmptyBrief = android.text.TextUtils.isEmpty(brief);
            if((dirtyFlags & 0xa000L) != 0) {
                if(textUtilsIsEmptyBrief) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read TextUtils.isEmpty(brief) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyBriefViewGONEViewVISIBLE = ((textUtilsIsEmptyBrief) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8200L) != 0) {
            // api target 1

            this.actionContainer.setVisibility(actionJavaLangObjectNullViewVISIBLEViewGONE);
            // The icon and label go through the app's binding adapters, which receive null values
            // when no action is set.
            co.galtefen.alsma.presentation.other.BindingAdapters.setSublineIcon(this.actionView, actionIconSn);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextSymbolic(this.switchAccountBtn, actionSymbolicName);
        }
        // Click listeners are installed only on a full refresh, because the four callback objects
        // are fixed once they are constructed.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.actionView.setOnClickListener(mCallback3);
            this.checkbox.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
            this.switchAccountBtn.setOnClickListener(mCallback4);
        }
        // Runs only for a delete-mode change or a full refresh, so toggling pick mode alone keeps
        // the current drawable.
        if ((dirtyFlags & 0x8010L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkbox, deleteModeCheckboxAndroidDrawableIcUrlMinusCheckboxAndroidDrawableListItemPickSelector);
        }
        // itemPicked is false when the item is null, so a missing item shows an unchecked box.
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            this.checkbox.setChecked(itemPicked);
        }
        // The mask 0x8018 combines the pickMode and deleteMode bits with the full-refresh bit.
        if ((dirtyFlags & 0x8018L) != 0) {
            // api target 1

            this.checkbox.setVisibility(pickModeDeleteModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, brief);
            this.mboundView3.setVisibility(textUtilsIsEmptyBriefViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(subline1TextViewVISIBLEViewGONE);
            // With a null subline1 the rating is set to 0 and the date text to null.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView7, subline1RatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, subline1FormattedRatingDate);
            this.ratingBarSubline.setVisibility(subline1RatingBarViewVISIBLEViewGONE);
        }
        // Either a new subline1 or new date flags re-runs the subline adapter. The icon size and
        // color are resolved from resources on each run.
        if ((dirtyFlags & 0x8820L) != 0) {
            // api target 1

            co.galtefen.alsma.presentation.other.BindingAdapters.setSubline(this.mboundView4, subline1, sublineDateFlags, mboundView4.getResources().getDimension(R.dimen.item_structured_subline_icon_size), getColorFromResource(mboundView4, R.color.item_subline_icon_color));
        }
        if ((dirtyFlags & 0x9020L) != 0) {
            // api target 1

            co.galtefen.alsma.presentation.other.BindingAdapters.setSubline(this.mboundView5, subline2, sublineDateFlags, mboundView5.getResources().getDimension(R.dimen.item_structured_subline_icon_size), getColorFromResource(mboundView5, R.color.item_subline_icon_color));
        }
        // The second subline's visibility follows subline2 alone, not the date flags.
        if ((dirtyFlags & 0x9000L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(subline2JavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Visibility is applied before the view model is handed to the included binding. Its own
        // views update when executeBindingsOn runs below.
        if ((dirtyFlags & 0x8002L) != 0) {
            // api target 1

            this.statusIcon.getRoot().setVisibility(calendarViewModelJavaLangObjectNullViewVISIBLEViewGONE);
            this.statusIcon.setViewModel(calendarViewModel);
        }
        // The title is written only for item-level changes or a full refresh; a null item writes
        // null text.
        if ((dirtyFlags & 0x8001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // Flushes the included binding's pending work now, so statusIcon shows the new view model
        // in the same pass as this row.
        executeBindingsOn(statusIcon);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies fields to locals first, so the null check and the call see the same
        // reference. A null listener makes the click do nothing.
        switch(sourceId) {
            // Root layout click: hands the current item, possibly null, to the item click
            // listener.
            case 1: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.StructuredListItem item = mItem;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(item);
                }
                break;
            }
            // Checkbox click is routed by the current delete mode. True calls onDeleteClick and
            // false calls onPickableViewClick; only the chosen listener is null-checked.
            case 2: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.StructuredListItem item = mItem;
                // deleteMode
                boolean deleteMode = mDeleteMode;
                // delClickListener
                co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener delClickListener = mDelClickListener;
                // pickClickListener
                co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener pickClickListener = mPickClickListener;



                // Delete mode is taken from the field at click time, not from the drawable the
                // checkbox currently shows.
                if (deleteMode) {
                    // delClickListener != null
                    boolean delClickListenerJavaLangObjectNull = false;

                    delClickListenerJavaLangObjectNull = (delClickListener) != (null);
                    if (delClickListenerJavaLangObjectNull) {



                        delClickListener.onDeleteClick(item);
                    }
                }
                else {
                    // pickClickListener != null
                    boolean pickClickListenerJavaLangObjectNull = false;

                    pickClickListenerJavaLangObjectNull = (pickClickListener) != (null);
                    if (pickClickListenerJavaLangObjectNull) {



                        pickClickListener.onPickableViewClick(item);
                    }
                }
                break;
            }
            // Action view click: calls onActionClick with the current item and action, either of
            // which may be null.
            case 3: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.StructuredListItem item = mItem;
                // action
                co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
                // actionClickListener != null
                boolean actionClickListenerJavaLangObjectNull = false;
                // actionClickListener
                co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;



                actionClickListenerJavaLangObjectNull = (actionClickListener) != (null);
                if (actionClickListenerJavaLangObjectNull) {



                    actionClickListener.onActionClick(item, action);
                }
                break;
            }
            // The switch account button mirrors case 3 exactly, so both controls reach the
            // listener the same way.
            case 4: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.StructuredListItem item = mItem;
                // action
                co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
                // actionClickListener != null
                boolean actionClickListenerJavaLangObjectNull = false;
                // actionClickListener
                co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;



                actionClickListenerJavaLangObjectNull = (actionClickListener) != (null);
                if (actionClickListenerJavaLangObjectNull) {



                    actionClickListener.onActionClick(item, action);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): calendarViewModel
        flag 2 (0x4L): statusIcon
        flag 3 (0x8L): pickMode
        flag 4 (0x10L): deleteMode
        flag 5 (0x20L): sublineDateFlags
        flag 6 (0x40L): delClickListener
        flag 7 (0x80L): itemClickListener
        flag 8 (0x100L): actionClickListener
        flag 9 (0x200L): action
        flag 10 (0x400L): pickClickListener
        flag 11 (0x800L): subline1
        flag 12 (0x1000L): subline2
        flag 13 (0x2000L): brief
        flag 14 (0x4000L): item.picked
        flag 15 (0x8000L): null
        flag 16 (0x10000L): calendarViewModel != null ? View.VISIBLE : View.GONE == false
        flag 17 (0x20000L): calendarViewModel != null ? View.VISIBLE : View.GONE == true
        flag 18 (0x40000L): pickMode || deleteMode ? View.VISIBLE : View.GONE == false
        flag 19 (0x80000L): pickMode || deleteMode ? View.VISIBLE : View.GONE == true
        flag 20 (0x100000L): deleteMode ? @drawable/ic_url_minus : @drawable/list_item_pick_selector == false
        flag 21 (0x200000L): deleteMode ? @drawable/ic_url_minus : @drawable/list_item_pick_selector == true
        flag 22 (0x400000L): action != null ? View.VISIBLE : View.GONE == false
        flag 23 (0x800000L): action != null ? View.VISIBLE : View.GONE == true
        flag 24 (0x1000000L): subline1 != null && subline1.ratingBar ? View.VISIBLE : View.GONE == false
        flag 25 (0x2000000L): subline1 != null && subline1.ratingBar ? View.VISIBLE : View.GONE == true
        flag 26 (0x4000000L): subline1 != null && !subline1.ratingBar ? View.VISIBLE : View.GONE == false
        flag 27 (0x8000000L): subline1 != null && !subline1.ratingBar ? View.VISIBLE : View.GONE == true
        flag 28 (0x10000000L): subline2 != null ? View.VISIBLE : View.GONE == false
        flag 29 (0x20000000L): subline2 != null ? View.VISIBLE : View.GONE == true
        flag 30 (0x40000000L): TextUtils.isEmpty(brief) ? View.GONE : View.VISIBLE == false
        flag 31 (0x80000000L): TextUtils.isEmpty(brief) ? View.GONE : View.VISIBLE == true
    flag mapping end*/
    //end
}
