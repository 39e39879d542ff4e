/*
 * Declares the public face of a text-style list row: three view references (check mark, icon and
 * label) and two bindable inputs, a click listener and a BigComposerTextStyleViewModel. The
 * setters are abstract so the concrete binding can mark its own dirty bits and request a rebind,
 * while the getters just return the stored fields. Static inflate and bind methods create or
 * attach the binding for R.layout.item_big_composer_text_styles. The short overloads forward to
 * the deprecated ones, passing DataBindingUtil's default component.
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
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerTextStyleViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemBigComposerTextStylesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigComposerTextStylesCheck;

  @NonNull
  public final ImageView bigComposerTextStylesIcon;

  @NonNull
  public final AbsTextView bigComposerTextStylesText;

  /**
   * Stored by the concrete setter and applied to the row's root view during binding, not to any of
   * the three child views.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * Supplies the text, size, font, icon and chosen flag, which the concrete binding reads together
   * in one pass.
   */
  @Bindable
  protected BigComposerTextStyleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments arrive already resolved from the inflated layout.
   */
  protected ItemBigComposerTextStylesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bigComposerTextStylesCheck, ImageView bigComposerTextStylesIcon,
      AbsTextView bigComposerTextStylesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigComposerTextStylesCheck = bigComposerTextStylesCheck;
    this.bigComposerTextStylesIcon = bigComposerTextStylesIcon;
    this.bigComposerTextStylesText = bigComposerTextStylesText;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewModel(@Nullable BigComposerTextStyleViewModel viewModel);

  @Nullable
  public BigComposerTextStyleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBigComposerTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated row; with attachToRoot true the row is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigComposerTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBigComposerTextStylesBinding>inflateInternal(inflater, R.layout.item_big_composer_text_styles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigComposerTextStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigComposerTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemBigComposerTextStylesBinding>inflateInternal(inflater, R.layout.item_big_composer_text_styles, null, false, component);
  }

  public static ItemBigComposerTextStylesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigComposerTextStylesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_big_composer_text_styles layout.
    return (ItemBigComposerTextStylesBinding)bind(component, view, R.layout.item_big_composer_text_styles);
  }
}
