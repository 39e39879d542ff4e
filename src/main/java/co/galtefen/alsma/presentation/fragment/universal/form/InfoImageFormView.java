/*
 * Shows a read-only image field. The layout is inflated eagerly in the constructor using the
 * application-level context, and getView returns that same view for any parent. Data set on the
 * entity is loaded into the image when present, and the state has no effect on what is displayed.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;

import com.bumptech.glide.Glide;

public class InfoImageFormView extends FormView implements FormView.HasSubmitData, FormView.SingleView {

    private View mView;
    private ImageView mImageView;

    public InfoImageFormView(FormEntity entity) {
        super(entity);
        // The image becomes visible only when data with content arrives. Null or empty data leaves
        // it as it was, and updateView runs either way.
        entity.setOnDataSetListener(data-> {
            ImageFormDataModel imageFormDataModel = (ImageFormDataModel) data;
            if (imageFormDataModel != null) {
                if (imageFormDataModel.hasData()) {
                    mImageView.setVisibility(View.VISIBLE);
                    Glide
                            .with(mImageView.getContext())
                            .load(ImageData.ofImaginable(imageFormDataModel))
                            .into(mImageView);
                }
            }
            updateView();
        });
        LayoutInflater inflater = (LayoutInflater) AbsContext.getInstance().getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's own layout params are not kept; the
        // eventual parent supplies them.
        mView = inflater.inflate(R.layout.info_form_view_image, null);
        mImageView = (ImageView) mView.findViewById(R.id.image);
    }


    @Override
    public ImageFormDataModel getSubmitData() {
        // Unlike ImageFormView, this may return null when no data has been set.
        return getData();
    }

    @Override
    protected ImageFormDataModel getData() {
        return (ImageFormDataModel) super.getData();
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        // Every state falls through to the break, so only the base class reacts to the state.
        switch (state) {
            case ADD:
            case EDIT:
            case VIEW:
            default:
                break;
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        return mView;
    }
}
