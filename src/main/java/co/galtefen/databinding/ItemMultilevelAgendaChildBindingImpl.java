/*
 * Binds one agenda child row to an item, a time-range string, an image, an activity and two click
 * listeners, and updates only the views whose inputs changed. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. The item is also observed, so onFieldChange turns
 * its property changes into bits too. executeBindings later takes and clears the bits, reads the
 * stored values and pushes text, visibility, padding, image and checked state to the views that
 * the bit masks select. Clicks on the root and on the schedule click area return through
 * _internalCallbackOnClick, which calls whichever listener is stored at the moment of the click.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemMultilevelAgendaChildBindingImpl extends ItemMultilevelAgendaChildBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback29 reports source id 1 for root clicks and mCallback30 reports source id 2 for the
     * schedule click area. Each is created once in the constructor and attached to its view only
     * on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    /**
     * mapBindings collects the layout's 8 bound views into an array indexed 0 to 7, and the
     * private constructor hands out that array.
     */
    public ItemMultilevelAgendaChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMultilevelAgendaChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setItem's updateRegistration(0, ...) uses the
        // single slot 0.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            );
        // Each mapped view's tag is reset to null once mapping is done, so the tags read by
        // mapBindings do not stay on the views.
        this.agendaRootDateStart.setTag(null);
        this.agendaSecondLevelConnection.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schedulabeImage.setTag(null);
        this.schedulabeImageClickArea.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback29 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback30 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100 alone. Every block mask in executeBindings contains
     * 0x100, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. This includes 0x8 and 0x20, although no view block tests
     * them.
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
     * Sends the value to the setter that matches the id. An unknown id changes nothing and returns
     * false. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (87 == variableId) {
            setEventTimeRange((java.lang.String) variable);
        }
        else if (179 == variableId) {
            setItemImage((android.graphics.drawable.Drawable) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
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

    /**
     * updateRegistration(0, Item) moves the observer from the previous item to this one, so the
     * new item's property changes reach onFieldChange as local field 0. Bit 0x1 makes the next
     * pass refresh every view derived from the item.
     */
    @Override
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
     * Bit 0x2 selects only the text update of agendaRootDateStart.
     */
    @Override
    public void setEventTimeRange(@Nullable java.lang.String EventTimeRange) {
        this.mEventTimeRange = EventTimeRange;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the image drawable, the image visibility, and the padding of description and
     * titleView.
     */
    @Override
    public void setItemImage(@Nullable android.graphics.drawable.Drawable ItemImage) {
        this.mItemImage = ItemImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * No view block in executeBindings tests bit 0x8. The listener is read from the field only
     * when a root click arrives.
     */
    @Override
    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the visibility of schedulabeImage and its click area. The activity is also
     * passed along on action clicks.
     */
    @Override
    public void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Like the item click listener, this value is read only at click time, and bit 0x20 updates no
     * view.
     */
    @Override
    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Only local field 0, the item, is observed. Any other id returns false, and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
        }
        return false;
    }
    /**
     * Converts an item property id into a dirty bit. Id 0 (the whole item) gives 0x1, 166 gives
     * 0x40 and 242 gives 0x80. Unknown ids return false. For example, a change with id 166 sets
     * 0x40, which matches mask 0x141 but not 0x101, so the next pass rereads firstInSection but
     * not the name or brief.
     */
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // whole item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.firstInSection
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // item.scheduleItemId
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes values only for the masks that the snapshot bits hit,
     * then applies them to the views under the same masks, so an untouched view keeps its current
     * state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass sees the same values.
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        java.lang.String eventTimeRange = mEventTimeRange;
        android.graphics.drawable.Drawable itemImage = mItemImage;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        boolean itemFirstInSection = false;
        java.lang.String itemBrief = null;
        int agendaRootDateStartVISIBILITYVISIBLEAgendaSecondLevelConnectionVISIBILITYVISIBLEIntegerfalseIntegertrueItemgetFirstInSectionJavaLangObjectNull = 0;
        java.lang.Object itemScheduleItemId = null;
        boolean schedulabeImageCheckedItemScheduleItemIdJavaLangObjectNull = false;
        java.lang.String itemName = null;
        float agendaRootDateStartPaddingLeftDescriptionDimenSmallMarginTitleViewDimenSmallMarginFloat00f = 0;
        float imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt0 = 0;
        int imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt8 = 0;
        boolean activityNull = false;
        int activityVISIBILITYGONE = 0;
        android.graphics.drawable.Drawable agendaRootDateStartAndroidDrawableIcEventDay = null;
        android.graphics.drawable.Drawable agendaRootDateStartAndroidDrawableIcEventDayAgendaRootDateStartAndroidDrawableIcEventDay = null;
        boolean itemImageJavaLangObjectNull = false;
        boolean itemImageJavaLangObjectNullItemImage = false;

        // 0x1c1 is the item bit, the firstInSection bit, the scheduleItemId bit or the full-rebind
        // bit. Only these bits require reading from the item.
        if ((dirtyFlags & 0x1c1L) != 0) {


            // With a null item, itemFirstInSection stays false. Both the date-start text and the
            // connection view then become GONE.
            if ((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    // read item.firstInSection
                    itemFirstInSection = item.isFirstInSection();
                }


                if ((dirtyFlags & 0x141L) != 0) {
                    if(itemFirstInSection) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read (item.firstInSection) ? (View.VISIBLE) : (View.GONE)
                    agendaRootDateStartVISIBILITYVISIBLEAgendaSecondLevelConnectionVISIBILITYVISIBLEIntegerfalseIntegertrueItemgetFirstInSectionJavaLangObjectNull = ((itemFirstInSection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The name and brief are reread only for a whole-item change or a full rebind. A null
            // item leaves both texts null.
            if ((dirtyFlags & 0x101L) != 0) {
                if (item != null) {
                    // read item.brief
                    itemBrief = item.getBrief();
                    // read item.name
                    itemName = item.getName();
                }
            }
            // The schedule image is checked exactly when scheduleItemId is non-null. A null item
            // therefore leaves it unchecked.
            if ((dirtyFlags & 0x181L) != 0) {
                if (item != null) {
                    // read item.scheduleItemId
                    itemScheduleItemId = item.getScheduleItemId();
                }


                    // read (item.scheduleItemId) != (null)
                    schedulabeImageCheckedItemScheduleItemIdJavaLangObjectNull = (itemScheduleItemId) != (null);
            }
        }
        // The drawable depends on no variable, so it is loaded only on a full rebind. It is then
        // set as both the left and the start drawable.
        if ((dirtyFlags & 0x100L) != 0) {
            // read @drawable/ic_event_day
            agendaRootDateStartAndroidDrawableIcEventDay = getDrawableFromResource(this.agendaRootDateStart, R.drawable.ic_event_day);
            // read @drawable/ic_event_day
            agendaRootDateStartAndroidDrawableIcEventDayAgendaRootDateStartAndroidDrawableIcEventDay = getDrawableFromResource(this.agendaRootDateStart, R.drawable.ic_event_day);
        }
        // With a null image, description and titleView get the agenda_multilevel_gone_image_margin
        // padding and the image gets visibility 8, which is View.GONE. With a non-null image, the
        // padding is 0f and the image is VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {



                // read itemImage == null
                itemImageJavaLangObjectNull = (itemImage) == (null);
            if((dirtyFlags & 0x104L) != 0) {
                if(itemImageJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read itemImage != null
                itemImageJavaLangObjectNullItemImage = (itemImage) != (null);
            if((dirtyFlags & 0x104L) != 0) {
                if(itemImageJavaLangObjectNullItemImage) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x104L) != 0) {

                    // read itemImage != null ? View.VISIBLE : View.GONE
                    imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt8 = ((itemImageJavaLangObjectNullItemImage) ? (android.view.View.VISIBLE) : 8);
            }
                // Both padding locals start at 0. That is already the value for a present image,
                // so this branch only has to run when the image is null.
                if(itemImageJavaLangObjectNull) {
                    // read itemImage == null ? @dimen/agenda_multilevel_gone_image_margin : 0f
                    agendaRootDateStartPaddingLeftDescriptionDimenSmallMarginTitleViewDimenSmallMarginFloat00f = (itemImageJavaLangObjectNull) ? (description.getResources().getDimension(R.dimen.agenda_multilevel_gone_image_margin)) : (0f);
                    // read itemImage == null ? @dimen/agenda_multilevel_gone_image_margin : 0f
                    imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt0 = (itemImageJavaLangObjectNull) ? (titleView.getResources().getDimension(R.dimen.agenda_multilevel_gone_image_margin)) : (0f);
                }

        }
        // A null activity gives View.GONE. Any other value gives 0, which is View.VISIBLE. The
        // same value is applied to schedulabeImage and its click area.
        if ((dirtyFlags & 0x110L) != 0) {



                // read activity == null
                activityNull = (activity == null);
            if((dirtyFlags & 0x110L) != 0) {
                if(activityNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read activity == null ? View.GONE : View.VISIBLE
                activityVISIBILITYGONE = (activityNull) ? (android.view.View.GONE) : (0);
        }

        // This is where the apply phase starts. Each block reuses a mask from the compute phase,
        // so it writes only values computed in this pass.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
        // The listeners are attached only on a full rebind. They are fixed objects that read the
        // current listener fields at click time, so a new listener needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.agendaRootDateStart, agendaRootDateStartAndroidDrawableIcEventDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.agendaRootDateStart, agendaRootDateStartAndroidDrawableIcEventDayAgendaRootDateStartAndroidDrawableIcEventDay);
            this.mboundView0.setOnClickListener(mCallback29);
            this.schedulabeImageClickArea.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agendaRootDateStart, eventTimeRange);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.schedulabeImage.setVisibility(activityVISIBILITYGONE);
            this.schedulabeImageClickArea.setVisibility(activityVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Left and start padding get the same value, first through the androidx adapter and
            // then through the app's own BindingAdapters.setPaddingStart.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.description, agendaRootDateStartPaddingLeftDescriptionDimenSmallMarginTitleViewDimenSmallMarginFloat00f);
            co.galtefen.alsma.presentation.other.BindingAdapters.setPaddingStart(this.description, agendaRootDateStartPaddingLeftDescriptionDimenSmallMarginTitleViewDimenSmallMarginFloat00f);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, itemImage);
            this.image.setVisibility(imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt8);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.titleView, imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt0);
            co.galtefen.alsma.presentation.other.BindingAdapters.setPaddingStart(this.titleView, imagePaddingLeftTitleViewDimenDefaultMarginImagePaddingStartTitleViewDimenDefaultMarginIntegerfalseIntegertrueInt0);
        }
        // The date-start text and the connection view share one visibility, both driven by
        // item.firstInSection.
        if ((dirtyFlags & 0x141L) != 0) {
            this.agendaRootDateStart.setVisibility(agendaRootDateStartVISIBILITYVISIBLEAgendaSecondLevelConnectionVISIBILITYVISIBLEIntegerfalseIntegertrueItemgetFirstInSectionJavaLangObjectNull);
            this.agendaSecondLevelConnection.setVisibility(agendaRootDateStartVISIBILITYVISIBLEAgendaSecondLevelConnectionVISIBILITYVISIBLEIntegerfalseIntegertrueItemgetFirstInSectionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.schedulabeImage.setChecked(schedulabeImageCheckedItemScheduleItemIdJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // actionClickListener
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        // actionClickListener != null
        boolean actionClickListenerJavaLangObjectNull = false;
        // activity
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        // item
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;


        // Source id 1 (a root click) calls onItemClick(item). Source id 2 (a click-area click)
        // calls onActionClick(item, activity). A null listener means the click is ignored. The
        // item and activity are passed as stored and may be null.
        switch(sourceId) {
            case 1: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onItemClick(item);
                }
                break;
            }
            case 2: {
                // actionClickListener != null
                actionClickListenerJavaLangObjectNull = (actionClickListener) != (null);
                if (actionClickListenerJavaLangObjectNull) {

                    actionClickListener.onActionClick(item, activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
