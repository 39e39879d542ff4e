/*
 * Declares the bindable fields, view references and factory methods for the agenda thread
 * description layout, with every setter left abstract for an implementing subclass. The
 * constructor stores the container, the two text views and the two included child bindings,
 * registering each child with this binding. All inflate and bind methods resolve to the
 * item_agenda_thread_description layout, and the short forms fill in the default binding
 * component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemAgendaThreadDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final AbsTextView info;

  @NonNull
  public final AbsTextView moreInfo;

  @NonNull
  public final ItemAgendaGoingActionBinding schedulabeImage;

  @NonNull
  public final FormViewCalendarActivityButtonBinding statusIcon;

  /**
   * The five bindable fields are written by the subclass setters and read back by the getters
   * below; each may be null.
   */
  @Bindable
  protected IItemAgendaItem mItem;

  @Bindable
  protected IClickableClickListener mClickListener;

  @Bindable
  protected AlsmaActivity mActivity;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  @Bindable
  protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses and is passed through
   * unchanged.
   */
  protected ItemAgendaThreadDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityContainer, AbsTextView info, AbsTextView moreInfo,
      ItemAgendaGoingActionBinding schedulabeImage, FormViewCalendarActivityButtonBinding statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainer = activityContainer;
    this.info = info;
    this.moreInfo = moreInfo;
    this.schedulabeImage = schedulabeImage;
    // setContainedBinding links each child binding to this one, so rebind requests from the child
    // go through this binding.
    setContainedBinding(this.schedulabeImage);
    this.statusIcon = statusIcon;
    setContainedBinding(this.statusIcon);
  }

  public abstract void setItem(@Nullable IItemAgendaItem item);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setActivity(@Nullable AlsmaActivity activity);

  @Nullable
  public AlsmaActivity getActivity() {
    return mActivity;
  }

  public abstract void setActionClickListener(
      @Nullable IActivityClickListener actionClickListener);

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  public abstract void setCalendarViewModel(
      @Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel);

  @Nullable
  public CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
    return mCalendarViewModel;
  }

  @NonNull
  public static ItemAgendaThreadDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because this
    // layout maps to this binding type.
    return (ItemAgendaThreadDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agenda_thread_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgendaThreadDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return (ItemAgendaThreadDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agenda_thread_description, null, false, component);
  }

  @NonNull
  public static ItemAgendaThreadDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgendaThreadDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must come from this layout for the cast to hold.
    return (ItemAgendaThreadDescriptionBinding)bind(component, view, R.layout.item_agenda_thread_description);
  }
}
