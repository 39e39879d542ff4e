/*
 * Declares the typed binding for the table form layout. It exposes a content holder frame and a
 * nested scroll view as fields, two included child bindings for the status bar and the toolbar,
 * and two bindable values: the toolbar configuration and a height. inflate and bind resolve
 * fragment_table_form and let the data binding runtime create the concrete subclass. That
 * subclass's setters store the values and schedule a rebind, while the getters here only read them
 * back.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

public abstract class FragmentTableFormBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentHolder;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

  /**
   * Stays zero until setHeight is called. The subclass forwards it to the toolbar child as that
   * child's height.
   */
  @Bindable
  protected int mHeight;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final LayoutToolbarLayoutManagerBinding toolbarHolder;

  /**
   * Both includes are registered as contained bindings, so a rebind that either child requests is
   * driven through this binding.
   */
  protected FragmentTableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentHolder, NestedScrollView scrollView, LayoutStatusBarBinding statusBar,
      LayoutToolbarLayoutManagerBinding toolbarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHolder = contentHolder;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    setContainedBinding(this.statusBar);
    this.toolbarHolder = toolbarHolder;
    setContainedBinding(this.toolbarHolder);
  }

  public abstract void setToolbarConfig(
      @Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);

  @Nullable
  public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  public abstract void setHeight(int height);

  public int getHeight() {
    return mHeight;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true,
   * following the LayoutInflater rule.
   */
  @NonNull
  public static FragmentTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableFormBinding>inflateInternal(inflater, R.layout.fragment_table_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTableFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTableFormBinding>inflateInternal(inflater, R.layout.fragment_table_form, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_table_form. The cast depends on the runtime
   * mapping that layout to this type.
   */
  public static FragmentTableFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTableFormBinding)bind(component, view, R.layout.fragment_table_form);
  }
}
