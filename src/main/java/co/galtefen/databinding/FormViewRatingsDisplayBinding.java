/*
 * Declares the abstract binding for the ratings display layout. It exposes three views: a rating
 * bar, a review count and the user's own rating. It also holds four bindable values: a rating
 * model, a click listener, a title and a hide flag. Setting those values is left to a subclass,
 * while the getters simply return the last value stored. Static factories inflate
 * R.layout.form_view_ratings_display or bind an existing view of that layout.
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

public abstract class FormViewRatingsDisplayBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final AbsTextView reviewsCount;

  @NonNull
  public final AbsTextView yourRating;

  /**
   * May be null; the getter then returns null as well.
   */
  @Bindable
  protected RateFormDataModel mRating;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mTitle;

  /**
   * A primitive, so getHideRatings returns false until setHideRatings is called.
   */
  @Bindable
  protected boolean mHideRatings;

  /**
   * The view references are assigned once here and stay fixed.
   */
  protected FormViewRatingsDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratings, AbsTextView reviewsCount, AbsTextView yourRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratings = ratings;
    this.reviewsCount = reviewsCount;
    this.yourRating = yourRating;
  }

  public abstract void setRating(@Nullable RateFormDataModel rating);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@Nullable String title);

  public abstract void setHideRatings(boolean hideRatings);

  public boolean getHideRatings() {
    return mHideRatings;
  }

  @Nullable
  public RateFormDataModel getRating() {
    return mRating;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FormViewRatingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewRatingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormViewRatingsDisplayBinding>inflateInternal(inflater, R.layout.form_view_ratings_display, root, attachToRoot, component);
  }

  @NonNull
  public static FormViewRatingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormViewRatingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormViewRatingsDisplayBinding>inflateInternal(inflater, R.layout.form_view_ratings_display, null, false, component);
  }

  public static FormViewRatingsDisplayBinding bind(@NonNull View view) {
    // The view must be the root of a form_view_ratings_display layout, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormViewRatingsDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormViewRatingsDisplayBinding)bind(component, view, R.layout.form_view_ratings_display);
  }
}
