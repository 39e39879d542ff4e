/*
 * Holds the bindable state and view references of item_diagram_item_layout. The state is a title
 * string and a no-title flag. Final fields hold a ViewStubProxy around the plot stub, the
 * ConstraintLayout root, the AbsTextView title and a FrameLayout filter container. The constructor
 * receives these views already found by the subclass and stores them, and subclasses implement the
 * setters. Inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that pass
 * R.layout.item_diagram_item_layout to the library.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemDiagramItemLayoutBinding extends ViewDataBinding {
  /**
   * Wraps a ViewStub, so the plot view does not exist until the stub is inflated; check isInflated
   * or getBinding before reaching into it.
   */
  @NonNull
  public final ViewStubProxy plotViewStub;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AbsTextView titleText;

  /**
   * No bindable value drives this container; it is exposed for direct use.
   */
  @NonNull
  public final FrameLayout topFilterContainer;

  @Bindable
  protected String mTitleText;

  /**
   * In the shown subclass, true hides titleText with View.GONE, so it takes no space in the
   * layout.
   */
  @Bindable
  protected boolean mNoTitle;

  protected ItemDiagramItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy plotViewStub, ConstraintLayout root,
      AbsTextView titleText, FrameLayout topFilterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plotViewStub = plotViewStub;
    this.root = root;
    this.titleText = titleText;
    this.topFilterContainer = topFilterContainer;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setNoTitle(boolean noTitle);

  public boolean getNoTitle() {
    return mNoTitle;
  }

  @NonNull
  public static ItemDiagramItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiagramItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDiagramItemLayoutBinding)ViewDataBinding.<ItemDiagramItemLayoutBinding>inflateInternal(inflater, R.layout.item_diagram_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDiagramItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiagramItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated root detached, with no parent layout params.
    return (ItemDiagramItemLayoutBinding)ViewDataBinding.<ItemDiagramItemLayoutBinding>inflateInternal(inflater, R.layout.item_diagram_item_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDiagramItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiagramItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemDiagramItemLayoutBinding)bind(bindingComponent, view, R.layout.item_diagram_item_layout);
  }
}
