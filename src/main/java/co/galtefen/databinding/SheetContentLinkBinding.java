/*
 * Declares the typed view handles and bindable values for the link sheet content layout, and
 * leaves the setters to a subclass that tracks changes. The inflate overloads create
 * R.layout.sheet_content_link through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that has already been inflated. The forms without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class SheetContentLinkBinding extends ViewDataBinding {
  @NonNull
  public final DefaultFontTextView contentLinkTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final DefaultFontTextView linkName;

  @Bindable
  protected SR mTitle;

  @Bindable
  protected String mLinkName;

  /**
   * The views arrive already resolved and cast by the subclass. Each one is assigned once here and
   * never replaced.
   */
  protected SheetContentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultFontTextView contentLinkTitle, ImageView imageView2, DefaultFontTextView linkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLinkTitle = contentLinkTitle;
    this.imageView2 = imageView2;
    this.linkName = linkName;
  }

  /**
   * An implementation must store the value in mTitle for getTitle to see it, and must schedule the
   * rebind that applies it to the view.
   */
  public abstract void setTitle(@Nullable SR title);

  @Nullable
  public SR getTitle() {
    return mTitle;
  }

  /**
   * Same contract as setTitle, but for mLinkName and the linkName view.
   */
  public abstract void setLinkName(@Nullable String linkName);

  @Nullable
  public String getLinkName() {
    return mLinkName;
  }

  @NonNull
  public static SheetContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<SheetContentLinkBinding>inflateInternal(inflater, R.layout.sheet_content_link, root, attachToRoot, component);
  }

  @NonNull
  public static SheetContentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<SheetContentLinkBinding>inflateInternal(inflater, R.layout.sheet_content_link, null, false, component);
  }

  public static SheetContentLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetContentLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_content_link; bind resolves the binding
    // from the layout id given here.
    return (SheetContentLinkBinding)bind(component, view, R.layout.sheet_content_link);
  }
}
