/*
 * Shows a field as a simple button whose tap passes the field model to an optional listener; the
 * view is inflated once and reused, and access-field visibility changes call updateView.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;

public class ButtonFormView extends FormView implements FormView.SingleView {

    private View mView;

    public ButtonFormView(FormEntity formEntity){
        super(formEntity);

        formEntity.setOnAccessFieldVisibilityListener(field -> updateView());
    }

    public interface OnFormViewClickListener {
        void onClick(IFormFieldModel formModel);
    }

    private OnFormViewClickListener mListener;

    public void setOnFormViewClickListener(OnFormViewClickListener listener){
        mListener = listener;
    }

    @Override
    public View getView(ViewGroup container) {
        if(mView == null){
            mView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.form_view_button, container, false);

            // The listener is read at tap time, so it can be set after getView; taps before that
            // are ignored.
            mView.findViewById(R.id.activity_button).setOnClickListener(v->{
                if(mListener != null){
                    mListener.onClick(getModel());
                }
            });

            final TextView textView = (TextView) mView.findViewById(R.id.activity_button_text);
            textView.setText(getModel().getName());
        }

        return mView;
    }
}
