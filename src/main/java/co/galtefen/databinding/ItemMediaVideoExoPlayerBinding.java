/*
 * Declares the abstract binding for the item_media_video_exo_player layout, which exposes only its
 * ExoPlayer PlayerView and has no bindable variables. Static inflate and bind methods inflate the
 * layout or attach to an existing view, and the overloads without a component use the default
 * binding component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemMediaVideoExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * playerView comes from the concrete binding's bindings array and is final, so it is fixed for
   * the life of the binding.
   */
  protected ItemMediaVideoExoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ItemMediaVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_media_video_exo_player into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemMediaVideoExoPlayerBinding>inflateInternal(inflater, R.layout.item_media_video_exo_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMediaVideoExoPlayerBinding>inflateInternal(inflater, R.layout.item_media_video_exo_player, null, false, component);
  }

  @NonNull
  public static ItemMediaVideoExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideoExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from item_media_video_exo_player for the cast to hold.
    return (ItemMediaVideoExoPlayerBinding)bind(component, view, R.layout.item_media_video_exo_player);
  }
}
