/*
 * Dialog for picking a schedule colour from a four-column grid. inject builds the adapter over the
 * schedule's colours, and create attaches it. A selection writes the adapter's items and the
 * chosen colour back into mSchedule, then hands the schedule to onData; cancel hands null instead.
 */
package co.galtefen.alsma.presentation.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.presentation.AnalyticsScreenNameResolver;
import co.galtefen.alsma.presentation.adapter.SelectEventColorAdapter;
import co.galtefen.alsma.presentation.dialog.base.AbsDialog;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import io.realm.RealmList;

public class SelectScheduleColorDialog extends AbsDialog
{
    AlsmSchedule mSchedule;

    AbsTextView mSelectColorLabel;

    AbsTextView mCancelLabel;

    void cancel()
    {
        onData(null);
    }

    void inject()
    {
        // mAdapter is assigned only here, so create attaches a null adapter if it runs before
        // inject.
        mAdapter = new SelectEventColorAdapter<>(getContext(), mSchedule.getColors(), this::onEventColorSelected);
    }

    private void onEventColorSelected(MsiColorEntity color)
    {
        // The cast needs the adapter's items to be a RealmList, otherwise it throws.
        mSchedule.setColors((RealmList<MsiColorEntity>) mAdapter.getItems());
        for (MsiColorEntity c : mSchedule.getColors()) {
            if (c.isSelected) {
                // The colour is stored without its leading hash, for example #FF0000 becomes
                // FF0000. If several entries are selected the last one wins, and with none
                // selected the schedule keeps its previous colour.
                mSchedule.setColor(c.getColor().replace("#", ""));
            }
        }
        onData(mSchedule);
    }

    RecyclerView mRecyclerView;

    void setupAnalytics()
    {
        IAnalyticsManager analyticsManager = App.getApplication(getContext())
                .getAppComponent()
                .getGoogleServicesAnalytics();

        AnalyticsScreenNameResolver resolver = AnalyticsScreenNameResolver.getInstance();
        String screenName = resolver.resolve(getClass());

        // A screen name is reported only for dialogs the resolver knows.
        if (screenName != null) {
            analyticsManager.setCurrentScreenName(getActivity(), screenName, getClass().getSimpleName());
        }
    }

    void setStrings() {
        mCancelLabel.setTextCompat(SR.cancel_text);
        mSelectColorLabel.setTextCompat(SR.select_event_color);
    }

    SelectEventColorAdapter mAdapter;

    void create()
    {
        // The list's layout manager must already be a GridLayoutManager, or the cast below throws;
        // it is then set to four columns.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        ((GridLayoutManager)mRecyclerView.getLayoutManager()).setSpanCount(4);
        mRecyclerView.setAdapter(mAdapter);
    }
}
