/*
 * Declares the typed handle for the activity_media layout. It exposes the download button and the
 * view pager, plus four bindable values: top padding, back and download click listeners, and the
 * pager adapter. The static inflate and bind helpers produce a concrete binding through
 * ViewDataBinding. Callers then supply the values through the abstract setters, which the
 * implementing subclass applies on its next binding pass.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;

public abstract class ActivityMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * An int, so it reads 0 until setTopPadding is called.
   */
  @Bindable
  protected int mTopPadding;

  @Bindable
  protected OnClickListener mBackClickListener;

  /**
   * Held here as a reference; the implementing subclass installs it on viewPager.
   */
  @Bindable
  protected PagerAdapter mAdapter;

  @Bindable
  protected OnClickListener mDownloadClickListener;

  protected ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.viewPager = viewPager;
  }

  public abstract void setTopPadding(int topPadding);

  public int getTopPadding() {
    return mTopPadding;
  }

  public abstract void setBackClickListener(@Nullable OnClickListener backClickListener);

  @Nullable
  public OnClickListener getBackClickListener() {
    return mBackClickListener;
  }

  public abstract void setAdapter(@Nullable PagerAdapter adapter);

  @Nullable
  public PagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setDownloadClickListener(@Nullable OnClickListener downloadClickListener);

  @Nullable
  public OnClickListener getDownloadClickListener() {
    return mDownloadClickListener;
  }

  /**
   * Uses the default binding component with the usual LayoutInflater meaning of root and
   * attachToRoot.
   */
  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached, without parent layout parameters.
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, null, false, component);
  }

  /**
   * Attaches to an existing view using the default binding component.
   */
  public static ActivityMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_media.
    return (ActivityMediaBinding)bind(component, view, R.layout.activity_media);
  }
}
