/*
 * Declares the binding contract for the form_view_list_type layout: it holds five view references
 * from that layout and the bindable state that drives them, namely title text and images,
 * mandatory, add and label flags, adapter, item decoration and toolbar style. Setters are
 * abstract, so a concrete subclass decides how each value reaches the views, while the getters
 * here only return the stored fields. The static inflate and bind methods create or attach a
 * binding for that layout, using DataBindingUtil's default component unless one is passed in.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public abstract class FormViewListTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView mandatoryLeftLabel;

  @NonNull
  public final AbsTextView title;

  @NonNull
  public final LabelTextView titleView;

  @NonNull
  public final RecyclerView valuesList;

  /**
   * Bindable fields are protected so that subclass setters can store into them; the getters below
   * read them back.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected View.OnClickListener mAddClickListener;

  /**
   * The four boolean flags stay false until their setters run.
   */
  @Bindable
  protected boolean mHasAdd;

  @Bindable
  protected boolean mHasLeftLabel;

  @Bindable
  protected boolean mHasTitle;

  @Bindable
  protected boolean mIsMandatory;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Drawable mTitleImagePlaceholder;

  @Bindable
  protected ImageData mTitleLeftImage;

  @Bindable
  protected ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

  /**
   * Subclasses pass the resolved views and _localFieldCount, the number of observable slots they
   * register; the views are kept as final public fields for direct access.
   */
  protected FormViewListTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mandatory, TextView mandatoryLeftLabel, AbsTextView title,
      LabelTextView titleView, RecyclerView valuesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mandatory = mandatory;
    this.mandatoryLeftLabel = mandatoryLeftLabel;
    this.title = title;
    this.titleView = titleView;
    this.valuesList = valuesList;
  }

  /**
   * Declares no behaviour here; each concrete subclass defines what storing an adapter triggers.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setAddClickListener(@Nullable View.OnClickListener listener);

  public abstract void setHasAdd(boolean hasAdd);

  public abstract void setHasLeftLabel(boolean hasLeftLabel);

  public abstract void setHasTitle(boolean hasTitle);

  public abstract void setIsMandatory(boolean isMandatory);

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleImagePlaceholder(@Nullable Drawable titleImagePlaceholder);

  public abstract void setTitleLeftImage(@Nullable ImageData titleLeftImage);

  public abstract void setToolbarStyle(@Nullable ToolbarLayoutManager.ToolbarStyle toolbarStyle);

  /**
   * Returns the last stored value, which is false before any setter call.
   */
  public boolean getIsMandatory() {
    return mIsMandatory;
  }

  public boolean getHasAdd() {
    return mHasAdd;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public boolean getHasTitle() {
    return mHasTitle;
  }

  public boolean getHasLeftLabel() {
    return mHasLeftLabel;
  }

  @Nullable
  public ImageData getTitleLeftImage() {
    return mTitleLeftImage;
  }

  @Nullable
  public Drawable getTitleImagePlaceholder() {
    return mTitleImagePlaceholder;
  }

  @Nullable
  public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
    return mToolbarStyle;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @Nullable
  public View.OnClickListener getAddClickListener() {
    return mAddClickListener;
  }

  /**
   * Inflates form_view_list_type with the default binding component; root and attachToRoot follow
   * LayoutInflater rules.
   */
  @NonNull
  public static FormViewListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormViewListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns its binding, which is cast to this
    // abstract type.
    return (FormViewListTypeBinding)inflateInternal(inflater, R.layout.form_view_list_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormViewListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormViewListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as inflating with a null parent and attachToRoot false, but using the given component.
    return (FormViewListTypeBinding)inflateInternal(inflater, R.layout.form_view_list_type, null, false, bindingComponent);
  }

  @NonNull
  public static FormViewListTypeBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormViewListTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for the view against the form_view_list_type layout id.
    return (FormViewListTypeBinding)bind(bindingComponent, view, R.layout.form_view_list_type);
  }
}
