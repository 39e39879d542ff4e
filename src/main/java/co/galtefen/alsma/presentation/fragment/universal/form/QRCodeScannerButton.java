/*
 * Form button that starts a QR scan through the events handler, passing the model's parent field
 * id in a bundle. The layout is inflated lazily on the first getView call and reused after that. A
 * data set on the entity only re-runs checkVisibility.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.databinding.LayoutQrCodeButtonFormViewBinding;

public class QRCodeScannerButton extends FormView implements FormView.SingleView {

    final IFormEventsHandler mEventsHandler;
    private LayoutQrCodeButtonFormViewBinding mBinding;

    public QRCodeScannerButton(FormEntity formEntity, IFormEventsHandler eventsHandler) {
        super(formEntity);
        mEventsHandler = eventsHandler;
            // The button holds no data of its own; a data change can only affect whether it is
            // shown.
            formEntity.setOnDataSetListener(iFormDataModel -> checkVisibility());
    }

    @Override
    public View getView(ViewGroup parent) {
        // Inflated once with the first parent; later calls return the same root even for a
        // different parent.
        if(mBinding==null) {
            mBinding = LayoutQrCodeButtonFormViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mBinding.setText(getModel().getName());
            mBinding.setClickListener(v->{
                Bundle bundle = new Bundle();
                // The scan request carries only this key, so the handler learns which parent field
                // the scan belongs to.
                bundle.putLong("PARENT_FIELD_ID", getModel().getParentFieldId());
                mEventsHandler.launchQrScan(bundle, false);
            });
        }
        return mBinding.getRoot();
    }
}
