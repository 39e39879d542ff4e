/*
 * Gives typed access to a view inflated from R.layout.item_group_video_caller_view: the userImage
 * avatar widget and one bindable Boolean, mIsFrameVisible. The static inflate and bind methods
 * resolve to ViewDataBinding helpers with that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Updates go through the abstract setIsFrameVisible.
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
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar;

public abstract class ItemGroupVideoCallerViewBinding extends ViewDataBinding {
  @NonNull
  public final WidgetCallerAvatar userImage;

  /**
   * Boxed, so it may be null, and getIsFrameVisible returns it as stored, null included.
   */
  @Bindable
  protected Boolean mIsFrameVisible;

  protected ItemGroupVideoCallerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetCallerAvatar userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userImage = userImage;
  }

  public abstract void setIsFrameVisible(@Nullable Boolean isFrameVisible);

  @Nullable
  public Boolean getIsFrameVisible() {
    return mIsFrameVisible;
  }

  public static ItemGroupVideoCallerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component. Pass attachToRoot true only when root is meant
    // to be the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupVideoCallerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemGroupVideoCallerViewBinding>inflateInternal(inflater, R.layout.item_group_video_caller_view, root, attachToRoot, bindingComponent);
  }

  public static ItemGroupVideoCallerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupVideoCallerViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent view group is given, so the inflated root is returned unattached.
    return ViewDataBinding.<ItemGroupVideoCallerViewBinding>inflateInternal(inflater, R.layout.item_group_video_caller_view, null, false, bindingComponent);
  }

  public static ItemGroupVideoCallerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupVideoCallerViewBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from item_group_video_caller_view.
    return (ItemGroupVideoCallerViewBinding)bind(bindingComponent, view, R.layout.item_group_video_caller_view);
  }
}
