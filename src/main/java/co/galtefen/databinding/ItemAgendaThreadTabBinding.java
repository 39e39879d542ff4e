/*
 * Declares the bindable state of one thread tab, namely an item, a checked flag, a background for
 * the checked state and a click listener, with getters and abstract setters. The constructor
 * stores no view fields, and the factory methods inflate or bind the item_agenda_thread_tab layout
 * with either a given or the default binding component.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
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
import co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaThreadsTabsViewHolder;

public abstract class ItemAgendaThreadTabBinding extends ViewDataBinding {
  @Bindable
  protected IItemAgendaItem mItem;

  /**
   * mChecked is a primitive, so it starts as false and getChecked never returns null.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected Drawable mCheckedBg;

  @Bindable
  protected AgendaThreadsTabsViewHolder.ItemClickListener mClickListener;

  /**
   * No view references are passed in; the implementing subclass keeps the root text view itself.
   */
  protected ItemAgendaThreadTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable IItemAgendaItem item);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setCheckedBg(@Nullable Drawable checkedBg);

  @Nullable
  public Drawable getCheckedBg() {
    return mCheckedBg;
  }

  public abstract void setClickListener(@Nullable AgendaThreadsTabsViewHolder.ItemClickListener clickListener);

  @Nullable
  public AgendaThreadsTabsViewHolder.ItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemAgendaThreadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because item_agenda_thread_tab maps to this binding type.
    return (ItemAgendaThreadTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agenda_thread_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgendaThreadTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view.
    return (ItemAgendaThreadTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agenda_thread_tab, null, false, component);
  }

  @NonNull
  public static ItemAgendaThreadTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from item_agenda_thread_tab for the cast to hold.
    return (ItemAgendaThreadTabBinding)bind(component, view, R.layout.item_agenda_thread_tab);
  }
}
