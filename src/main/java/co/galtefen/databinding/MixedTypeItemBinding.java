/*
 * Base binding for a list item: a card holding a constraint layout with an image and a text, plus
 * three bindable variables (the IClickable item, the click listener and the text). The getters
 * return the protected fields, and the setters are abstract so the subclass can flag them dirty
 * and request a rebind. Every static inflate overload ends in inflateInternal with the mixed item
 * layout, and both bind overloads end in the ViewDataBinding bind call, using DataBindingUtil's
 * default component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class MixedTypeItemBinding extends ViewDataBinding {
  /**
   * Receives the card clicks in the subclass; when it is null, clicks are ignored.
   */
  @Bindable
  protected IClickableClickListener mClickListener;

  /**
   * Handed unchanged to the listener on each card click; it may be null.
   */
  @Bindable
  protected IClickable mClickable;

  /**
   * The value shown in the itemText view; null is passed through to the text adapter.
   */
  @Bindable
  protected String mItemText;

  @NonNull
  public final StyleableCardView card;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * No variable drives this view, so callers set its image directly through this field.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final AbsTextView itemText;

  protected MixedTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyleableCardView card, ConstraintLayout constraintLayout, ImageView itemImage,
      AbsTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.constraintLayout = constraintLayout;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  /**
   * Abstract so that the subclass can mark a dirty bit and schedule a rebind; writing the field
   * alone updates nothing.
   */
  public abstract void setClickable(IClickable clickable);

  public abstract void setItemText(String itemText);

  public abstract void setClickListener(IClickableClickListener clickListener);

  public IClickable getClickable() {
    return this.mClickable;
  }

  public String getItemText() {
    return this.mItemText;
  }

  public IClickableClickListener getClickListener() {
    return this.mClickListener;
  }

  @NonNull
  public static MixedTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MixedTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; this is the usual call
    // from a list adapter.
    return ViewDataBinding.<MixedTypeItemBinding>inflateInternal(inflater, R.layout.mixed_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static MixedTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MixedTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<MixedTypeItemBinding>inflateInternal(inflater, R.layout.mixed_type_item, null, false, component);
  }

  public static MixedTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MixedTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated item view instead of creating one.
    return (MixedTypeItemBinding)bind(component, view, R.layout.mixed_type_item);
  }
}
