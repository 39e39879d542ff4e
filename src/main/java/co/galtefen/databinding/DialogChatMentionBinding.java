/*
 * Declares the mention list dialog binding: one RecyclerView plus a bindable adapter, layout
 * manager and decoration, with static factories for R.layout.dialog_chat_mention. Setters are
 * abstract so the subclass controls how each value reaches list, while getters return the last
 * stored value. The non-deprecated factories pass DataBindingUtil.getDefaultComponent() to their
 * deprecated overloads, which call inflateInternal or bind on ViewDataBinding.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;

public abstract class DialogChatMentionBinding extends ViewDataBinding {
  public final RecyclerView list;

  /**
   * The three fields are written only by subclass setters and stay null until set; the concrete
   * binding applies nulls to list as well.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.ItemDecoration mDecoration;

  protected DialogChatMentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(RecyclerView.LayoutManager layoutManager);

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setDecoration(RecyclerView.ItemDecoration decoration);

  public RecyclerView.ItemDecoration getDecoration() {
    return mDecoration;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is returned
   * detached.
   */
  public static DialogChatMentionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  public static DialogChatMentionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogChatMentionBinding>inflateInternal(inflater, R.layout.dialog_chat_mention, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the caller must add the root view to a hierarchy.
   */
  public static DialogChatMentionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  public static DialogChatMentionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogChatMentionBinding>inflateInternal(inflater, R.layout.dialog_chat_mention, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout and casts the result.
   */
  public static DialogChatMentionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static DialogChatMentionBinding bind(View view,
      Object bindingComponent) {
    return (DialogChatMentionBinding)bind(bindingComponent, view, R.layout.dialog_chat_mention);
  }
}
