/*
 * Declares the card and content text views of the text_type_item layout, plus three bindable
 * values: a clickable item, its text and a click listener. Setters are abstract for the concrete
 * binding to implement, and getters return the stored fields. Static methods inflate the layout or
 * bind an existing view with the default or a supplied component.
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
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.ContentTextView;

public abstract class TextTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final StyleableCardView card;

  @NonNull
  public final ContentTextView itemText;

  /**
   * Bindable fields can be announced to observers by id through notifyPropertyChanged when a
   * setter changes them.
   */
  @Bindable
  protected IClickable mClickable;

  @Bindable
  protected String mItemText;

  @Bindable
  protected IClickableClickListener mClickListener;

  protected TextTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyleableCardView card, ContentTextView itemText) {
    // The parent receives the component, root and local field count before the two final view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.itemText = itemText;
  }

  public abstract void setClickable(IClickable clickable);

  public IClickable getClickable() {
    return mClickable;
  }

  public abstract void setItemText(String itemText);

  public String getItemText() {
    return mItemText;
  }

  public abstract void setClickListener(IClickableClickListener clickListener);

  public IClickableClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static TextTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.text_type_item under root, attaching only if attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<TextTypeItemBinding>inflateInternal(inflater, R.layout.text_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the item view is created detached, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<TextTypeItemBinding>inflateInternal(inflater, R.layout.text_type_item, null, false, component);
  }

  public static TextTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view. The cast holds only for a view inflated from text_type_item.
    return (TextTypeItemBinding)bind(component, view, R.layout.text_type_item);
  }
}
