/*
 * Binds one day cell of the agenda calendar. The cell shows a weekday name and a day-of-month
 * number taken from the item's fromDay Calendar, and a checked state that drives the background
 * and both texts. Setters set one dirty bit each and request a rebind. executeBindings derives the
 * strings and the drawable for the set bits, then applies only the view updates those bits cover.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import java.util.Calendar;

public class ItemListAgendaCalendarDayBindingImpl extends ItemListAgendaCalendarDayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bits: 0x1 item, 0x2 weekdays, 0x4 checked, 0x8 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ItemListAgendaCalendarDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemListAgendaCalendarDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AbsTextView) bindings[1]
        , (AbsTextView) bindings[2]
    );
    // The LinearLayout root is kept in a field because its background changes with checked. Slots
    // 1 and 2 are the weekday and date text views.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text1.setTag(null);
    this.text2.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only bit 0x8, which every mask in executeBindings
      // includes.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (174 == variableId) {
      setItem((AgendaFilterParameter) variable);
    }
    else if (93 == variableId) {
      setWeekdays((String[]) variable);
    }
    else if (235 == variableId) {
      // The cast unboxes to boolean, so passing null here throws NullPointerException.
      setChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AgendaFilterParameter mItem) {
    this.mItem = mItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  @Override
  public void setWeekdays(@Nullable String[] mWeekdays) {
    this.mWeekdays = mWeekdays;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setChecked(boolean mChecked) {
    this.mChecked = mChecked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    final AgendaFilterParameter item = mItem;
    // weekdays
    final String[] weekdays = mWeekdays;
    // checked
    final boolean checked = mChecked;
    // checked ? @drawable/item_list_agenda_calendar_bg : null
    Drawable textDrawableItemCheckedR0DrawableItemListAgendaCalendarBgMboundView0Android = null;
    // item.fromDay.Date
    String itemFromDayDateInt;
    // weekdays[item.fromDay.DayOfWeek]
    String textWeekdays;

    // Mask 0xb covers item, weekdays or full rebind, the inputs of the weekday text. The date is
    // computed only under the narrower mask 0x9.
    if ((dirtyFlags & 0xbL) != 0) {
      // item.fromDay
      Calendar itemFromDay;
      if (item != null) {
        itemFromDay = item._fromDay;
      } else {
        itemFromDay = null;
      }
      // Example: a fromDay on the 14th gives "14". A null item or null fromDay gives "0", not an
      // empty string.
      itemFromDayDateInt = (dirtyFlags & 0x9L) != 0 ? String.valueOf(itemFromDay != null ? itemFromDay.get(Calendar.DATE) : 0) : null;
      int itemFromDayDayOfWeek = itemFromDay != null ? itemFromDay.get(Calendar.DAY_OF_WEEK) : 0;
      // Example: DAY_OF_WEEK 3 selects weekdays[3]. A null fromDay selects index 0, and a null
      // array gives null text.
      textWeekdays = weekdays != null ? getFromArray(weekdays, itemFromDayDayOfWeek) : null;
    } else {
      textWeekdays = null;
      itemFromDayDateInt = null;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The 0x10 and 0x20 bits record the checked branch only in the local copy and never reach
      // mDirtyFlags.
      if((dirtyFlags & 0xcL) != 0) {
        if(checked) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if (checked) {
        // When unchecked, the drawable stays null, so the background below is cleared.
        textDrawableItemCheckedR0DrawableItemListAgendaCalendarBgMboundView0Android = getDrawableFromResource(mboundView0, R.drawable.item_list_agenda_calendar_bg);
      }
    }
    // Mask 0xc covers checked or full rebind, so the background and both texts' checked state
    // always change together.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, textDrawableItemCheckedR0DrawableItemListAgendaCalendarBgMboundView0Android);
      this.text1.setChecked(checked);
      this.text2.setChecked(checked);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.text1, textWeekdays);
    }
    // Only item or full rebind changes the date, so a weekdays-only change leaves text2 untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.text2, itemFromDayDateInt);
    }
  }
}
