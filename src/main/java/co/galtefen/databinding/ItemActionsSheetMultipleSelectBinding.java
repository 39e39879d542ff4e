/*
 * Typed handle for the item_actions_sheet_multiple_select layout, with one CheckBox view and a
 * bindable MultipleSelectBottomSheet.MultipleSelectItemViewModel. A concrete subclass passes the
 * checkbox to the protected constructor and implements setViewModel, which decides how the new
 * model is flagged and bound. getViewModel returns the stored reference. Every static inflate and
 * bind overload ends in a ViewDataBinding call keyed to
 * R.layout.item_actions_sheet_multiple_select.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.dialog.action_sheet.MultipleSelectBottomSheet;

public abstract class ItemActionsSheetMultipleSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemCheckbox;

  /**
   * Null until setViewModel runs; getViewModel hands back this same reference without rebinding
   * anything.
   */
  @Bindable
  protected MultipleSelectBottomSheet.MultipleSelectItemViewModel mViewModel;

  protected ItemActionsSheetMultipleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox itemCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheckbox = itemCheckbox;
  }

  /**
   * Abstract, so the concrete binding controls the dirty marking and rebind requests for a new
   * model.
   */
  public abstract void setViewModel(MultipleSelectBottomSheet.MultipleSelectItemViewModel viewModel);

  public MultipleSelectBottomSheet.MultipleSelectItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemActionsSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so this overload inflates exactly as the
    // four-argument one does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static ItemActionsSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionsSheetMultipleSelectBinding>inflateInternal(inflater, R.layout.item_actions_sheet_multiple_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionsSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate with root. Instead of explicitly passing in a
   * DataBindingComponent, use DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static ItemActionsSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached, without parent layout
    // params.
    return ViewDataBinding.<ItemActionsSheetMultipleSelectBinding>inflateInternal(inflater, R.layout.item_actions_sheet_multiple_select, null, false, component);
  }

  @NonNull
  public static ItemActionsSheetMultipleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind with explicit bindingComponent
   */
  @Deprecated
  @NonNull
  public static ItemActionsSheetMultipleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_actions_sheet_multiple_select layout; the library finds
    // the binding for that layout id and the cast narrows it.
    return (ItemActionsSheetMultipleSelectBinding)bind(component, view, R.layout.item_actions_sheet_multiple_select);
  }
}
