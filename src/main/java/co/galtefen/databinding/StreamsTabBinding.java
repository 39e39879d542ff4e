/*
 * Declares the typed text view and the bindable background colour, text and icon values for the
 * streams_tab layout, plus static methods that inflate that layout or bind an existing view to it.
 * Setters are abstract, so the concrete binding decides which values trigger a rebind. Getters
 * return the stored fields.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class StreamsTabBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView tabText;

  /**
   * Bindable, so a setter can announce a change of this value to observers by id through
   * notifyPropertyChanged.
   */
  @Bindable
  protected int mBgColor;

  @Bindable
  protected String mText;

  @Bindable
  protected Drawable mIcon;

  protected StreamsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }

  public abstract void setBgColor(int bgColor);

  public int getBgColor() {
    return mBgColor;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  public abstract void setIcon(Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static StreamsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.streams_tab into root, adding it only if attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<StreamsTabBinding>inflateInternal(inflater, R.layout.streams_tab, root, attachToRoot, component);
  }

  @NonNull
  public static StreamsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new view is created detached, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<StreamsTabBinding>inflateInternal(inflater, R.layout.streams_tab, null, false, component);
  }

  public static StreamsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view. The cast holds only for a view inflated from
    // streams_tab.
    return (StreamsTabBinding)bind(component, view, R.layout.streams_tab);
  }
}
