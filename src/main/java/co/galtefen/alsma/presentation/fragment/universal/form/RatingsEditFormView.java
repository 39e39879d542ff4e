/*
 * Editable rating field that binds a RateFormDataModel to its layout. When the entity has no data,
 * it creates an empty model whose scale id is this field's model id. getSubmitData returns that
 * same bound instance, so whatever the binding writes into it is what gets submitted. validate
 * reports a mandatory field left at 0 at submit time.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.RateFormDataModel;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.FormViewRatingEditBinding;

import com.annimon.stream.Optional;

public class RatingsEditFormView extends FormView implements FormView.SingleView, FormView.HasSubmitData, IValidateFormVew {

    private FormViewRatingEditBinding mBinding;
    /**
     * Bound instance; every installData replaces it with the entity's data or a fresh model. It
     * stays null until getView or a data set first runs installData.
     */
    private RateFormDataModel mRateDataModel;

    public RatingsEditFormView(FormEntity entity, ViewState state) {
        super(entity, state);
        entity.setOnDataSetListener(iFormDataModel -> installData());
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = FormViewRatingEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            installData();
        }
        return mBinding.getRoot();
    }

    /**
     * Without entity data, a new model is tagged with this field's id so the submitted rating
     * points at the right scale.
     */
    private void installData() {

        if (getData() == null) {
            mRateDataModel = new RateFormDataModel();
            mRateDataModel.setScaleId(String.valueOf(getModel().getId()));
        } else {
            mRateDataModel = getData();
        }

        if (mBinding != null) {
            if (mRateDataModel != null) {
                mBinding.setData(mRateDataModel);
            }
        }
    }

    /**
     * Fills an empty scale id before returning, so a model that came from the entity without one
     * is still attributed to this field.
     */
    @Override
    public RateFormDataModel getSubmitData() {
        if (mRateDataModel != null) {
            if (TextUtils.isEmpty(mRateDataModel.getScale_id())) {
                mRateDataModel.setScaleId(String.valueOf(getModel().getId()));
            }
        }
        return mRateDataModel;
    }

    @Override
    protected RateFormDataModel getData() {
        return (RateFormDataModel) super.getData();
    }

    /**
     * Reports an error only at submit time, for a mandatory field whose user value is 0, and only
     * after inflation, since the message needs the root view's context.
     */
    @Override
    public Optional<CharSequence> validate(boolean isSubmitTime) {
        if (mRateDataModel != null && mBinding != null && mRateDataModel.getUserValue() == 0 && getModel().isMandatory() && isSubmitTime) {
            return Optional.of(App.getString(mBinding.getRoot().getContext(), SR.mandatory_field_text, getModel().getName()));
        }
        return Optional.empty();
    }
}
