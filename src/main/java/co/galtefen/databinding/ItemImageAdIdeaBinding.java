/*
 * Declares the binding type for the item_image_ad_idea layout: it exposes a GIF-capable image view
 * and a StyleableCardView and holds an ImageAdIdea and a click listener whose setters a subclass
 * implements. Static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and bind wraps an existing view. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones that take it.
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
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.StyleableCardView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemImageAdIdeaBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView image;

  @NonNull
  public final StyleableCardView root;

  @Bindable
  protected ImageAdIdea mItem;

  @Bindable
  protected IClickableClickListener mClickListener;

  /**
   * Both view fields are fixed at construction from views the subclass has already located.
   */
  protected ItemImageAdIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView image, StyleableCardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  /**
   * Implementations store the item and schedule a rebind; getItem returns what was last stored,
   * possibly null.
   */
  public abstract void setItem(@Nullable ImageAdIdea item);

  @Nullable
  public ImageAdIdea getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable IClickableClickListener clickListener);

  @Nullable
  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemImageAdIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageAdIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to the root parent passed
    // here.
    return ViewDataBinding.<ItemImageAdIdeaBinding>inflateInternal(inflater, R.layout.item_image_ad_idea, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageAdIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageAdIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned view is unattached.
    return ViewDataBinding.<ItemImageAdIdeaBinding>inflateInternal(inflater, R.layout.item_image_ad_idea, null, false, component);
  }

  @NonNull
  public static ItemImageAdIdeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageAdIdeaBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding for this layout id, which the cast narrows to this type.
    return (ItemImageAdIdeaBinding)bind(component, view, R.layout.item_image_ad_idea);
  }
}
