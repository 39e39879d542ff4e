/*
 * Declares the row binding for the single-select sheet, holding the row's AbsTextView and a
 * SingleSelectItemViewModel. Every static inflate and bind entry point resolves to
 * R.layout.item_actions_sheet_single_select. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an explicit component.
 * How setViewModel stores the value and schedules a rebind is left to the implementing subclass.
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
import co.galtefen.alsma.presentation.dialog.action_sheet.SingleSelectBottomSheet;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemActionsSheetSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView itemTextView;

  /**
   * This field is protected so the subclass's setViewModel can store into it. getViewModel only
   * reads it back and returns null until a value is set.
   */
  @Bindable
  protected SingleSelectBottomSheet.SingleSelectItemViewModel mViewModel;

  protected ItemActionsSheetSingleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already located by the subclass from its bindings array; this class never
    // searches the layout itself.
    this.itemTextView = itemTextView;
  }

  public abstract void setViewModel(@Nullable SingleSelectBottomSheet.SingleSelectItemViewModel viewModel);

  @Nullable
  public SingleSelectBottomSheet.SingleSelectItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemActionsSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionsSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionsSheetSingleSelectBinding>inflateInternal(inflater, R.layout.item_actions_sheet_single_select, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attach, so the returned root is not added to any container.
   */
  @NonNull
  public static ItemActionsSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionsSheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionsSheetSingleSelectBinding>inflateInternal(inflater, R.layout.item_actions_sheet_single_select, null, false, component);
  }

  public static ItemActionsSheetSingleSelectBinding bind(@NonNull View view) {
    // Binds to an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionsSheetSingleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemActionsSheetSingleSelectBinding)bind(component, view, R.layout.item_actions_sheet_single_select);
  }
}
