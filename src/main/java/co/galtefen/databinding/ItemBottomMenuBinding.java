/*
 * Declares the public face of a bottom-menu entry: two AbsTextView references, the entry label and
 * a message-count indicator, plus seven bindable inputs. The inputs cover the MenuItem, selection
 * state, two typefaces, a selection color, a notification count and a BottomMenuConfiguration.
 * Setters are abstract so the concrete binding can track which input changed, and getters return
 * the stored fields. The static inflate and bind methods create or attach the binding for
 * R.layout.item_bottom_menu, and the short overloads forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.presentation.fragment.content.layout.BottomMenuLayoutManager;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView chatMessagesIndicator;

  @NonNull
  public final AbsTextView itemView;

  /**
   * Source of the label text, and the value handed to the menu click listener when the row is
   * tapped.
   */
  @Bindable
  protected MenuItem mItem;

  /**
   * Used for the label while mSelected is true; mDefaultTypeFace is used otherwise.
   */
  @Bindable
  protected Typeface mSelectedTypeFace;

  /**
   * Zero hides the count indicator; any other value, including a negative one, is shown as its
   * decimal string.
   */
  @Bindable
  protected int mNotificationCount;

  @Bindable
  protected Typeface mDefaultTypeFace;

  /**
   * Applied as a tint on the selection marker view, not on the label.
   */
  @Bindable
  protected int mSelectedColor;

  /**
   * Drives the label font choice, the label's checked state and the marker's visibility.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Read only when the row is clicked, to find the menu click listener; the concrete binding also
   * observes it in local field slot 0.
   */
  @Bindable
  protected BottomMenuLayoutManager.BottomMenuConfiguration mMenuConfiguration;

  protected ItemBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsTextView chatMessagesIndicator, AbsTextView itemView) {
    // Both views come already resolved from the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessagesIndicator = chatMessagesIndicator;
    this.itemView = itemView;
  }

  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  public abstract void setSelectedTypeFace(@Nullable Typeface selectedTypeFace);

  @Nullable
  public Typeface getSelectedTypeFace() {
    return mSelectedTypeFace;
  }

  public abstract void setNotificationCount(int notificationCount);

  public int getNotificationCount() {
    return mNotificationCount;
  }

  public abstract void setDefaultTypeFace(@Nullable Typeface defaultTypeFace);

  @Nullable
  public Typeface getDefaultTypeFace() {
    return mDefaultTypeFace;
  }

  public abstract void setSelectedColor(int selectedColor);

  public int getSelectedColor() {
    return mSelectedColor;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setMenuConfiguration(
      @Nullable BottomMenuLayoutManager.BottomMenuConfiguration menuConfiguration);

  @Nullable
  public BottomMenuLayoutManager.BottomMenuConfiguration getMenuConfiguration() {
    return mMenuConfiguration;
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the row is also added to it.
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, null, false, component);
  }

  public static ItemBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_bottom_menu layout.
    return (ItemBottomMenuBinding)bind(component, view, R.layout.item_bottom_menu);
  }
}
