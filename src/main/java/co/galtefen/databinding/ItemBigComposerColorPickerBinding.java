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
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel;

/**
 * Binding for the five-slot color picker row; each slot is an ImageView whose shape and tint
 * follow the view model, and every slot shares one click listener.
 */
public abstract class ItemBigComposerColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigComposerColorPickerItem0;

  @NonNull
  public final ImageView bigComposerColorPickerItem1;

  @NonNull
  public final ImageView bigComposerColorPickerItem2;

  @NonNull
  public final ImageView bigComposerColorPickerItem3;

  @NonNull
  public final ImageView bigComposerColorPickerItem4;

  /**
   * Shared by all five slots, so a click handler must tell slots apart by the clicked view, not by
   * which listener fired.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected BigComposerColorPickerViewModel mViewModel;

  /**
   * Slot views arrive in left-to-right index order 0..4; the index must match the color list
   * position and the chosen-item number used when binding.
   */
  protected ItemBigComposerColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigComposerColorPickerItem0, ImageView bigComposerColorPickerItem1,
      ImageView bigComposerColorPickerItem2, ImageView bigComposerColorPickerItem3,
      ImageView bigComposerColorPickerItem4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigComposerColorPickerItem0 = bigComposerColorPickerItem0;
    this.bigComposerColorPickerItem1 = bigComposerColorPickerItem1;
    this.bigComposerColorPickerItem2 = bigComposerColorPickerItem2;
    this.bigComposerColorPickerItem3 = bigComposerColorPickerItem3;
    this.bigComposerColorPickerItem4 = bigComposerColorPickerItem4;
  }

  /**
   * Implementations store the listener and schedule a rebind; the listener is attached to the
   * views on the next binding pass, not inside this call.
   */
  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * A null view model is allowed and leaves every slot untinted with its unselected background.
   */
  public abstract void setViewModel(@Nullable BigComposerColorPickerViewModel viewModel);

  @Nullable
  public BigComposerColorPickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the view and obtains the DataBinding instance. The view root is
   * the root of the inflated hierarchy. If bindChildren is true, the root
   * and all of its children are bound.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The View into which the DataBinding object should be bound
   * @param bindChildren true if children of the root should also be bound
   *
   * @return A DataBinding instance bound to the View hierarchy.
   */
  @NonNull
  public static ItemBigComposerColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren) {
    // Uses the default binding component, so any custom component set globally through
    // DataBindingUtil applies here as well.
    return inflate(inflater, root, bindChildren, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and obtains the DataBinding instance. The view root is
   * the root of the inflated hierarchy. If bindChildren is true, the root
   * and all of its children are bound.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The View into which the DataBinding object should be bound
   * @param bindChildren true if children of the root should also be bound
   * @param component The DataBindingComponent to use with this layout.
   *
   * @return A DataBinding instance bound to the View hierarchy.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@link
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ItemBigComposerColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren, @Nullable Object component) {
    // The layout id ties this class to item_big_composer_color_picker; inflating a different
    // layout through this path would not yield this binding type.
    return ViewDataBinding.<ItemBigComposerColorPickerBinding>inflateInternal(inflater, R.layout.item_big_composer_color_picker, root, bindChildren, component);
  }

  /**
   * Inflates the view and obtains the DataBinding instance. The view root is
   * not attached to a parent View but will be used for resolving pertinent
   * layout parameters of the root in the returned DataBinding.
   *
   * @param inflater The LayoutInflater used to inflate the View
   *
   * @return A DataBinding instance bound to the View hierarchy.
   */
  @NonNull
  public static ItemBigComposerColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and obtains the DataBinding instance. The view root is
   * not attached to a parent View but will be used for resolving pertinent
   * layout parameters of the root in the returned DataBinding.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param component The DataBindingComponent to use with this layout.
   *
   * @return A DataBinding instance bound to the View hierarchy.
   * @deprecated use {@link #inflate(LayoutInflater)} with {@link
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ItemBigComposerColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false keeps the root detached; the caller adds it to a
    // parent later.
    return ViewDataBinding.<ItemBigComposerColorPickerBinding>inflateInternal(inflater, R.layout.item_big_composer_color_picker, null, false, component);
  }

  /**
   * Binds the provided View to a data binding.
   *
   * @param view A view with data binding components.
   *
   * @return A bound data binding instance or null if there are no data binding components
   * in View.
   */
  @Nullable
  public static ItemBigComposerColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the provided View to a data binding.
   *
   * @param view A view with data binding components.
   * @param component The DataBindingComponent to use with this layout.
   *
   * @return A bound data binding instance or null if there are no data binding components
   * in View.
   * @deprecated use {@link #bind(View)} with {@link
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @Nullable
  public static ItemBigComposerColorPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the color picker layout; a view from
    // another layout fails here.
    return (ItemBigComposerColorPickerBinding)bind(component, view, R.layout.item_big_composer_color_picker);
  }
}
