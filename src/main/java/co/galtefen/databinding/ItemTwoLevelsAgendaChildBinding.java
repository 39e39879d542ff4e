/*
 * Abstract binding for one child row of a two-level agenda list. It keeps final references to
 * eight views of the inflated row and four bindable variables: the agenda item, an icon drawable,
 * a group header string and an event time range string. The subclass implements the setters, which
 * store a value and schedule a rebind, while the getters here only return the stored field. The
 * static inflate overloads create an instance and the bind overloads attach one to an existing
 * view; each short form passes the default binding component to its long form.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemTwoLevelsAgendaChildBinding extends ViewDataBinding {
  @NonNull
  public final View agendaSecondLevelConnection;

  @NonNull
  public final View bottomTimelineLeft;

  @NonNull
  public final AbsTextView fromToTime;

  @NonNull
  public final View horizontalAdd;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final AbsTextView isLastInSectionText;

  @NonNull
  public final View leftLineTop;

  @NonNull
  public final ImageView timeLineImageClock;

  /**
   * Protected so the implementing subclass writes it in setItem; the getter reads it without any
   * synchronization.
   */
  @Bindable
  protected IItemAgendaItem mItem;

  @Bindable
  protected Drawable mIconImage;

  @Bindable
  protected String mGroupHeader;

  @Bindable
  protected String mEventTimeRange;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable variables the subclass
   * may register. The view arguments are assigned to the public final fields one to one, so
   * callers must pass them in this exact order.
   */
  protected ItemTwoLevelsAgendaChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View agendaSecondLevelConnection, View bottomTimelineLeft,
      AbsTextView fromToTime, View horizontalAdd, View horizontalLine, AbsTextView isLastInSectionText,
      View leftLineTop, ImageView timeLineImageClock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaSecondLevelConnection = agendaSecondLevelConnection;
    this.bottomTimelineLeft = bottomTimelineLeft;
    this.fromToTime = fromToTime;
    this.horizontalAdd = horizontalAdd;
    this.horizontalLine = horizontalLine;
    this.isLastInSectionText = isLastInSectionText;
    this.leftLineTop = leftLineTop;
    this.timeLineImageClock = timeLineImageClock;
  }

  /**
   * The implementation also registers the item for field-change callbacks, so later edits to the
   * item trigger a rebind too.
   */
  public abstract void setItem(@Nullable IItemAgendaItem item);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  public abstract void setIconImage(@Nullable Drawable iconImage);

  @Nullable
  public Drawable getIconImage() {
    return mIconImage;
  }

  public abstract void setGroupHeader(@Nullable String groupHeader);

  @Nullable
  public String getGroupHeader() {
    return mGroupHeader;
  }

  public abstract void setEventTimeRange(@Nullable String eventTimeRange);

  @Nullable
  public String getEventTimeRange() {
    return mEventTimeRange;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, following LayoutInflater rules,
   * and the caller must add the returned view itself.
   */
  @NonNull
  public static ItemTwoLevelsAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoLevelsAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTwoLevelsAgendaChildBinding>inflateInternal(inflater, R.layout.item_two_levels_agenda_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view gets no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static ItemTwoLevelsAgendaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoLevelsAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTwoLevelsAgendaChildBinding>inflateInternal(inflater, R.layout.item_two_levels_agenda_child, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, such as a recycled row, instead of
   * inflating a new one.
   */
  @NonNull
  public static ItemTwoLevelsAgendaChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoLevelsAgendaChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTwoLevelsAgendaChildBinding)bind(component, view, R.layout.item_two_levels_agenda_child);
  }
}
