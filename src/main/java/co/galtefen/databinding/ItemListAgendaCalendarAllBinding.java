/*
 * Declares the binding for the "all days" row of an agenda calendar list: it exposes the row's
 * text view and holds the filter item and checked state used by the layout. Subclasses implement
 * the setters. The static inflate and bind methods create or attach an instance for
 * item_list_agenda_calendar_all through DataBindingUtil's default component.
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

public abstract class ItemListAgendaCalendarAllBinding extends ViewDataBinding {
  /**
   * The row's only text view; in the implementation it is also the layout root.
   */
  @NonNull
  public final AbsTextView text1;

  @Bindable
  protected AgendaFilterParameter mItem;

  @Bindable
  protected boolean mChecked;

  protected ItemListAgendaCalendarAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * the view at once.
   */
  public abstract void setItem(@Nullable AgendaFilterParameter item);

  @Nullable
  public AgendaFilterParameter getItem() {
    return mItem;
  }

  /**
   * The implementation also sets its own dirty bit, so item and checked changes are applied
   * separately.
   */
  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  /**
   * Inflates into root; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemListAgendaCalendarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAgendaCalendarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemListAgendaCalendarAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_agenda_calendar_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemListAgendaCalendarAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAgendaCalendarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemListAgendaCalendarAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_agenda_calendar_all, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_list_agenda_calendar_all instead of inflating a new
   * one.
   */
  public static ItemListAgendaCalendarAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAgendaCalendarAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListAgendaCalendarAllBinding)bind(component, view, R.layout.item_list_agenda_calendar_all);
  }
}
