/*
 * Declares the abstract binding for the rating edit layout. It exposes final references to two
 * rating bars and three text views, plus one bindable data model. Its static factories either
 * inflate R.layout.form_view_rating_edit or bind a view that has already been inflated.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.form.data.model.RateFormDataModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class FormViewRatingEditBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar averageRatings;

  @NonNull
  public final AbsTextView label;

  @NonNull
  public final AbsTextView ratingLabel;

  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final AbsTextView reviewsCount;

  /**
   * Written only by the subclass's setData. getData returns null until a model has been set.
   */
  @Bindable
  protected RateFormDataModel mData;

  /**
   * Each view reference is fixed at construction and never reassigned.
   */
  protected FormViewRatingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar averageRatings, AbsTextView label, AbsTextView ratingLabel, RatingBar ratings,
      AbsTextView reviewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatings = averageRatings;
    this.label = label;
    this.ratingLabel = ratingLabel;
    this.ratings = ratings;
    this.reviewsCount = reviewsCount;
  }

  public abstract void setData(@Nullable RateFormDataModel data);

  @Nullable
  public RateFormDataModel getData() {
    return mData;
  }

  @NonNull
  public static FormViewRatingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Passing root with attachToRoot true adds the inflated
    // layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewRatingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormViewRatingEditBinding>inflateInternal(inflater, R.layout.form_view_rating_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FormViewRatingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewRatingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormViewRatingEditBinding>inflateInternal(inflater, R.layout.form_view_rating_edit, null, false, component);
  }

  public static FormViewRatingEditBinding bind(@NonNull View view) {
    // The view must be the root of a form_view_rating_edit layout; the resulting binding is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormViewRatingEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormViewRatingEditBinding)bind(component, view, R.layout.form_view_rating_edit);
  }
}
