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
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel;

/**
 * Binding for one row of six emoji slots; the slot index 0..5 is the argument passed to the view
 * model for that slot's icon.
 */
public abstract class ItemBigComposerEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigComposerEmojiItem0;

  @NonNull
  public final ImageView bigComposerEmojiItem1;

  @NonNull
  public final ImageView bigComposerEmojiItem2;

  @NonNull
  public final ImageView bigComposerEmojiItem3;

  @NonNull
  public final ImageView bigComposerEmojiItem4;

  @NonNull
  public final ImageView bigComposerEmojiItem5;

  /**
   * One listener is set on all six slots, so the handler must identify the slot from the clicked
   * view.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected BigComposerEmojisViewModel mViewModel;

  /**
   * Slots arrive in index order 0..5; reordering them breaks the match with
   * getEmojiIconResId(index).
   */
  protected ItemBigComposerEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigComposerEmojiItem0, ImageView bigComposerEmojiItem1, ImageView bigComposerEmojiItem2,
      ImageView bigComposerEmojiItem3, ImageView bigComposerEmojiItem4, ImageView bigComposerEmojiItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigComposerEmojiItem0 = bigComposerEmojiItem0;
    this.bigComposerEmojiItem1 = bigComposerEmojiItem1;
    this.bigComposerEmojiItem2 = bigComposerEmojiItem2;
    this.bigComposerEmojiItem3 = bigComposerEmojiItem3;
    this.bigComposerEmojiItem4 = bigComposerEmojiItem4;
    this.bigComposerEmojiItem5 = bigComposerEmojiItem5;
  }

  /**
   * The listener is stored and a rebind is scheduled; it reaches the views on the next binding
   * pass.
   */
  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * A null view model binds resource id 0 to every slot.
   */
  public abstract void setViewModel(@Nullable BigComposerEmojisViewModel viewModel);

  @Nullable
  public BigComposerEmojisViewModel getViewModel() {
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
  public static ItemBigComposerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren) {
    // Delegates with the default component, so a global DataBindingUtil component also applies
    // here.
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
  public static ItemBigComposerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren, @Nullable Object component) {
    // Tied to item_big_composer_emoji; this binding's view fields exist only for that layout.
    return ViewDataBinding.<ItemBigComposerEmojiBinding>inflateInternal(inflater, R.layout.item_big_composer_emoji, root, bindChildren, component);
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
  public static ItemBigComposerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemBigComposerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root stays detached; the caller is responsible for adding it to a parent.
    return ViewDataBinding.<ItemBigComposerEmojiBinding>inflateInternal(inflater, R.layout.item_big_composer_emoji, null, false, component);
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
  public static ItemBigComposerEmojiBinding bind(@NonNull View view) {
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
  public static ItemBigComposerEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from the emoji layout.
    return (ItemBigComposerEmojiBinding)bind(component, view, R.layout.item_big_composer_emoji);
  }
}
