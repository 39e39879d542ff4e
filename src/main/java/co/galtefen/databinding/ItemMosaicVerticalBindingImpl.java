/*
 * Binds a vertical mosaic list item's views to nine variables and to an included calendar-button
 * layout. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values to the views, adding extra local bits to record which side of each null or
 * calendar test was taken. The item, the calendar view model and the included binding are also
 * observed, and onFieldChange maps their change notifications back to the same bits. Clicks on the
 * item area and on the action text go through two callback objects that read the current listeners
 * only at click time.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMosaicVerticalBindingImpl extends ItemMosaicVerticalBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve view slots are mapped: slot 10 holds the included calendar-button binding placed
        // inside the view at slot 1, and the view with id image lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"form_view_calendar_activity_button"},
            new int[] {10},
            new int[] {co.galtefen.R.layout.form_view_calendar_activity_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.image, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView7;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMosaicVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array from the inflated view tree, indexed as in
        // sIncludes and sViewsWithIds, and the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMosaicVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[0]
            , (co.galtefen.databinding.FormViewCalendarActivityButtonBinding) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        // Each located view has its tag cleared, and setRootTag then ties this binding to the root
        // view.
        this.divider.setTag(null);
        this.guideline.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menu.setTag(null);
        this.root.setTag(null);
        this.subline1View.setTag(null);
        this.subline2View.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback20 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, so views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full rebind covers every individual bit,
                // because each block in executeBindings tests its own bit together with 0x400.
                mDirtyFlags = 0x400L;
        }
        // The included layout is invalidated too, so its views are refreshed in the same pass.
        statusIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding or the included status-icon binding
            // has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter. An unknown id changes nothing and returns
        // false, and a value of the wrong type fails at the cast.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.StructuredListItem) variable);
        }
        else if (83 == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        }
        else if (112 == variableId) {
            setSubline2((co.galtefen.alsma.data.model.SublineItem) variable);
        }
        else if (175 == variableId) {
            setCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else if (14 == variableId) {
            setChatActivity((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else if (113 == variableId) {
            setSubline1((co.galtefen.alsma.data.model.SublineItem) variable);
        }
        else if (294 == variableId) {
            setSublineDateFlags((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.galtefen.alsma.data.model.StructuredListItem Item) {
        // Slot 0 moves the observer from any previous item to this one, so later changes inside
        // the item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        // Bit 0x10 is never tested in executeBindings, because the click callback reads this field
        // when the click happens; a new listener therefore needs no view update.
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setSubline2(@Nullable co.galtefen.alsma.data.model.SublineItem Subline2) {
        this.mSubline2 = Subline2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public void setCalendarViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
        // Slot 2 observes the view model, and its change notifications reach
        // onChangeCalendarViewModel.
        updateRegistration(2, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setChatActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity ChatActivity) {
        this.mChatActivity = ChatActivity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setSubline1(@Nullable co.galtefen.alsma.data.model.SublineItem Subline1) {
        this.mSubline1 = Subline1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setSublineDateFlags(@Nullable java.lang.Integer SublineDateFlags) {
        this.mSublineDateFlags = SublineDateFlags;
        synchronized(this) {
            // Date flags feed both subline adapters, so this bit is part of both the 0x580 and
            // 0x520 masks.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        // As with the action listener, bit 0x200 only triggers a rebind; the item-area callback
        // reads this field at click time.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes lifecycle-aware data with the same owner.
        statusIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateRegistration: 0 is the item, 2 the calendar view
        // model and 1 the included status-icon binding.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.StructuredListItem) object, fieldId);
            case 1 :
                return onChangeStatusIcon((co.galtefen.databinding.FormViewCalendarActivityButtonBinding) object, fieldId);
            case 2 :
                return onChangeCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.StructuredListItem Item, int fieldId) {
        // Only field id 0 sets the item bit; a notification for any other property id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon(co.galtefen.databinding.FormViewCalendarActivityButtonBinding StatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarViewModel(co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel, int fieldId) {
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
            // Snapshot and clear under the lock: a setter that runs during this pass sets a fresh
            // bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so the whole pass works on one consistent set of values.
        co.galtefen.alsma.data.model.StructuredListItem item = mItem;
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        co.galtefen.alsma.data.model.SublineItem subline2 = mSubline2;
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
        co.galtefen.alsma.data.models.view.AlsmaActivity chatActivity = mChatActivity;
        co.galtefen.alsma.data.model.SublineItem subline1 = mSubline1;
        java.lang.Integer sublineDateFlags = mSublineDateFlags;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        java.lang.String item_Brief = null;
        boolean isProportion = false;
        int item_VerticalProportion = 0;
        java.lang.String item_Title = null;
        float itemVerticalProportionPercentage = 0f;
        float guidelinePercentage = 0f;
        boolean menuClickListenerNotNull = false;
        int menuVisibility = 0;
        boolean subline2NotNull = false;
        int subline1MaxLines = 0;
        int subline2Visibility = 0;
        java.lang.String chatActivitySymbolicName = null;
        java.lang.String chatActivityIconSn = null;
        boolean chatActivityNotNull = false;
        int dividerVisibility = 0;
        boolean subline1NotNull = false;
        int subline1Visibility = 0;
        boolean isCalendar = false;
        boolean isNotCalendar = false;
        int mboundView9Visibility = 0;
        int statusIconVisibility = 0;

        if ((dirtyFlags & 0x401L) != 0) {

                // A null item leaves the proportion at 0 and the title and brief null, so the text
                // views are cleared.
                if(item != null) {
                    // read item.verticalProportion
                    item_VerticalProportion = item.getVerticalProportion();
                    // read item.brief
                    item_Brief = item.getBrief();
                    // read item.title
                    item_Title = item.getTitle();
                }


                // read item.verticalProportion >= 0
                isProportion = (item_VerticalProportion) >= (0);
            // Bit 0x40000 marks the non-negative path, which gates the percentage division below;
            // 0x20000 marks the negative path.
            if((dirtyFlags & 0x401L) != 0) {
                if(isProportion) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // read menuClickListener != null
                menuClickListenerNotNull = (menuClickListener) != (null);
            // Example: a null menu listener hides the menu with GONE and also sets its click
            // listener to null.
            if((dirtyFlags & 0x408L) != 0) {
                if(menuClickListenerNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read menuClickListener != null ? View.VISIBLE : View.GONE
                menuVisibility = ((menuClickListenerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x420L) != 0) {
                // read subline2 != null
                subline2NotNull = (subline2) != (null);
            // Example: with subline2 present, subline1 is held to 1 line and subline2 is shown;
            // without it, subline1 may use 2 lines and subline2 is GONE.
            if((dirtyFlags & 0x420L) != 0) {
                if(subline2NotNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read subline2 != null ? View.VISIBLE : View.GONE
                subline2Visibility = ((subline2NotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read subline2 != null ? 1 : 2
                subline1MaxLines = ((subline2NotNull) ? (1) : (2));
        }
        if ((dirtyFlags & 0x440L) != 0) {

                if(chatActivity != null) {
                    // read chatActivity.symbolicName
                    chatActivitySymbolicName = chatActivity.getSymbolicName();
                    // read chatActivity.iconSn
                    chatActivityIconSn = chatActivity.getIconSn();
                }

                // read chatActivity != null
                chatActivityNotNull = (chatActivity) != (null);
            // Non-null path bits include 0x100000 and 0x1000000, which enable the calendar-type
            // test below; with a null activity that test is skipped.
            if((dirtyFlags & 0x440L) != 0) {
                if(chatActivityNotNull) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read chatActivity != null ? View.VISIBLE : View.GONE
                dividerVisibility = ((chatActivityNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x480L) != 0) {
                // read subline1 != null
                subline1NotNull = (subline1) != (null);
            if((dirtyFlags & 0x480L) != 0) {
                if(subline1NotNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read subline1 != null ? View.VISIBLE : View.GONE
                subline1Visibility = ((subline1NotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Comparing as "calendar".equals(...) means a null type name gives false rather than
        // throwing.
        if ((dirtyFlags & 0x1100000L) != 0) {

                // read "calendar".equals(chatActivity.typeName)
                isCalendar = ("calendar").equals(chatActivity != null ? chatActivity.getTypeName() : null);
            if((dirtyFlags & 0x100000L) != 0) {
                isNotCalendar = !isCalendar;
            }
        }
        // Example: verticalProportion 35 gives 0.35f; -1 fails isProportion and the guideline gets
        // 0f; a null item reads 0 and gives 0f.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read item.verticalProportion / 100f
                itemVerticalProportionPercentage = ((item_VerticalProportion) / (100f));
        }
        if ((dirtyFlags & 0x401L) != 0) {

                // read item.verticalProportion >= 0 ? item.verticalProportion / 100f : 0
                guidelinePercentage = ((isProportion) ? (itemVerticalProportionPercentage) : (0f));
        }
        // Resulting visibility: a calendar-type activity shows the status icon and hides the
        // action text, any other type does the reverse, and a null activity hides both as well as
        // the divider.
        if ((dirtyFlags & 0x440L) != 0) {

                // read chatActivity != null ? !"calendar".equals(chatActivity.typeName) : false
                isNotCalendar = ((chatActivityNotNull) ? (isNotCalendar) : (false));
                // read chatActivity != null ? "calendar".equals(chatActivity.typeName) : false
                isCalendar = ((chatActivityNotNull) ? (isCalendar) : (false));
            if((dirtyFlags & 0x440L) != 0) {
                if(isNotCalendar) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(isCalendar) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                mboundView9Visibility = ((isNotCalendar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusIconVisibility = ((isCalendar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The action text gets the activity's symbolic text and an icon sized by a dimension
        // resource and tinted with a color resource.
        if ((dirtyFlags & 0x440L) != 0) {

            this.divider.setVisibility(dividerVisibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextSymbolic(this.mboundView9, chatActivitySymbolicName);
            co.galtefen.alsma.presentation.other.BindingAdapters.setSublineIcon(this.mboundView9, chatActivityIconSn, java.lang.Float.valueOf(mboundView9.getResources().getDimension(co.galtefen.R.dimen.item_structured_action_icon_size)), getColorFromResource(mboundView9, co.galtefen.R.color.colorSynergy));
            this.statusIcon.getRoot().setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The guideline position moves with the item's proportion, as a fraction of the layout
            // height.
            co.galtefen.alsma.utils.binding.ConstraintLayoutBindingAdapter.setGuidelineVerticalPercentage(this.guideline, guidelinePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item_Brief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item_Title);
        }
        // Listeners are attached only on a full rebind, because the two callback objects never
        // change after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.menu.setOnClickListener(menuClickListener);
            this.menu.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The view model reaches the included binding, and its own pass runs at the end of
            // this method.
            this.statusIcon.setViewModel(calendarViewModel);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.subline1View.setMaxLines(subline1MaxLines);
            this.subline2View.setVisibility(subline2Visibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.subline1View.setVisibility(subline1Visibility);
        }
        // subline1 is redrawn when subline1 or the date flags change; the mask 0x520 does the same
        // for subline2.
        if ((dirtyFlags & 0x580L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setSubline(this.subline1View, subline1, sublineDateFlags, subline1View.getResources().getDimension(co.galtefen.R.dimen.item_structured_subline_icon_size), getColorFromResource(subline1View, co.galtefen.R.color.item_subline_icon_color));
        }
        if ((dirtyFlags & 0x520L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setSubline(this.subline2View, subline2, sublineDateFlags, subline2View.getResources().getDimension(co.galtefen.R.dimen.item_structured_subline_icon_size), getColorFromResource(subline2View, co.galtefen.R.color.item_subline_icon_color));
        }
        // Runs the included binding's pending work in this same pass, after its visibility and
        // view model have been set above.
        executeBindingsOn(statusIcon);
    }

    /**
     * Source 2, the action text, calls onActionClick with the item and the activity; source 1, the
     * item area, calls onItemClick with the item. A null listener makes the click do nothing, and
     * the item or activity passed on may itself be null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean itemClickListenerIsNotNull;
        boolean actionClickListenerIsNotNull;
        // localize variables for thread safety
        // chatActivity
        co.galtefen.alsma.data.models.view.AlsmaActivity chatActivity = mChatActivity;
        // item
        co.galtefen.alsma.data.model.StructuredListItem item = mItem;
        // actionClickListener
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;



        switch(sourceId) {
            case 2: {
                // actionClickListener != null
                actionClickListenerIsNotNull = (actionClickListener) != (null);
                if (actionClickListenerIsNotNull) {

                    actionClickListener.onActionClick(item, chatActivity);
                }
                break;
            }
            case 1: {
                // itemClickListener != null
                itemClickListenerIsNotNull = (itemClickListener) != (null);
                if (itemClickListenerIsNotNull) {

                    itemClickListener.onItemClick(item);
                }
                break;
            }
        }
    }
}
