package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Binding for the emoji group header; it exposes one text view and has no bindable variables, so
 * all text is set by the caller.
 */
public abstract class ItemBigComposerEmojiGroupTitleBinding extends ViewDataBinding {
  @NonNull
  public final AbsTextView bigComposerEmojiGroupTitle;

  /**
   * Holds the title view; with no variables, nothing is ever rebound from data.
   */
  protected ItemBigComposerEmojiGroupTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsTextView bigComposerEmojiGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigComposerEmojiGroupTitle = bigComposerEmojiGroupTitle;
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
  public static ItemBigComposerEmojiGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren) {
    // Uses the default component, like the other overloads.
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
  public static ItemBigComposerEmojiGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean bindChildren, @Nullable Object component) {
    // Bound to item_big_composer_emoji_group_title; the title field exists only for that layout.
    return ViewDataBinding.<ItemBigComposerEmojiGroupTitleBinding>inflateInternal(inflater, R.layout.item_big_composer_emoji_group_title, root, bindChildren, component);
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
  public static ItemBigComposerEmojiGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemBigComposerEmojiGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root.
    return ViewDataBinding.<ItemBigComposerEmojiGroupTitleBinding>inflateInternal(inflater, R.layout.item_big_composer_emoji_group_title, null, false, component);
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
  public static ItemBigComposerEmojiGroupTitleBinding bind(@NonNull View view) {
    // Returns null when the view carries no binding tags.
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
  public static ItemBigComposerEmojiGroupTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the group title layout.
    return (ItemBigComposerEmojiGroupTitleBinding)bind(component, view, R.layout.item_big_composer_emoji_group_title);
  }
}
