/*
 * Defines the typed view handles and bindable variables for the multilevel agenda child row and
 * the static helpers that create it. The subclass supplies each abstract setter and fills the
 * protected fields, while the getters only return those fields. Every inflate and bind overload
 * routes through the shared layout id, and the ones without a component pass the default data
 * binding component.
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
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemMultilevelAgendaChildBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView agendaRootDateStart;

  @NonNull
  public final View agendaSecondLevelConnection;

  @NonNull
  public final AbsTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckableImageView schedulabeImage;

  @NonNull
  public final View schedulabeImageClickArea;

  @NonNull
  public final AbsTextView titleView;

  /**
   * Bindable fields are written by the subclass's setters, and the getters below return them
   * unchanged.
   */
  @Bindable
  protected IItemAgendaItem mItem;

  @Bindable
  protected IClickableClickListener mItemClickListener;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  @Bindable
  protected Drawable mItemImage;

  @Bindable
  protected AlsmaActivity mActivity;

  @Bindable
  protected String mEventTimeRange;

  /**
   * Stores the seven views that the subclass has already located; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected ItemMultilevelAgendaChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView agendaRootDateStart, View agendaSecondLevelConnection,
      AbsTextView description, ImageView image, CheckableImageView schedulabeImage,
      View schedulabeImageClickArea, AbsTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaRootDateStart = agendaRootDateStart;
    this.agendaSecondLevelConnection = agendaSecondLevelConnection;
    this.description = description;
    this.image = image;
    this.schedulabeImage = schedulabeImage;
    this.schedulabeImageClickArea = schedulabeImageClickArea;
    this.titleView = titleView;
  }

  /**
   * Each abstract setter is expected to store its value in the matching field and schedule a
   * rebind.
   */
  public abstract void setItem(@Nullable IItemAgendaItem Item);

  @Nullable
  public IItemAgendaItem getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable IClickableClickListener ItemClickListener);

  @Nullable
  public IClickableClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setActionClickListener(@Nullable IActivityClickListener ActionClickListener);

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  public abstract void setItemImage(@Nullable Drawable ItemImage);

  @Nullable
  public Drawable getItemImage() {
    return mItemImage;
  }

  public abstract void setActivity(@Nullable AlsmaActivity Activity);

  @Nullable
  public AlsmaActivity getActivity() {
    return mActivity;
  }

  public abstract void setEventTimeRange(@Nullable String EventTimeRange);

  @Nullable
  public String getEventTimeRange() {
    return mEventTimeRange;
  }

  @NonNull
  public static ItemMultilevelAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultilevelAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultilevelAgendaChildBinding>inflateInternal(inflater, R.layout.item_multilevel_agenda_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultilevelAgendaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultilevelAgendaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemMultilevelAgendaChildBinding>inflateInternal(inflater, R.layout.item_multilevel_agenda_child, null, false, component);
  }

  @NonNull
  public static ItemMultilevelAgendaChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultilevelAgendaChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (ItemMultilevelAgendaChildBinding)bind(component, view, R.layout.item_multilevel_agenda_child);
  }
}
