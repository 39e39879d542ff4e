/*
 * Declares the views and bindable values of a roadmap step row, plus the static entry points that
 * create or attach its binding for item_sheet_content_roadmap. The view fields are fixed at
 * construction. The values live in protected @Bindable fields whose setters are abstract, so a
 * subclass decides how each change reaches the views, while the getters only return the stored
 * fields. inflate builds a new view tree from the layout, and bind wraps a view tree that already
 * exists.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ItemSheetContentRoadmapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowEndDown;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final DefaultFontTextView info;

  @NonNull
  public final DefaultFontTextView name;

  @NonNull
  public final ImageView nextArrow;

  /**
   * A drawable resource id for the step indicator, held as a plain int.
   */
  @Bindable
  protected int mIndicatorDrawableResource;

  @Bindable
  protected boolean mIsFirst;

  @Bindable
  protected boolean mIsLast;

  @Bindable
  protected String mTitleName;

  @Bindable
  protected String mInfo;

  @Bindable
  protected boolean mIsClickable;

  /**
   * Called by a subclass with views it has already located. The fields are final, so the views
   * cannot be swapped after this.
   */
  protected ItemSheetContentRoadmapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowEndDown, ImageView indicator, DefaultFontTextView info,
      DefaultFontTextView name, ImageView nextArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowEndDown = arrowEndDown;
    this.indicator = indicator;
    this.info = info;
    this.name = name;
    this.nextArrow = nextArrow;
  }

  public abstract void setIndicatorDrawableResource(int indicatorDrawableResource);

  /**
   * Returns the last value a subclass stored, or 0 if none has been stored yet.
   */
  public int getIndicatorDrawableResource() {
    return mIndicatorDrawableResource;
  }

  public abstract void setIsFirst(boolean isFirst);

  public boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsLast(boolean isLast);

  public boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setTitleName(String titleName);

  public String getTitleName() {
    return mTitleName;
  }

  public abstract void setInfo(String info);

  public String getInfo() {
    return mInfo;
  }

  public abstract void setIsClickable(boolean isClickable);

  public boolean getIsClickable() {
    return mIsClickable;
  }

  /**
   * Overloads that take no binding component use DataBindingUtil's default component.
   */
  @NonNull
  public static ItemSheetContentRoadmapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetContentRoadmapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout with root as the parent and returns the binding typed to
    // this class; the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSheetContentRoadmapBinding>inflateInternal(inflater, R.layout.item_sheet_content_roadmap, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSheetContentRoadmapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetContentRoadmapBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemSheetContentRoadmapBinding>inflateInternal(inflater, R.layout.item_sheet_content_roadmap, null, false, bindingComponent);
  }

  public static ItemSheetContentRoadmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetContentRoadmapBinding bind(@NonNull View view, Object bindingComponent) {
    // Attaches to a view that is already inflated, and the layout id picks which binding is
    // created for it.
    return (ItemSheetContentRoadmapBinding)bind(bindingComponent, view, R.layout.item_sheet_content_roadmap);
  }
}
