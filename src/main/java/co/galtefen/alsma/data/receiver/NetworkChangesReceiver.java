/*
 * Reacts to each connectivity broadcast after the first one the instance sees, and posts a
 * ConnectionChange event every time. When online with a non-zero account id, it sends queued
 * offline chat messages and stamps the online time into the stored LastTimeOnline record. If the
 * device had gone offline since it was last online, it also refetches chat groups from the
 * network. When offline, it stamps the offline time and clears stream ids for updated users.
 * Finally it stores the offline flag, updates AlsmSDK's connection flag, and starts SeanceService
 * on an offline-to-online transition.
 */
package co.galtefen.alsma.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.service.SeanceService;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NetworkChangesReceiver extends BroadcastReceiver {
    /**
     * Holds whether the previous handled broadcast found no connection. Its default of true treats
     * the first-ever read as offline.
     */
    public static final String WAS_OFFLINE_KEY = "was_offline";

    private boolean firstPopped = false;

    /**
     * The flag lives on the instance, so the skip only matters while the same receiver object gets
     * successive broadcasts.
     */
    private boolean isFirst = true;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (isFirst) {
            isFirst = false;   //the first broadcast is ignored
            return;
        }
        final boolean wasOffline = Preferences.getBoolean(WAS_OFFLINE_KEY, true);

        final IChatDataProvider chatDataProvider = App.getApplication(context).getAppComponent().provideChatDataProvider();

        // Posted on every handled broadcast, whether the device is online or offline.
        EventBus.getDefault().post(new ConnectionChange());



        // An account id of 0 skips all online work, though the preference, SDK flag and service
        // steps below still run.
        if (chatDataProvider != null && NetworkUtil.isConnected(context) && AlsmSDK.getInstance().getAccount().getIdLong() != 0) {
            // Fire and forget: the result is only logged, and errors go to Timber.
            chatDataProvider.sendOfflineMessages().subscribe((object)-> {Timber.i("OK");}, Timber::e);

            final LastTimeOnline lastTimeOnline = chatDataProvider.getLastTimeOnlineInfo();

            final long newLastTimeOnline = DateTimeUtils.getNewGMTCalendarInstance().getTimeInMillis();

            // These stay null when no record was stored, which forces the group refetch below.
            Long lastTimeOfflineDb = null, lastTimeOnlineDb = null, lastActualDt = null;

            if (lastTimeOnline == null) {
                LastTimeOnline lastTimeOnline1 = new LastTimeOnline();
                // A first-ever record gets only its online time; the offline time stays unset.
                lastTimeOnline1.setLastTimeOnline(newLastTimeOnline);
                chatDataProvider.saveLastTimeOnlineInfo(lastTimeOnline1);
            } else {
                lastTimeOnlineDb = lastTimeOnline.getLastTimeOnline();
                lastTimeOfflineDb = lastTimeOnline.getLastTimeOffline();
                lastActualDt = lastTimeOnline.getLastActualDt();
                // Copies every stored field back unchanged except the online time, which becomes
                // the current GMT millis.
                chatDataProvider.updateLastTimeOnline(lastTimeOnline, lastTimeOnline.getLastActualDt(), lastTimeOnline.getLastSeqId(), newLastTimeOnline,
                        lastTimeOnline.getLastTimeOffline(), lastTimeOnline.getLastActualDtForUsers(), lastTimeOnline.getLastMessageActualDt());
            }

            //get groups

            if (lastTimeOfflineDb == null || lastTimeOnlineDb == null || lastTimeOfflineDb > lastTimeOnlineDb) {
                // The locals hold the stamps from before this update. For example, online 1000 and
                // offline 2000 means the device went offline after it was last online, so groups
                // are refetched. The first request passes the stored lastActualDt; the second
                // passes none.
                GetSynergyStreamsRequest synergyStreamRequestNoClosed = new GetSynergyStreamsRequest(null, null, 0, null, lastActualDt, null);
                GetSynergyStreamsRequest synergyStreamRequestMyClosed = new GetSynergyStreamsRequest(null, null, 1, null, null, null);

                // flatMap starts the second fetch only after the first emits, and toSingle fails
                // if the chain emits other than exactly one item. Any error is only logged.
                chatDataProvider.getChatGroups(synergyStreamRequestNoClosed, null, DataStrategy.NETWORK_ONLY)
                        .flatMap(response -> chatDataProvider.getChatGroups(synergyStreamRequestMyClosed, null, DataStrategy.NETWORK_ONLY)).toSingle()
                        .subscribe((res) -> {
                            Timber.i("OK getting groups");
                        }, Timber::e);
            }
        } else if (!NetworkUtil.isConnected(context) && chatDataProvider != null) {

            // The offline branch also runs when no account is logged in, since it does not check
            // the account id.
            LastTimeOnline lastTimeOnline = chatDataProvider.getLastTimeOnlineInfo();
            final long newLastTimeOffline = DateTimeUtils.getNewGMTCalendarInstance().getTimeInMillis();

            if (lastTimeOnline == null) {
                lastTimeOnline = new LastTimeOnline();
                lastTimeOnline.setLastTimeOffline(newLastTimeOffline);
                chatDataProvider.saveLastTimeOnlineInfo(lastTimeOnline);
            } else {
                // Copies every stored field back unchanged except the offline time, which becomes
                // the current GMT millis.
                chatDataProvider.updateLastTimeOnline(lastTimeOnline, lastTimeOnline.getLastActualDt(), lastTimeOnline.getLastSeqId(), lastTimeOnline.getLastTimeOnline(),
                        newLastTimeOffline, lastTimeOnline.getLastActualDtForUsers(), lastTimeOnline.getLastMessageActualDt());
            }
            // Runs for both a new and an updated record.
            chatDataProvider.clearStreamIdsForUpdatedUsers(lastTimeOnline);

        }
        // Saved after the branches so the next broadcast compares against this state.
        Preferences.saveBoolean(WAS_OFFLINE_KEY, !NetworkUtil.isConnected(context));

        final boolean b = NetworkUtil.isConnected(context);
        AlsmSDK.getInstance().setIsConnectedToInternet(b);


        // The service starts only on an offline-to-online change, judged against the stored flag
        // from the previous broadcast.
        if (b && wasOffline) {
            SeanceService.startSeanceService(context, true);
        }

    }
}
