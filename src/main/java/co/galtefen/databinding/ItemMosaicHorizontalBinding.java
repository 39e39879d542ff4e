/*
 * Binds the horizontal mosaic list item layout. It holds final references to the layout's views,
 * including a nested calendar button binding, and keeps the bound variables in protected fields
 * that a concrete subclass fills through its abstract setters. Every static inflate and bind
 * helper resolves to the same layout resource. They differ only in parent, attachment and binding
 * component, and the shorter forms pass the default component from DataBindingUtil. The getters
 * read the protected fields directly, so each returns null until the subclass stores a value.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Abstract because value storage, change tracking and view updates belong to the subclass; this
 * type only fixes the view references and the variable slots they work on.
 */
public abstract class ItemMosaicHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView brief;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final StyleableCardView root;

  /**
   * Unlike the other members this is a nested binding, not a view, so callers reach its view
   * through getRoot and its variables through its own setters.
   */
  @NonNull
  public final FormViewCalendarActivityButtonBinding statusIcon;

  @NonNull
  public final AbsTextView subline1View;

  @NonNull
  public final AbsTextView subline2View;

  @NonNull
  public final AbsTextView title;

  /**
   * The bindable fields are protected so the subclass setters can write them and its click
   * callbacks can read them at tap time; none is assigned in this class.
   */
  @Bindable
  protected IClickableClickListener mItemClickListener;

  @Bindable
  protected IActivityClickListener mActionClickListener;

  @Bindable
  protected StructuredListItem mItem;

  /**
   * Boxed so that null can mean no date flags were supplied, which is distinct from zero.
   */
  @Bindable
  protected Integer mSublineDateFlags;

  @Bindable
  protected SublineItem mSubline1;

  @Bindable
  protected SublineItem mSubline2;

  @Bindable
  protected AlsmaActivity mChatActivity;

  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;

  /**
   * Each view argument is stored as given; the caller must supply them already resolved from the
   * inflated layout, since nothing here looks them up.
   */
  protected ItemMosaicHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView brief, View divider, Guideline guideline, ImageView image, ImageView menu,
      StyleableCardView root, FormViewCalendarActivityButtonBinding statusIcon,
      AbsTextView subline1View, AbsTextView subline2View, AbsTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brief = brief;
    this.divider = divider;
    this.guideline = guideline;
    this.image = image;
    this.menu = menu;
    this.root = root;
    this.statusIcon = statusIcon;
    // Registers the nested calendar button binding with this binding as its container, so the two
    // are tied together rather than bound separately.
    setContainedBinding(this.statusIcon);
    this.subline1View = subline1View;
    this.subline2View = subline2View;
    this.title = title;
  }

  public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

  @Nullable
  public IClickableClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setActionClickListener(@Nullable IActivityClickListener actionClickListener);

  @Nullable
  public IActivityClickListener getActionClickListener() {
    return mActionClickListener;
  }

  public abstract void setItem(@Nullable StructuredListItem item);

  @Nullable
  public StructuredListItem getItem() {
    return mItem;
  }

  public abstract void setSublineDateFlags(@Nullable Integer sublineDateFlags);

  @Nullable
  public Integer getSublineDateFlags() {
    return mSublineDateFlags;
  }

  public abstract void setSubline1(@Nullable SublineItem subline1);

  @Nullable
  public SublineItem getSubline1() {
    return mSubline1;
  }

  public abstract void setSubline2(@Nullable SublineItem subline2);

  @Nullable
  public SublineItem getSubline2() {
    return mSubline2;
  }

  public abstract void setChatActivity(@Nullable AlsmaActivity chatActivity);

  @Nullable
  public AlsmaActivity getChatActivity() {
    return mChatActivity;
  }

  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setCalendarViewModel(@Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel);

  @Nullable
  public CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
    return mCalendarViewModel;
  }

  @NonNull
  public static ItemMosaicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any adapters it supplies apply without the caller
    // passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMosaicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here or in the parentless form below, and both name the same layout
    // resource, so the returned object is always the concrete binding for that layout.
    return ViewDataBinding.<ItemMosaicHorizontalBinding>inflateInternal(inflater, R.layout.item_mosaic_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMosaicHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMosaicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the resulting root view has no layout params from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<ItemMosaicHorizontalBinding>inflateInternal(inflater, R.layout.item_mosaic_horizontal, null, false, component);
  }

  public static ItemMosaicHorizontalBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one recycled in a list, this attaches a binding
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMosaicHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the mosaic item layout; the base bind
    // call is told which layout to expect.
    return (ItemMosaicHorizontalBinding)bind(component, view, R.layout.item_mosaic_horizontal);
  }
}
