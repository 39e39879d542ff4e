/*
 * Concrete binding for the agenda child row. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and pushes
 * only the affected values into the views. The item is also observed, so changes to its
 * levelRelative or lastInLevel properties set their own bits through onFieldChange. From the item
 * it derives three visibilities: the second-level connection and horizontalAdd views from
 * levelRelative, and the bottom timeline view from lastInLevel. The group header both fills and
 * shows or hides a text view, while the time range text and icon drawable are copied straight to
 * their views.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;

public class ItemTwoLevelsAgendaChildBindingImpl extends ItemTwoLevelsAgendaChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are located by id and stored at these
        // indexes of the bindings array: 7 for left_line_top and 8 for horizontal_line.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_line_top, 7);
        sViewsWithIds.put(R.id.horizontal_line, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTwoLevelsAgendaChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 9 view slots, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTwoLevelsAgendaChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then tags the
        // root with this binding so later bind calls can find it.
        this.agendaSecondLevelConnection.setTag(null);
        this.bottomTimelineLeft.setTag(null);
        this.fromToTime.setTag(null);
        this.horizontalAdd.setTag(null);
        this.isLastInSectionText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeLineImageClock.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-dirty bit. Every mask tested in executeBindings includes it, so
                // this single bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a numeric variable id to its setter. Unknown ids leave the state unchanged and
        // return false.
        if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (221 == variableId) {
            setIconImage((android.graphics.drawable.Drawable) variable);
        }
        else if (44 == variableId) {
            setGroupHeader((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setEventTimeRange((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item) {
        // Registers the item as observed local field 0 and replaces any earlier one, so the new
        // item's property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in the masks of every item-derived view, so a new item recomputes both
            // levelRelative and lastInLevel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setIconImage(@Nullable android.graphics.drawable.Drawable IconImage) {
        this.mIconImage = IconImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setGroupHeader(@Nullable java.lang.String GroupHeader) {
        this.mGroupHeader = GroupHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setEventTimeRange(@Nullable java.lang.String EventTimeRange) {
        this.mEventTimeRange = EventTimeRange;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed. A true result tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        // 0: whole item changed, 12: levelRelative, 181: lastInLevel
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so all views in this pass see one consistent
        // value.
        android.graphics.drawable.Drawable iconImage = mIconImage;
        int itemLevelRelative = 0;
        boolean itemLevelRelativeAboveOne = false;
        int secondLevelConnectionVisibility = 0;
        int horizontalAddVisibility = 0;
        boolean itemLastInLevel = false;
        int bottomTimelineLeftVisibility = 0;
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        java.lang.String groupHeader = mGroupHeader;
        boolean groupHeaderNotNull = false;
        int AtXXGroupHeaderVISIBLEGONE = 0;
        java.lang.String eventTimeRange = mEventTimeRange;

        // 0x71 joins every reason to re-read the item: a new item, a levelRelative change, a
        // lastInLevel change or full invalidation.
        if ((dirtyFlags & 0x71L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                // A null item leaves itemLevelRelative at 0, so it is treated like a row at level
                // 1 or below.
                if (item != null) {
                    // read item.levelRelative
                    itemLevelRelative = item.getLevelRelative();
                }
                // read (item.levelRelative) > (1)
                itemLevelRelativeAboveOne = (itemLevelRelative) > (1);
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(itemLevelRelativeAboveOne) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x51L) != 0) {

                    // read ((item.levelRelative) > (1)) ? (0) : (8)
                    secondLevelConnectionVisibility = ((itemLevelRelativeAboveOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ((item.levelRelative) > (1)) ? (4) : (0)
                    horizontalAddVisibility = ((itemLevelRelativeAboveOne) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x61L) != 0) {


                    // With a null item, itemLastInLevel stays false and the bottom timeline view
                    // is shown.
                    if (item != null) {
                        // read item.lastInLevel
                        itemLastInLevel = item.isLastInLevel();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(itemLastInLevel) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read item.lastInLevel ? (8) : (0)
                    bottomTimelineLeftVisibility = ((itemLastInLevel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {

                // read (groupHeader) != (null)
                groupHeaderNotNull = (groupHeader) != (null);
            if((dirtyFlags & 0x44L) != 0) {
                if(groupHeaderNotNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read ((groupHeader) != (null)) ? (0) : (8)
                AtXXGroupHeaderVISIBLEGONE = ((groupHeaderNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.isLastInSectionText, groupHeader);
            this.isLastInSectionText.setVisibility(AtXXGroupHeaderVISIBLEGONE);
        }
        // Each view update runs only when one of its input bits is set. For example, a lone
        // setEventTimeRange call (0x8, masked by 0x48) touches only fromToTime.
        if ((dirtyFlags & 0x51L) != 0) {

            this.agendaSecondLevelConnection.setVisibility(secondLevelConnectionVisibility);
            this.horizontalAdd.setVisibility(horizontalAddVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.fromToTime, eventTimeRange);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.bottomTimelineLeft.setVisibility(bottomTimelineLeftVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Runs on an icon change (0x2) or full refresh; a null drawable clears the clock
            // image.
            ImageViewBindingAdapter.setImageDrawable(this.timeLineImageClock, iconImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
