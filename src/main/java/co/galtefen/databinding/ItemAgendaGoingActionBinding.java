/*
 * Declares the going-action binding nested in the event details row for the
 * item_agenda_going_action layout. It carries three bindable variables (the agenda item, the
 * activity used as the action and that action's listener) plus static factories to inflate or bind
 * the layout. The setters are abstract, so storing values and refreshing views is left to a
 * subclass, while the getters return the protected fields. The event details binding drives all
 * three setters from its own item, activity and action listener.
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
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;

public abstract class ItemAgendaGoingActionBinding extends ViewDataBinding {
  @Bindable
  protected IItemAgendaItem mItem;

  @Bindable
  protected AlsmaActivity mAction;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  /**
   * No view fields are declared, so only the component, root and observed slot count are passed
   * up.
   */
  protected ItemAgendaGoingActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent binding sets this on each item change or full rebind, null included.
   */
  public abstract void setItem(@Nullable IItemAgendaItem item);

  /**
   * Set from the parent's activity whenever that variable changes there.
   */
  public abstract void setAction(@Nullable AlsmaActivity Action);

  public abstract void setActionClickListener(
      @Nullable IActivityClickListener ActionClickListener);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  @Nullable
  public AlsmaActivity getAction() {
    return mAction;
  }

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  /**
   * Uses the default binding component; parent supplies layout params and, when attachToParent is
   * true, receives the inflated root.
   */
  @NonNull
  public static ItemAgendaGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAgendaGoingActionBinding>inflateInternal(inflater, R.layout.item_agenda_going_action, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAgendaGoingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaGoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgendaGoingActionBinding>inflateInternal(inflater, R.layout.item_agenda_going_action, null, false, component);
  }

  /**
   * The view is expected to be the root of an item_agenda_going_action layout.
   */
  @NonNull
  public static ItemAgendaGoingActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaGoingActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgendaGoingActionBinding)bind(component, view, R.layout.item_agenda_going_action);
  }
}
