/*
 * Concrete timeframe binding that switches the title row between two arrangements based on one
 * flag. Views are collected into a nine-slot array: the two ids in sViewsWithIds take slots 7 and
 * 8, and the rest are found by their layout tags, including three views kept only privately here.
 * When the flag or the full-invalidation bit is set, executeBindings derives alignment, margins,
 * padding, separator visibility and the title row height from resources and applies them through
 * BindingAdapters in one pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public class FormViewTimeframeBindingImpl extends FormViewTimeframeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_frame_label, 7);
    sViewsWithIds.put(R.id.title_datetime_layout, 8);
  }

  /**
   * Root container in slot 0; its top and bottom padding change with the flag.
   */
  @NonNull
  private final StyleableLinearLayout mboundView0;

  /**
   * Slots 1 and 6 are plain views whose visibility follows the flag, both shown or both gone.
   */
  @NonNull
  private final View mboundView1;

  @NonNull
  private final View mboundView6;

  private long mDirtyFlags = -1L;

  public FormViewTimeframeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FormViewTimeframeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (AbsTextView) bindings[4]
        , (LabelTextView) bindings[7]
        , (LabelTextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (StyleableRelativeLayout) bindings[2]
        );
    // Clears the tags that located these views, so they no longer carry binding markers.
    this.image.setTag(null);
    this.mandatory.setTag(null);
    this.mboundView0 = (StyleableLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.title.setTag(null);
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; setIsNotAtView sets 0x1, and either bit passes the 0x3
      // test in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
      setIsNotAtView((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsNotAtView(boolean IsNotAtView) {
    this.mIsNotAtView = IsNotAtView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isNotAtView = mIsNotAtView;
    // These defaults remain only when no relevant bit is set, and in that case the second block
    // below does not use them either.
    boolean centerVertical = false;
    int separatorVisibility = 0;
    float imageMarginTop = 0f;
    float mandatoryMarginTop = 0f;
    float titleMarginTop = 0f;
    float containerPadding = 0f;
    float titleLayoutHeight = 0f;
    // Example with the flag true: not centered, aligned to parent top, separators VISIBLE, title,
    // image and mandatory get form_layout_at_edit_top_padding as top margin, the title row takes
    // form_view_edit_title_height, and container padding is 0. With false: centered, separators
    // GONE, margins 0, height forms_title_bar_height, and padding
    // form_view_distance_between_elements at top and bottom.
    if ((dirtyFlags & 0x3L) != 0) {
      // outside of the view mode the elements are top aligned, otherwise vertically centered
      centerVertical = !isNotAtView;
      separatorVisibility = isNotAtView ? View.VISIBLE : View.GONE;
      titleMarginTop = isNotAtView ? title.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : 0.0f;
      titleLayoutHeight = titleLayout.getResources().getDimension(isNotAtView ? R.dimen.form_view_edit_title_height : R.dimen.forms_title_bar_height);
      containerPadding = isNotAtView ? 0.0f : mboundView0.getResources().getDimension(R.dimen.form_view_distance_between_elements);
      imageMarginTop = isNotAtView ? image.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : 0.0f;
      mandatoryMarginTop = isNotAtView ? mandatory.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding) : 0.0f;
    }
    // Applying the values only after all of them are computed means every adapter call uses values
    // from the same flag snapshot.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setCenterVertical(this.image, centerVertical);
      BindingAdapters.alignParentTop(this.image, isNotAtView);
      BindingAdapters.setMarginTop(this.image, imageMarginTop);
      BindingAdapters.setCenterVertical(this.mandatory, centerVertical);
      BindingAdapters.alignParentTop(this.mandatory, isNotAtView);
      BindingAdapters.setMarginTop(this.mandatory, mandatoryMarginTop);
      BindingAdapters.setPaddingTop(this.mboundView0, containerPadding);
      BindingAdapters.setPaddingBottom(this.mboundView0, containerPadding);
      this.mboundView1.setVisibility(separatorVisibility);
      this.mboundView6.setVisibility(separatorVisibility);
      BindingAdapters.setMarginTop(this.title, titleMarginTop);
      BindingAdapters.setCenterVertical(this.title, centerVertical);
      BindingAdapters.alignParentTop(this.title, isNotAtView);
      BindingAdapters.setHeight(this.titleLayout, titleLayoutHeight);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
