/*
 * Binds an agenda item to a row. The row shows its brief text and a more-info link, plus an
 * activity container holding the included going-action binding (schedulabeImage) and an included
 * calendar button (statusIcon). Each setter records its own bit in mDirtyFlags and requests a
 * rebind. executeBindings applies only the blocks whose masks hit those bits, then runs both
 * included bindings. A click on moreInfo passes the current item to the current click listener,
 * both read at click time.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemAgendaThreadDescriptionBindingImpl extends ItemAgendaThreadDescriptionBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root (slot 0) includes the calendar button layout as slot 5, and
        // the frame at slot 3 includes the going-action layout as slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"form_view_calendar_activity_button"},
            new int[] {5},
            new int[] {R.layout.form_view_calendar_activity_button});
        sIncludes.setIncludes(3, 
            new String[] {"item_agenda_going_action"},
            new int[] {4},
            new int[] {R.layout.item_agenda_going_action});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ItemAgendaThreadDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root's views and included bindings into six slots, which the
        // private constructor casts to its fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAgendaThreadDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, matching the four cases of onFieldChange: 0 item, 1 calendar view
        // model, 2 and 3 the included bindings.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (co.galtefen.databinding.ItemAgendaGoingActionBinding) bindings[4]
            , (co.galtefen.databinding.FormViewCalendarActivityButtonBinding) bindings[5]
            );
        this.activityContainer.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask executeBindings tests, so this one bit makes the
                // next pass rebind everything; the included bindings are invalidated on their own.
                mDirtyFlags = 0x80L;
        }
        schedulabeImage.invalidateAll();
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
        // Pending work in either included binding counts as pending here too.
        if (schedulabeImage.hasPendingBindings()) {
            return true;
        }
        if (statusIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id returns false.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (175 == variableId) {
            setCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else if (36 == variableId) {
            setActivity((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        }
        else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item) {
        // Item and calendar view model are observed under slots 0 and 1, while the listeners and
        // activity are only stored, so later changes inside those are not seen.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
        updateRegistration(1, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x10: the click callback reads mClickListener when
            // a click arrives, so a new listener takes effect on the next click without any view
            // being rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 reaches the 0xa0 block, which sets the container's visibility and the
            // going-action binding's action.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            // Bit 0x40 reaches only the 0xc0 block, which hands the listener to the going-action
            // binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        schedulabeImage.setLifecycleOwner(lifecycleOwner);
        statusIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the observed slots: 0 item, 1 calendar view model, 2 and 3 the
        // included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
            case 1 :
                return onChangeCalendarViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
            case 2 :
                return onChangeSchedulabeImage((co.galtefen.databinding.ItemAgendaGoingActionBinding) object, fieldId);
            case 3 :
                return onChangeStatusIcon((co.galtefen.databinding.FormViewCalendarActivityButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // Only field id 0, a whole-object change, dirties the item; other field ids of the item
        // are ignored.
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
    private boolean onChangeSchedulabeImage(co.galtefen.databinding.ItemAgendaGoingActionBinding SchedulabeImage, int fieldId) {
        // Bits 0x4 and 0x8 are tested by no block in executeBindings; the included bindings are
        // run at the end of every pass anyway.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the pass works on one consistent set of values.
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
        java.lang.String itemBrief = null;
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;
        int activityJavaLangObjectNullViewVISIBLEViewGONE = 0;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;

        // 0x81: the brief is reread when the item changes or on a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {



                if (item != null) {
                    // read item.brief
                    itemBrief = item.getBrief();
                }
        }
        // Example: setActivity(null) sets 0x20, so this block yields GONE, which hides the
        // activity container, and null is passed to the going-action binding.
        if ((dirtyFlags & 0xa0L) != 0) {



                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(activityJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read activity != null ? View.VISIBLE : View.GONE
                activityJavaLangObjectNullViewVISIBLEViewGONE = ((activityJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.activityContainer.setVisibility(activityJavaLangObjectNullViewVISIBLEViewGONE);
            this.schedulabeImage.setAction(activity);
        }
        // The item goes both to the brief text and to the going-action binding.
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, itemBrief);
            this.schedulabeImage.setItem(item);
        }
        // mCallback1, built with this binding as its listener and id 1, goes on moreInfo only on a
        // full refresh, as does the more-info text; neither depends on any variable.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.moreInfo.setOnClickListener(mCallback1);
            // The text comes from an SR constant through the project's BindingAdapters.setText.
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.moreInfo, co.galtefen.alsma.presentation.resources.SR.more_info_text);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.schedulabeImage.setActionClickListener(actionClickListener);
        }
        // 0x82: the calendar view model is forwarded to the calendar button binding when it
        // changes or on a full refresh.
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            this.statusIcon.setViewModel(calendarViewModel);
        }
        // Included bindings run after this row has passed its values to them, so they bind what
        // was just set.
        executeBindingsOn(schedulabeImage);
        executeBindingsOn(statusIcon);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;



        // With only one click callback the sourceId is not checked; a null listener drops the
        // click, and a null item is passed on as is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): calendarViewModel
        flag 2 (0x4L): schedulabeImage
        flag 3 (0x8L): statusIcon
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): activity
        flag 6 (0x40L): actionClickListener
        flag 7 (0x80L): null
        flag 8 (0x100L): activity != null ? View.VISIBLE : View.GONE == false
        flag 9 (0x200L): activity != null ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
