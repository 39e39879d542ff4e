/*
 * Lists the schedule's alerts that are not yet selected so the user can tick some, then hands the
 * schedule back with the ticked alerts applied. create builds the adapter from mSchedule before
 * any view exists, so mSchedule must already hold a value by then. Once the views are bound,
 * setStrings and fill fill them in. cancel and done each end the dialog through onData.
 */
package co.galtefen.alsma.presentation.dialog;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.presentation.adapter.AddAlertsAdapter;
import co.galtefen.alsma.presentation.dialog.base.AbsDialog;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import io.realm.RealmList;

import java.util.List;

public class AddAlertsDialog extends AbsDialog {


    AlsmSchedule mSchedule;

    RecyclerView mRecyclerView;

    AbsTextView mDoneLabel;

    AbsTextView mCancelLabel;

    AbsTextView mAddNotificationLabel;

    AddAlertsAdapter<MsiAlertTypeEntity, ?> mAdapter;


    /**
     * Builds the adapter's list from the schedule's alerts, leaving out alerts already selected
     * and the one alert whose id equals the fixed string. A schedule whose alerts are all selected
     * therefore gives an empty list.
     */
    void create(){
        List<MsiAlertTypeEntity> list = new RealmList<>();
        for (MsiAlertTypeEntity entity : mSchedule.getAlerts()){
            if (!entity.isSelected && !TextUtils.equals(entity.getId(), "2882303761857618726"))
                list.add(entity);
        }
        mAdapter = new AddAlertsAdapter<>(getContext(), list, alert -> {

        });
    }

    void setStrings() {
        mDoneLabel.setTextCompat(SR.done_text);
        mCancelLabel.setTextCompat(SR.cancel_text);
        mAddNotificationLabel.setTextCompat(SR.add_notification_text);
    }

    void fill() {
        mRecyclerView.setAdapter(mAdapter);
        // Caps the list height once there are more than five items. With a size_default of 48 px
        // the height becomes 48*5 + 24 = 264 px, so the sixth row shows half cut off.
        if (mAdapter.getItemCount() > 5) {
            int size = getResources().getDimensionPixelSize(R.dimen.size_default);
            mRecyclerView.getLayoutParams().height = size * 5 + size / 2;
        }


    }

    void cancel() {
        onData(null);
    }

    /**
     * Writes each ticked item to the schedule through setAlert, leaves unticked items as they are,
     * and then delivers mSchedule.
     */
    void done() {
        for (MsiAlertTypeEntity alertTypeEntity : mAdapter.getItems()){
            if (alertTypeEntity.isSelected)
                mSchedule.setAlert(alertTypeEntity);
        }
        onData(mSchedule);
    }
}
