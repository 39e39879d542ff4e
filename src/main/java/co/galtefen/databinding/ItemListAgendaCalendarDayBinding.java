/*
 * Declares the binding for one day cell in the agenda calendar list. It exposes two text views and
 * holds the filter item, an array of weekday names and a checked flag used by the layout.
 * Subclasses implement the setters. The static inflate and bind methods create or attach an
 * instance for item_list_agenda_calendar_day through DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemListAgendaCalendarDayBinding extends ViewDataBinding {
  /**
   * In the implementation this shows the weekday name.
   */
  @NonNull
  public final AbsTextView text1;

  /**
   * In the implementation this shows the day of the month.
   */
  @NonNull
  public final AbsTextView text2;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected AgendaFilterParameter mItem;

  /**
   * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7. A real day never reads
   * index 0, so the array needs eight entries to cover Saturday.
   */
  @Bindable
  protected String[] mWeekdays;

  protected ItemListAgendaCalendarDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView text1, AbsTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setItem(@Nullable AgendaFilterParameter item);

  @Nullable
  public AgendaFilterParameter getItem() {
    return mItem;
  }

  /**
   * The implementation sets its own dirty bit, so changing the names re-derives only the weekday
   * text.
   */
  public abstract void setWeekdays(@Nullable String[] weekdays);

  @Nullable
  public String[] getWeekdays() {
    return mWeekdays;
  }

  /**
   * Inflates into root; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemListAgendaCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAgendaCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemListAgendaCalendarDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_agenda_calendar_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemListAgendaCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAgendaCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemListAgendaCalendarDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_agenda_calendar_day, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_list_agenda_calendar_day instead of inflating a new
   * one.
   */
  public static ItemListAgendaCalendarDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAgendaCalendarDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListAgendaCalendarDayBinding)bind(component, view, R.layout.item_list_agenda_calendar_day);
  }
}
