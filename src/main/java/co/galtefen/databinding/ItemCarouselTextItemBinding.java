/*
 * Describes the binding for the item_carousel_text_item layout: a public AbsTextView named text
 * and two bindable variables, a click listener and a carousel item. Static inflate and bind
 * overloads create an instance or attach one to an existing view. When no component is given they
 * forward to DataBindingUtil.getDefaultComponent(). A subclass implements the setters and decides
 * how the item reaches the views.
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
import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemCarouselTextItemBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView text;

  @Bindable
  protected IClickableClickListener mClickListener;

  @Bindable
  protected CarouselAdIdea.CarouselAdIdeaItem mItem;

  protected ItemCarouselTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The argument may be null; what that does to the views depends on the subclass.
   */
  public abstract void setItem(@Nullable CarouselAdIdea.CarouselAdIdeaItem item);

  @Nullable
  public CarouselAdIdea.CarouselAdIdeaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemCarouselTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (ItemCarouselTextItemBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.item_carousel_text_item, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCarouselTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; attachToRoot decides whether the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemCarouselTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCarouselTextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_text_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCarouselTextItemBinding bind(@NonNull View view) {
    // The view must come from item_carousel_text_item; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemCarouselTextItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view against this layout id and casts the result.
    return (ItemCarouselTextItemBinding)bind(bindingComponent, view, R.layout.item_carousel_text_item);
  }
}
