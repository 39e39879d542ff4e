/*
 * Declares the public view handles and the toolbar-configuration variable for the chat container
 * layout, plus static factories that inflate or bind R.layout.fragment_container_chat. A subclass
 * supplies the resolved views to the constructor and implements setToolbarConfig, while the getter
 * simply returns the stored field. Each non-deprecated factory forwards to its deprecated
 * counterpart, passing DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContainerChatBinding extends ViewDataBinding {

    public final LinearLayout fragment;
    public final TabLayout menu;
    public final ImageView more;
    public final FrameLayout overflowFragment;
  /**
   * Read by getToolbarConfig; the subclass writes it in setToolbarConfig.
   */
  @Bindable
  protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

    /**
     * The views arrive already resolved, and _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected FragmentContainerChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragment, TabLayout menu, ImageView more, FrameLayout overflowFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.menu = menu;
        this.more = more;
        this.overflowFragment = overflowFragment;
    }

  public abstract void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
  @Nullable
  public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
    return mToolbarConfig;
  }

  @NonNull
  public static FragmentContainerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentContainerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
      // and returns its binding typed as this class.
      return ViewDataBinding.<FragmentContainerChatBinding>inflateInternal(inflater, R.layout.fragment_container_chat, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentContainerChatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentContainerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // No parent is given, so the inflated view stays detached and gets no layout params from a
      // parent.
      return ViewDataBinding.<FragmentContainerChatBinding>inflateInternal(inflater, R.layout.fragment_container_chat, null, false, component);
  }
  @NonNull
  public static FragmentContainerChatBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentContainerChatBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes that view is the root of a fragment_container_chat layout.
      return (FragmentContainerChatBinding)bind(component, view, R.layout.fragment_container_chat);
  }
}
