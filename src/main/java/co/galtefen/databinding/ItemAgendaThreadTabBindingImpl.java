/*
 * Binds one thread tab whose only view is a root text view that shows the item's name, switches
 * font and background by the checked flag and forwards clicks to the tab's click listener. Setters
 * store values and raise dirty bits; executeBindings reads the bits once, computes derived values
 * and touches only the affected properties. The item is observed in slot 0, so changes it reports
 * set the same bit as setItem. A click callback created in the constructor and attached on a full
 * refresh routes through _internalCallbackOnClick, which reads the current listener and item at
 * click time.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.generated.callback.OnClickListener;

public class ItemAgendaThreadTabBindingImpl extends ItemAgendaThreadTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills only the root slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRootClickCallback;

    public ItemAgendaThreadTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, holding the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAgendaThreadTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the item in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickCallback = new OnClickListener(this, 1);
        // The click callback, with source id 1, already exists here, so the first pass triggered
        // by invalidateAll can attach it.
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit; mDirtyFlags starts at -1, so every bit is also set before the
     * first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (223 == variableId) {
            setCheckedBg((android.graphics.drawable.Drawable) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) variable);
        }
        else if (235 == variableId) {
            setChecked((boolean) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaThreadsTabsViewHolder.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckedBg(@Nullable android.graphics.drawable.Drawable CheckedBg) {
        this.mCheckedBg = CheckedBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    /**
     * Registers the new item in slot 0 before storing it, so changes it later reports come back
     * through onChangeItem as bit 0x1.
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
     * Bit 0x4 drives the font, the checked state and, together with checkedBg, the background.
     */
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaThreadsTabsViewHolder.ItemClickListener ClickListener) {
        // Bit 0x8 matches no mask in executeBindings, because the listener is read from the field
        // at click time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.galtefen.alsma.data.model.agenda.IItemAgendaItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the item dirty; any other field id returns false.
     */
    private boolean onChangeItem(co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 item, 0x2 checkedBg, 0x4 checked, 0x8 click listener, 0x10 full refresh; the
     * snapshot is taken and cleared under the lock before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable checkedBg = mCheckedBg;
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;
        boolean checked = mChecked;
        co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaThreadsTabsViewHolder.ItemClickListener clickListener = mClickListener;
        java.lang.String mediumBoldMboundView0Resourcesandroidr_stringMediumBoldMboundView0Resourcesandroidr_stringBold = null;
        android.graphics.drawable.Drawable checkedBgBackgroundEmpty = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null item leaves itemName null, and that null is what the text adapter
                // receives.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                }
        }
        // The background depends on checked and checkedBg (mask 0x16), the font only on checked
        // (mask 0x14); for example, after only setCheckedBg the snapshot is 0x2, so the background
        // is recomputed while the font string stays null and is not applied.
        if ((dirtyFlags & 0x16L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(checked) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The font name is read from string resources: bold when checked, medium
                // otherwise.
                if ((dirtyFlags & 0x14L) != 0) {
                    // read checked ? @string/bold : @string/medium
                    mediumBoldMboundView0Resourcesandroidr_stringMediumBoldMboundView0Resourcesandroidr_stringBold = ((checked) ? (mboundView0.getResources().getString(R.string.bold)) : (mboundView0.getResources().getString(R.string.medium)));
                }


                // read checked ? checkedBg : null
                checkedBgBackgroundEmpty = ((checked) ? (checkedBg) : (null));
        }
        // When unchecked the background is set to null even if checkedBg is present, so only the
        // checked tab shows it.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, checkedBgBackgroundEmpty);
        }
        // The click callback and the two text colors never change, so they are applied only on a
        // full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mRootClickCallback);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.mboundView0, CR.item_dropdown_text_color, CR.colorPrimary);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The checked state and font are applied together whenever checked changes or on a
            // full refresh.
            this.mboundView0.setChecked(checked);
            co.galtefen.alsma.presentation.other.BindingAdapters.setFont(this.mboundView0, mediumBoldMboundView0Resourcesandroidr_stringMediumBoldMboundView0Resourcesandroidr_stringBold);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaThreadsTabsViewHolder.ItemClickListener clickListener = mClickListener;
        // item
        co.galtefen.alsma.data.model.agenda.IItemAgendaItem item = mItem;



        // sourceId is not read, since this binding creates only one callback; listener and item
        // come from the fields at click time, so a listener set after the last pass still receives
        // clicks, and a null listener makes the click do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // item may be null if none has been set.
            clickListener.onThreadTabItemClick(item);
        }
    }
}
