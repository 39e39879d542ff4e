/*
 * Keeps the three views of one agenda "going" action row in step with an agenda item, an activity
 * and a click listener. Each setter stores its value, sets a bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. The item is registered as observed field 0, so its own change
 * events reach onFieldChange and mark it dirty too. Clicks on the row go through mCallback into
 * _internalCallbackOnClick, which reads the current fields at click time.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemAgendaGoingActionBindingImpl extends ItemAgendaGoingActionBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds no included layouts and no views by id, only the three
     * tagged views counted in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.galtefen.alsma.presentation.view.CheckableImageView mboundView1;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    public ItemAgendaGoingActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tagged views of the inflated layout into an array of three slots, indexed 0 to
        // 2 in the same order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgendaGoingActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields; only the item, at local field id 0, is
        // watched.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once each view is captured, so it no longer marks the view for
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Marks the full-invalidation bit, so the first executeBindings also sets the click
        // listener and text that no other bit covers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 alone matches every mask tested in
                // executeBindings (0x19, 0x12 and 0x10), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is queued but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged; an unknown
        // id leaves the binding unchanged and returns false.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (167 == variableId) {
            setAction((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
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
        // Moves the observer to the new item, so change events from the old item stop and later
        // ones from this item reach onFieldChange as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        // Sets bit 0x4, which no mask in executeBindings tests, so no view is redrawn; the
        // listener is only read when a click arrives.
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; events for any other id are reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // Field id 0 means the whole item changed and is treated like a new item (0x1); field 242
        // sets only bit 0x8. Both fall inside mask 0x19, so either one redraws the checked state,
        // tint and background. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 242) {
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
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        java.lang.Object itemScheduleItemId = null;
        co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
        boolean actionMActionNull = false;
        int actionMActionNullViewGONEViewVISIBLE = 0;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;

        boolean itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding = false;
        int androidColorTransparentItemScheduleItemIdViewModelLoadingPropertyRecyclerItemAgendaGoingColor = 0;
        android.graphics.drawable.Drawable itemScheduleItemIdViewModelLoadingPropertyMboundView0ItemAgendaGoingActionBgSelectedMboundView0ItemAgendaGoingActionBg = null;

        // Mask 0x19 covers a new item (0x1), its changed field (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                    // A null item leaves scheduleItemId null, which counts as not going:
                    // transparent tint, plain background and unchecked views.
                    if (item != null) {
                        // read item.scheduleItemId
                        itemScheduleItemId = item.getScheduleItemId();
                    }
                    // read item.scheduleItemId != null
                    itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding = (itemScheduleItemId) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                    // read item.scheduleItemId != null ? @color/item_agenda_going_color : @android:color/transparent
                    androidColorTransparentItemScheduleItemIdViewModelLoadingPropertyRecyclerItemAgendaGoingColor = ((itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding) ? (getColorFromResource(mboundView1, R.color.item_agenda_going_color)) : (getColorFromResource(mboundView1, android.R.color.transparent)));
                    // read item.scheduleItemId != null ? @drawable/item_agenda_going_action_bg_selected : @drawable/item_agenda_going_action_bg
                    itemScheduleItemIdViewModelLoadingPropertyMboundView0ItemAgendaGoingActionBgSelectedMboundView0ItemAgendaGoingActionBg = ((itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding) ? (getDrawableFromResource(mboundView0, R.drawable.item_agenda_going_action_bg_selected)) : (getDrawableFromResource(mboundView0, R.drawable.item_agenda_going_action_bg)));
        }
        // Mask 0x12 covers a new action (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                    // read action == null
                    actionMActionNull = (action) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(actionMActionNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read action == null ? View.GONE : View.VISIBLE
                    actionMActionNullViewGONEViewVISIBLE = ((actionMActionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: for an item whose scheduleItemId is non-null, setItem sets 0x1 and 0x1 & 0x19
        // is nonzero, so the row gets the selected background, the icon is tinted with the going
        // color and both icon and text are checked.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemScheduleItemIdViewModelLoadingPropertyMboundView0ItemAgendaGoingActionBgSelectedMboundView0ItemAgendaGoingActionBg);
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.setImageViewColorFilter(this.mboundView1, androidColorTransparentItemScheduleItemIdViewModelLoadingPropertyRecyclerItemAgendaGoingColor);
            this.mboundView1.setChecked(itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding);
            this.mboundView2.setChecked(itemScheduleItemIdViewModelLoadingPropertyRecyclerBinding);
        }
        // Runs only on full invalidation, as the listener object and the text resource never
        // change between passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView2, co.galtefen.alsma.presentation.resources.SR.going_text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null action hides the whole row with View.GONE, which removes it from layout
            // rather than leaving blank space.
            this.mboundView0.setVisibility(actionMActionNullViewGONEViewVISIBLE);
        }
    }
    /**
     * Reads item, action and listener at click time, so a listener set after the last rebind is
     * still used; item and action are passed on even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        // action
        co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
        // actionClickListener
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        // actionClickListener != null
        boolean actionClickListenerJavaLangObjectNull = false;



        // With no listener the click is dropped without error.
        actionClickListenerJavaLangObjectNull = (actionClickListener) != (null);
        if (actionClickListenerJavaLangObjectNull) {

            actionClickListener.onActionClick(item, action);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): action
        flag 2 (0x4L): actionClickListener
        flag 3 (0x8L): item.scheduleItemId
        flag 4 (0x10L): null
        flag 5 (0x20L): item.scheduleItemId != null ? @color/item_agenda_going_color : @android:color/transparent
        flag 6 (0x40L): item.scheduleItemId != null ? @color/item_agenda_going_color : @android:color/transparent
        flag 7 (0x80L): item.scheduleItemId != null ? @drawable/item_agenda_going_action_bg_selected : @drawable/item_agenda_going_action_bg
        flag 8 (0x100L): item.scheduleItemId != null ? @drawable/item_agenda_going_action_bg_selected : @drawable/item_agenda_going_action_bg
        flag 9 (0x200L): action == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): action == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
