/*
 * Shows a chat-group entry with the field's name and image. Tapping it opens the room whose id is
 * the field's string data by passing a chat_group activity to the form events handler. After each
 * update the row is hidden when the field cannot be visible or the room id is null or empty.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.databinding.FormViewChatActivityBinding;

public class ChatGroupActivityFormView extends FormView implements FormView.SingleView {

    private FormViewChatActivityBinding mBinding;
    private final IFormEventsHandler mFormEventsHandler;

    public ChatGroupActivityFormView(FormEntity formEntity, ViewState state, IFormEventsHandler formEventsHandler) {
        super(formEntity, state);
        mFormEventsHandler = formEventsHandler;
    }

    @Override
    public void onFinishUpdate() {
        super.onFinishUpdate();
        if (mBinding != null) {
            // Missing data counts as no room id, which hides the row.
            String roomId = getData() == null ? null: getData().getValue();
            mBinding.getRoot().setVisibility(canVisible() && !TextUtils.isEmpty(roomId)
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getView(ViewGroup container) {
        if (mBinding == null) {
            IFormFieldModel model = getModel();
            mBinding = FormViewChatActivityBinding
                    .inflate(LayoutInflater.from(container.getContext()), container, false);
            mBinding.setText(model.getName());
            mBinding.setImage(ImageData.ofImaginable(model));
            mBinding.setImagePlaceholder(new DrawablePlaceholder());
            mBinding.setClickListener(v -> {
                String roomId = getData() == null ? null: getData().getValue();
                // Taps with no room id do nothing; otherwise the handler gets only the activity,
                // with a null status.
                if (!TextUtils.isEmpty(roomId)) {
                    AlsmaActivity activity = new AlsmaActivity("chat_group", new AlsmaActivityParams(roomId, true));
                    mFormEventsHandler.handleActivity(null, activity);
                }
            });
        }
        return mBinding.getRoot();
    }

    /**
     * Narrows the data type for the room-id reads; data of any other type makes the cast throw.
     */
    @Override
    protected StringFormDataModel getData() {
        return ((StringFormDataModel) super.getData());
    }
}
