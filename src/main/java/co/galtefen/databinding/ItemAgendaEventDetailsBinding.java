/*
 * Declares the typed surface of an agenda event details row. It has eight references into the
 * item_agenda_event_details layout, ten bindable variables, and static factories that inflate or
 * bind that layout. The setters are abstract, so a concrete subclass decides how a new value is
 * stored and when the views refresh. The getters here only return the last value held in the
 * protected fields. Two of the view fields are bindings of nested layouts rather than plain views,
 * and they are registered as contained in the constructor. Callers get an instance from inflate or
 * bind, then push variables through the setters.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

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

import com.nex3z.flowlayout.FlowLayout;

/**
 * Abstract with a protected constructor, so any instance the factories return is a subclass that
 * implements the setters.
 */
public abstract class ItemAgendaEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FlowLayout itemAgendaSpeakersContainer;

  /**
   * A nested binding, not a view: its item, action and listener are set through its own setters
   * rather than on a widget.
   */
  @NonNull
  public final ItemAgendaGoingActionBinding oldGoingButton;

  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Also a nested binding; its view model, text size and height are pushed from this binding.
   */
  @NonNull
  public final FormViewCalendarActivityButtonBinding statusIcon;

  @NonNull
  public final AbsTextView text;

  /**
   * Backing fields for the bindable variables: they are only read in this class and written by the
   * subclass setters, so each getter returns whatever the last setter stored.
   */
  @Bindable
  protected IItemAgendaItem mItem;

  @Bindable
  protected boolean mHasImage;

  @Bindable
  protected float mRating;

  @Bindable
  protected boolean mHideSpeakers;

  @Bindable
  protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;

  @Bindable
  protected IClickableClickListener mItemClickListener;

  @Bindable
  protected AlsmaActivity mActivity;

  @Bindable
  protected boolean mHideRatings;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  @Bindable
  protected boolean mHideBrief;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the view arguments
   * arrive already resolved from the inflated layout.
   */
  protected ItemAgendaEventDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView description, ImageView image,
      FlowLayout itemAgendaSpeakersContainer, ItemAgendaGoingActionBinding oldGoingButton,
      RatingBar ratings, RelativeLayout rightLayout,
      FormViewCalendarActivityButtonBinding statusIcon, AbsTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.itemAgendaSpeakersContainer = itemAgendaSpeakersContainer;
    this.oldGoingButton = oldGoingButton;
    // Ties each nested binding to this one as its container right after it is stored; plain views
    // need no such step.
    setContainedBinding(this.oldGoingButton);
    this.ratings = ratings;
    this.rightLayout = rightLayout;
    this.statusIcon = statusIcon;
    setContainedBinding(this.statusIcon);
    this.text = text;
  }

  /**
   * Null is accepted; getItem then returns null until another item is set.
   */
  public abstract void setItem(@Nullable IItemAgendaItem Item);

  public abstract void setHasImage(boolean HasImage);

  public abstract void setRating(float rating);

  public abstract void setHideSpeakers(boolean hideSpeakers);

  public abstract void setCalendarViewModel(
      @Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel);

  public abstract void setItemClickListener(
      @Nullable IClickableClickListener ItemClickListener);

  public abstract void setActivity(@Nullable AlsmaActivity activity);

  public abstract void setHideRatings(boolean hideRatings);

  public abstract void setActionClickListener(
      @Nullable IActivityClickListener ActionClickListener);

  public abstract void setHideBrief(boolean hideBrief);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  public boolean getHasImage() {
    return mHasImage;
  }

  public float getRating() {
    return mRating;
  }

  public boolean getHideSpeakers() {
    return mHideSpeakers;
  }

  @Nullable
  public CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
    return mCalendarViewModel;
  }

  @Nullable
  public IClickableClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public AlsmaActivity getActivity() {
    return mActivity;
  }

  public boolean getHideRatings() {
    return mHideRatings;
  }

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  public boolean getHideBrief() {
    return mHideBrief;
  }

  /**
   * Uses the default binding component; parent supplies layout params and, when attachToParent is
   * true, receives the inflated root.
   */
  @NonNull
  public static ItemAgendaEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Always inflates item_agenda_event_details, whatever the caller's component, and returns the
    // binding made for that layout.
    return ViewDataBinding.<ItemAgendaEventDetailsBinding>inflateInternal(inflater, R.layout.item_agenda_event_details, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ItemAgendaEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgendaEventDetailsBinding>inflateInternal(inflater, R.layout.item_agenda_event_details, null, false, component);
  }

  /**
   * The view is expected to be the root of an item_agenda_event_details layout; this delegates
   * with the default component.
   */
  @NonNull
  public static ItemAgendaEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgendaEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgendaEventDetailsBinding)bind(component, view, R.layout.item_agenda_event_details);
  }
}
