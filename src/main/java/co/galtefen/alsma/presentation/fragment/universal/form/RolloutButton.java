/*
 * Button shown only while the entity's boolean data is true; a tap opens the selection screen in
 * VIEW with no item id. Visibility is recomputed on the first getView, on each data set after
 * inflation, and in checkVisibility.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.databinding.LayoutRolloutFormViewBinding;

public class RolloutButton extends FormView implements FormView.SingleView {

    private final IFormEventsHandler mEventsHandler;
    private LayoutRolloutFormViewBinding mBinding;

    public RolloutButton(FormEntity  formEntity, IFormEventsHandler eventsHandler) {
        super(formEntity);
        mEventsHandler= eventsHandler;
        formEntity.setOnDataSetListener(iFormDataModel -> {
            // Before getView has inflated the layout there is no root to show or hide.
            if(mBinding==null) return;
            invalidateVisibility();
        });
    }

    @Override
    public View getView(ViewGroup parent) {
        if(mBinding==null) {
            mBinding = LayoutRolloutFormViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mBinding.setText(getModel().getName());
            mBinding.setClickListener(v->mEventsHandler.showScreen(getModel(), null, getModel().getSelectionViewId(), ViewState.VIEW));
            invalidateVisibility();
        }
        return mBinding.getRoot();
    }

    @Override
    protected BooleanFormDataModel getData() {
        return (BooleanFormDataModel) super.getData();
    }

    /**
     * Missing data or a false value hides the button with GONE, so it takes no space.
     */
    private void invalidateVisibility() {
        mBinding.getRoot().setVisibility(getData()!=null && getData().getValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * The base check runs first, so the boolean value decides the final visibility.
     */
    @Override
    protected void checkVisibility() {
        super.checkVisibility();
        invalidateVisibility();
    }
}
