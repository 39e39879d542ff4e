/*
 * Binds one agenda row layout to an agenda item, a set of visibility flags, a rating, a time-range
 * string and two click listeners. Each setter stores its value, sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, works out texts and
 * visibilities, and updates only the views whose bits are set. The included action layout
 * (schedulabeImage) gets the item, activity and action listener, and its pending work runs at the
 * end of each pass. Row clicks go through one stored callback that reads the current item and item
 * listener at click time.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.generated.callback.OnClickListener;

public class ItemAgendaRootBindingImpl extends ItemAgendaRootBinding implements OnClickListener.Listener {

    /**
     * Thirteen binding slots; slot 1 (the FrameLayout container) hosts the included action layout,
     * whose binding lands in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"item_agenda_going_action"}, new int[]{9}, new int[]{co.galtefen.R.layout.item_agenda_going_action});
        // Views found only by their id, placed in slots 10 to 12, which no expression updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.content_constraint_layout, 10);
        sViewsWithIds.put(co.galtefen.R.id.image, 11);
        sViewsWithIds.put(co.galtefen.R.id.actions_container, 12);
    }

    // views
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    /**
     * mapBindings walks the inflated view tree and fills a 13-slot array in the slot order used by
     * the private constructor.
     */
    public ItemAgendaRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemAgendaRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching cases 0 (item) and 1
        // (schedulabeImage) in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[12]
                , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (com.nex3z.flowlayout.FlowLayout) bindings[7]
                , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
                , (android.widget.RatingBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (co.galtefen.databinding.ItemAgendaGoingActionBinding) bindings[9]
                , (android.widget.ImageView) bindings[2]
        );
        // Clearing the tags on bound views removes the layout markers that mapBindings used to
        // find them.
        this.brief.setTag(null);
        this.container.setTag(null);
        this.durationDate.setTag(null);
        this.itemAgendaSpeakersContainer.setTag(null);
        // The view at slot 8 has no public field; its visibility follows hideSeparator.
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.ratings.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        // Starts with the full-refresh bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x1000 is tested by every block in executeBindings, so it alone
        // forces all views to refresh.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        schedulabeImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (schedulabeImage.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    /**
     * Each id is the same one its setter passes to notifyPropertyChanged; an unknown id leaves
     * everything untouched and returns false. A null Float or Boolean here fails when it is
     * unboxed for the primitive setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        } else if (225 == variableId) {
            setRating((java.lang.Float) variable);
        } else if (292 == variableId) {
            setHideSpeakers((java.lang.Boolean) variable);
        } else if (110 == variableId) {
            setHasCalendarEvent((java.lang.Boolean) variable);
        } else if (87 == variableId) {
            setEventTimeRange((java.lang.String) variable);
        } else if (280 == variableId) {
            setHideSeparator((java.lang.Boolean) variable);
        } else if (140 == variableId) {
            setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        } else if (36 == variableId) {
            setActivity((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
        } else if (245 == variableId) {
            setHideRatings((java.lang.Boolean) variable);
        } else if (80 == variableId) {
            setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
        } else if (158 == variableId) {
            setHideBrief((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item) {
        // Registers the item as observable local field 0, so later changes reach onChangeItem and
        // set bit 0x1 again without a new setItem call.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public void setRating(float Rating) {
        // Bit 0x4 drives only the rating bar update; the remaining setters follow the same pattern
        // with bits 0x8 to 0x400.
        this.mRating = Rating;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public void setHideSpeakers(boolean HideSpeakers) {
        this.mHideSpeakers = HideSpeakers;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    public void setHasCalendarEvent(boolean HasCalendarEvent) {
        this.mHasCalendarEvent = HasCalendarEvent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setEventTimeRange(@Nullable java.lang.String EventTimeRange) {
        this.mEventTimeRange = EventTimeRange;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public void setHideSeparator(boolean HideSeparator) {
        this.mHideSeparator = HideSeparator;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
        // Bit 0x80 is not tested in executeBindings; the click callback reads mItemClickListener
        // directly, so a new listener takes effect on the next click.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setHideRatings(boolean HideRatings) {
        this.mHideRatings = HideRatings;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setHideBrief(boolean HideBrief) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read mHideBrief.
        this.mHideBrief = HideBrief;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding can observe lifecycle-aware data with the
        // same owner.
        schedulabeImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the item, 1 for the
        // included binding; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
            case 1:
                return onChangeSchedulabeImage((co.galtefen.databinding.ItemAgendaGoingActionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSchedulabeImage(co.galtefen.databinding.ItemAgendaGoingActionBinding SchedulabeImage, int fieldId) {
        // Sets bit 0x2, which no block in executeBindings tests, so it only marks this binding as
        // needing a pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSloganJavaLangStringEmpty = null;
        int hideSpeakersViewGONEViewVISIBLE = 0;
        int hasCalendarEventViewVISIBLEViewGONE = 0;
        // Fields are copied into locals so the whole pass uses one consistent snapshot without
        // holding the lock.
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        float rating = mRating;
        boolean hideSpeakers = mHideSpeakers;
        boolean hasCalendarEvent = mHasCalendarEvent;
        java.lang.String eventTimeRange = mEventTimeRange;
        java.lang.String itemName = null;
        boolean itemSloganJavaLangStringEmptyItemBriefEmpty = false;
        boolean itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSlogan = false;
        java.lang.String itemBrief = null;
        java.lang.String itemSlogan = null;
        boolean itemSloganJavaLangStringEmpty1 = false;
        boolean hideSeparator = mHideSeparator;
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        co.galtefen.alsma.data.models.view.AlsmaActivity activity = mActivity;
        boolean hideRatings = mHideRatings;
        int hasCalendarEventViewINVISIBLEViewVISIBLE = 0;
        int hideRatingsViewGONEViewVISIBLE = 0;
        int hideSeparatorViewGONEViewVISIBLE = 0;
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        int itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSloganViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1001L) != 0) {


            // With a null item, slogan and name stay null; slogan then counts as empty and, since
            // brief is also null, the brief view ends up GONE.
            if (item != null) {
                // read item.slogan
                itemSlogan = item.getSlogan();
                // read item.name
                itemName = item.getName();
            }
            itemSloganJavaLangStringEmpty1 = TextUtils.isEmpty(itemSlogan);
            if ((dirtyFlags & 0x1001L) != 0) {
                if (itemSloganJavaLangStringEmpty1) {
                    // Bits above 0x1000 record which branch was taken in this pass only; of these,
                    // 0x40000 and 0x1000000 are read by the brief check below.
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x1008L) != 0) {




            if ((dirtyFlags & 0x1008L) != 0) {
                if (hideSpeakers) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // hideSpeakers true hides the speakers container with GONE, otherwise it is VISIBLE.
            hideSpeakersViewGONEViewVISIBLE = ((hideSpeakers) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1010L) != 0) {




            if ((dirtyFlags & 0x1010L) != 0) {
                if (hasCalendarEvent) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // With a calendar event the included action view becomes INVISIBLE, so it keeps its
            // space, and the status icon shows; without one, the action view shows and the icon is
            // GONE.
            hasCalendarEventViewINVISIBLEViewVISIBLE = ((hasCalendarEvent) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

            if ((dirtyFlags & 0x1010L) != 0) {
                if (!hasCalendarEvent) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            hasCalendarEventViewVISIBLEViewGONE = ((hasCalendarEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {




            if ((dirtyFlags & 0x1040L) != 0) {
                if (hideSeparator) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // hideSeparator true gives GONE for the slot-8 view, otherwise VISIBLE.
            hideSeparatorViewGONEViewVISIBLE = ((hideSeparator) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        if ((dirtyFlags & 0x1200L) != 0) {




            if ((dirtyFlags & 0x1200L) != 0) {
                if (hideRatings) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // hideRatings true gives GONE for the rating bar, otherwise VISIBLE.
            hideRatingsViewGONEViewVISIBLE = ((hideRatings) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }

        // The brief is read only when the slogan was empty. Example: slogan "", brief "x" sets
        // 0x40000, so brief is read, is not empty, and the view shows "x". Slogan "y" sets 0x20000
        // instead, so brief stays null and is never fetched.
        if ((dirtyFlags & 0x1040000L) != 0) {


            if (item != null) {
                // read item.brief
                itemBrief = item.getBrief();
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                itemSloganJavaLangStringEmptyItemBriefEmpty = TextUtils.isEmpty(itemBrief);
            }
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // the brief view is hidden only when both slogan and brief are empty
            itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSlogan = itemSloganJavaLangStringEmpty1 && itemSloganJavaLangStringEmptyItemBriefEmpty;
            if ((dirtyFlags & 0x1001L) != 0) {
                if (itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSlogan) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // An empty slogan shows the brief text, otherwise the slogan, in the same brief view.
            itemSloganJavaLangStringEmpty = itemSloganJavaLangStringEmpty1 ? itemBrief : itemSlogan;
            itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSloganViewGONEViewVISIBLE = ((itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSlogan) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Activity and action listener go to the included binding only when their own bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x1100L) != 0) {

            this.schedulabeImage.setAction(activity);
        }

        if ((dirtyFlags & 0x1400L) != 0) {

            this.schedulabeImage.setActionClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.schedulabeImage.getRoot().setVisibility(hasCalendarEventViewINVISIBLEViewVISIBLE);
            this.statusIcon.setVisibility(hasCalendarEventViewVISIBLEViewGONE);
        }
        // The click callback is attached only on a full refresh, because it reads item and
        // listener at click time and never needs replacing.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.rootLayout.setOnClickListener(mCallback60);
        }
        // One item bit updates brief text and visibility, the name and the included binding's item
        // together.
        if ((dirtyFlags & 0x1001L) != 0) {

            TextViewBindingAdapter.setText(this.brief, itemSloganJavaLangStringEmpty);
            this.brief.setVisibility(itemSloganJavaLangStringEmptyItemBriefEmptyItemBriefItemSloganViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.name, itemName);
            this.schedulabeImage.setItem(item);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.ratings.setVisibility(hideRatingsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.itemAgendaSpeakersContainer.setVisibility(hideSpeakersViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratings, rating);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            TextViewBindingAdapter.setText(this.durationDate, eventTimeRange);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.mboundView8.setVisibility(hideSeparatorViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work after its inputs have been set above.
        executeBindingsOn(schedulabeImage);
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // item
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;


        // A click with no item listener set does nothing; with one, the item passed may be null if
        // none was bound.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
