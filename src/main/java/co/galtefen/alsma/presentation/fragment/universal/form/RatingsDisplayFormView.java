/*
 * Read-only rating field that shows the entity's RateFormDataModel through a data binding. A tap
 * opens the selection screen in EDIT for the parent's item id, but only once rating data is
 * present. setParentParameters must have run before such a tap, since the click reads the item id
 * from mParameters. The static setScore and setReviews build score and review-count text for a
 * TextView from the app's string resources.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.RateFormDataModel;
import co.galtefen.alsma.data.model.form.style.ratings.OnlyLink;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.FormViewRatingsDisplayBinding;

import java.util.Locale;

public class RatingsDisplayFormView extends FormView implements FormView.SingleView, ILoadableView {

    private final IFormEventsHandler mFormEventsHandler;
    private FormViewRatingsDisplayBinding mBinding;
    private RateFormDataModel mStarRateData;
    /**
     * Supplied by the parent through setParentParameters; the click handler takes the item id from
     * it.
     */
    private Parameters mParameters;

    @Override
    public void setParentParameters(Parameters parentParams, IViewType parentType) {
        mParameters = parentParams;
    }

    public RatingsDisplayFormView(FormEntity entity, ViewState state, IFormEventsHandler formEventsHandler) {
        super(entity, state);
        mFormEventsHandler = formEventsHandler;
        // Refreshes the bound rating on later data sets; before inflation only mStarRateData is
        // updated.
        entity.setOnDataSetListener(iFormDataModel -> installData());
    }

    @Override
    public View getView(ViewGroup parent) {
        if(mBinding==null) {
            mBinding = FormViewRatingsDisplayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mBinding.setTitle(getModel().getName());
            // Taps do nothing until rating data has arrived.
            mBinding.setClickListener(v->{
                if(mStarRateData != null)
                {
                    mFormEventsHandler.showScreen(getModel(), mParameters.getItemId(), getModel().getSelectionViewId(), ViewState.EDIT);
                }
            });
            installData();
            // With OnlyLink the ratings are hidden and the root shrinks to wrap its content.
            // Inflating with a parent gives the root layout params to change.
            getModel().getStyle(OnlyLink.class).ifPresent(onlyLink -> {
                mBinding.setHideRatings(true);
                mBinding.getRoot().getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;
            });
            // Forces pending binding values onto the views before the root is returned.
            mBinding.executePendingBindings();
        }
        return mBinding.getRoot();
    }

    @Override
    protected RateFormDataModel getData() {
        return (RateFormDataModel) super.getData();
    }

    /**
     * Returns early when the entity has no data, so the last rating stays in mStarRateData and on
     * screen. The binding is updated only after getView has inflated it.
     */
    private void installData() {

        if(getData() == null)
        {
            return;
        }

        mStarRateData = getData();
        if(mBinding != null)
        {
            if(mStarRateData != null)
            {
                mBinding.setRating(mStarRateData);
            }
        }
    }

    /**
     * Appends the score to the localized prefix in US format, dropping decimals for whole numbers.
     * Example: 4.0 gives "4" and 3.5 gives "3.5". Only a positive fractional part selects the
     * one-decimal form.
     */
    public static void setScore(TextView textView, float score) {

        IStringResources stringResources = App.getApplication(textView.getContext()).getStringResources();

        CharSequence yourScoreText  = stringResources.getString(SR.your_score_text);

        String scoreString;
        if(score % 1 > 0) {
            scoreString = String.format(Locale.US, "%.1f", score);
        }else {
            scoreString = String.format(Locale.US, "%.0f", score);
        }

        // A styled prefix is extended with a builder so its spans survive; plain text is simply
        // concatenated.
        if(yourScoreText instanceof Spanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(yourScoreText);
            builder.append(' ');
            builder.append(scoreString);
            yourScoreText = builder;
        }else {
            yourScoreText = yourScoreText.toString() + " " + scoreString;
        }

        textView.setText(yourScoreText);
    }

    /**
     * A null model clears the text, and null votes count as 0. The plural string is used only
     * above 1, so 0 and 1 use the singular. Example: 3 votes gives "3" followed by the plural
     * text.
     */
    public static void setReviews(TextView textView, RateFormDataModel model) {

        IStringResources stringResources = App.getApplication(textView.getContext()).getStringResources();


        int reviewsCount = model != null && model.getVotes() != null ? model.getVotes() : 0;

        textView.setText(model == null ? null : String.format(Locale.US,"%s %s",
                reviewsCount,
                reviewsCount > 1 ? stringResources.getString(SR.reviews_text) :
                        stringResources.getString(SR.review_text)));
    }
}
