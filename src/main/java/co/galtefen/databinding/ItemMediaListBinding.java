/*
 * Declares the abstract binding for the item_media_list layout: a public image view, five
 * @Bindable fields (delete mode, media item, and media, delete and general click listeners),
 * getters for them and abstract setters that a concrete binding must supply. Static inflate and
 * bind methods create a binding for that layout or attach one to a view, and the overloads without
 * a component fill in the default binding component.
 */
package co.galtefen.databinding;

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
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener;

public abstract class ItemMediaListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected boolean mDeleteMode;

  @Bindable
  protected MediaItem mItem;

  @Bindable
  protected IMediaContainerClickListener mMediaClickListener;

  @Bindable
  protected IDeleteViewClickListener mDelClickListener;

  @Bindable
  protected IClickableClickListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and image is the view the concrete class
   * takes from its bindings array.
   */
  protected ItemMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Each getter returns its protected field directly, while storing the value and asking for a
   * rebind are left to the concrete setter.
   */
  public abstract void setDeleteMode(boolean deleteMode);

  public boolean getDeleteMode() {
    return this.mDeleteMode;
  }

  public abstract void setItem(MediaItem item);

  public MediaItem getItem() {
    return this.mItem;
  }

  public abstract void setMediaClickListener(IMediaContainerClickListener mediaClickListener);

  public IMediaContainerClickListener getMediaClickListener() {
    return this.mMediaClickListener;
  }

  public abstract void setDelClickListener(IDeleteViewClickListener delClickListener);

  public IDeleteViewClickListener getDelClickListener() {
    return this.mDelClickListener;
  }

  public abstract void setClickListener(IClickableClickListener clickListener);

  public IClickableClickListener getClickListener() {
    return this.mClickListener;
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_media_list into root, attaching it only when attachToRoot is true, and returns
    // the binding created for the new view tree.
    return ViewDataBinding.<ItemMediaListBinding>inflateInternal(inflater, R.layout.item_media_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the parent's layout parameters are not applied to the root
    // view.
    return ViewDataBinding.<ItemMediaListBinding>inflateInternal(inflater, R.layout.item_media_list, null, false, component);
  }

  @NonNull
  public static ItemMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_media_list and casts the binding found for it.
    return (ItemMediaListBinding)bind(component, view, R.layout.item_media_list);
  }
}
