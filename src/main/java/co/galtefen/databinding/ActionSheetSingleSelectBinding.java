/*
 * Declares the typed handle for the action_sheet_single_select layout. It exposes the close
 * button, the list and the title text views along with a bindable title. Its static inflate and
 * bind helpers turn a LayoutInflater or an existing view into a concrete binding through
 * ViewDataBinding. Callers get an instance here and then set the title, which the implementing
 * subclass writes into titleText on its next binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ActionSheetSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AbsTextView titleText;

  /**
   * Holds the last value passed to setTitle; getTitle returns it even before the view has been
   * rebound.
   */
  @Bindable
  protected String mTitle;

  protected ActionSheetSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, RecyclerView list, AbsTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.list = list;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Delegates with the app-wide default binding component, keeping the LayoutInflater meaning of
   * root and attachToRoot.
   */
  @NonNull
  public static ActionSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionSheetSingleSelectBinding>inflateInternal(inflater, R.layout.action_sheet_single_select, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated tree is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActionSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionSheetSingleSelectBinding>inflateInternal(inflater, R.layout.action_sheet_single_select, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the component form assumes the view came
   * from action_sheet_single_select.
   */
  public static ActionSheetSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSheetSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionSheetSingleSelectBinding)bind(component, view, R.layout.action_sheet_single_select);
  }
}
