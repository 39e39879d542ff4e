/*
 * Binds a rating model, a click listener, a title and a hide flag to the ratings display views.
 * Unlike the plain setters, the rating model is observed through local field slot 0, so change
 * events raised by the model also set dirty bits. As in the other bindings, setters and change
 * events set bits under the lock, and executeBindings takes and clears them in one step before
 * updating only the affected views. Bit 5 (0x20) is the full-refresh bit, and field id 270 of the
 * model maps to its own bit 4 (0x10).
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class FormViewRatingsDisplayBindingImpl extends FormViewRatingsDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone: all five slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableConstraintLayout rootView;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView writeReviewText;

    public FormViewRatingsDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is ratings, 2 is yourRating, 3 is reviewsCount and 4 is
        // writeReviewText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FormViewRatingsDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the rating model.
        super(bindingComponent, root, 1
            , (android.widget.RatingBar) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        this.rootView = (co.galtefen.alsma.presentation.view.StyleableConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.writeReviewText = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4];
        this.writeReviewText.setTag(null);
        this.ratings.setTag(null);
        this.reviewsCount.setTag(null);
        this.yourRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone selects every branch of executeBindings.
                mDirtyFlags = 0x20L;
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
        // A null for id 245 throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (225 == variableId) {
            setRating((co.galtefen.alsma.data.model.form.data.model.RateFormDataModel) variable);
        }
        else if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (119 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (245 == variableId) {
            setHideRatings((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable co.galtefen.alsma.data.model.form.data.model.RateFormDataModel Rating) {
        // Moves the slot-0 listener to the new model before storing it, so that later change
        // events from this model reach onFieldChange.
        updateRegistration(0, Rating);
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setHideRatings(boolean HideRatings) {
        this.mHideRatings = HideRatings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and it holds the rating model.
        switch (localFieldId) {
            case 0 :
                return onChangeRating((co.galtefen.alsma.data.model.form.data.model.RateFormDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRating(co.galtefen.alsma.data.model.form.data.model.RateFormDataModel Rating, int fieldId) {
        // Field id 0 marks a change of the whole model, which is treated like a call to setRating.
        // Returning true tells the caller a rebind is needed. Any other field id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.form.data.model.RateFormDataModel rating = mRating;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        int ratingsReviewsCountViewVISIBLEViewGONE = 0;
        boolean hideRatings = mHideRatings;
        int yourRatingViewVISIBLEViewGONE = 0;
        float ratingsRatingAvgValue = 0;
        float ratingUserValueFloatValue = 0;
        java.lang.Float ratingUserValue = null;
        boolean ratingUserValueFloatValue0 = false;
        java.lang.Float ratingAvgValue = null;
        boolean hideYourRating = false;

        // 0x39 combines the rating bit, the hideRatings bit, the field-270 bit and the
        // full-refresh bit, because the user score depends on all of them.
        if ((dirtyFlags & 0x39L) != 0) {


                // read rating != null ? rating.userValue : null
                ratingUserValue = (rating != null) ? rating.getUserValue() : null;


                // read rating.userValue.floatValue, 0 when missing
                ratingUserValueFloatValue = ViewDataBinding.safeUnbox(ratingUserValue);


                // read rating.userValue.floatValue == 0
                ratingUserValueFloatValue0 = (ratingUserValueFloatValue) == (0.0f);
            if ((dirtyFlags & 0x39L) != 0) {
                if (ratingUserValueFloatValue0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The average depends only on the model, so the mask is 0x21 (rating plus full refresh). A
        // null model or a null average gives 0.
        if ((dirtyFlags & 0x21L) != 0) {

                // read rating != null ? rating.avgValue : null
                ratingAvgValue = (rating != null) ? rating.getAvgValue() : null;


                // read rating.avgValue.floatValue, 0 when missing
                ratingsRatingAvgValue = ViewDataBinding.safeUnbox(ratingAvgValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if ((dirtyFlags & 0x28L) != 0) {
                    if (hideRatings) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            // true hides both the rating bar and the review count.
            ratingsReviewsCountViewVISIBLEViewGONE = (hideRatings) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (hideRatings) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {

                // the user's score is hidden when there is none or ratings are hidden
                hideYourRating = ratingUserValueFloatValue0 || hideRatings;
            if ((dirtyFlags & 0x39L) != 0) {
                if (hideYourRating) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            yourRatingViewVISIBLEViewGONE = (hideYourRating) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // 0x22 is the clickListener bit plus full refresh. A null listener is passed straight
            // to setOnClickListener.
            this.writeReviewText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The icon depends on no variable, so it is set only on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.writeReviewText, getDrawableFromResource(writeReviewText, R.drawable.ic_write_review_action));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.writeReviewText, getDrawableFromResource(writeReviewText, R.drawable.ic_write_review_action));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writeReviewText, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The model itself, which may be null, is handed to setReviews for the count text.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratings, ratingsRatingAvgValue);
            co.galtefen.alsma.presentation.fragment.universal.form.RatingsDisplayFormView.setReviews(this.reviewsCount, rating);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.ratings.setVisibility(ratingsReviewsCountViewVISIBLEViewGONE);
            this.reviewsCount.setVisibility(ratingsReviewsCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.yourRating.setVisibility(yourRatingViewVISIBLEViewGONE);
        }
        // 0x31 leaves out the hideRatings bit, because the score value does not depend on
        // visibility; a missing score is passed on as 0.
        if ((dirtyFlags & 0x31L) != 0) {

            co.galtefen.alsma.presentation.fragment.universal.form.RatingsDisplayFormView.setScore(this.yourRating, ratingUserValueFloatValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): hideRatings
    flag mapping end*/
}
