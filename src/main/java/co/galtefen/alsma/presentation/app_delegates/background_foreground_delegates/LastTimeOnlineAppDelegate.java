/*
 * When the app goes to the background, stamps the current GMT time as the last offline moment in
 * the chat data provider. A missing record is created holding only that time, and an existing one
 * is updated with its own stored values plus now. Afterwards the provider clears the stream ids
 * tied to per-user actual dates on that same record.
 */
package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates;

import android.content.Context;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.utils.DateTimeUtils;

public class LastTimeOnlineAppDelegate extends AbsAppInBackgroundDelegate {

    @Override
    public void onAppInBackground(Context context) {
        IChatDataProvider chatDataProvider = App.getApplication(context).getAppComponent().provideChatDataProvider();

        // Nothing is recorded when the component has no chat provider.
        if (chatDataProvider == null) {
            return;
        }

        final long now = DateTimeUtils.getNewGMTCalendarInstance().getTimeInMillis();
        LastTimeOnline lastTimeOnline = chatDataProvider.getLastTimeOnlineInfo();

        if (lastTimeOnline == null) {
            lastTimeOnline = new LastTimeOnline();
            lastTimeOnline.setLastTimeOffline(now);
            chatDataProvider.saveLastTimeOnlineInfo(lastTimeOnline);
        } else {
            chatDataProvider.updateLastTimeOnline(
                    lastTimeOnline,
                    lastTimeOnline.getLastActualDt(),
                    lastTimeOnline.getLastSeqId(),
                    lastTimeOnline.getLastTimeOnline(),
                    now,
                    lastTimeOnline.getLastActualDtForUsers(),
                    lastTimeOnline.getLastMessageActualDt());
        }

        //clear stream ids for last actual dt's for users.
        chatDataProvider.clearStreamIdsForUpdatedUsers(lastTimeOnline);
    }
}
