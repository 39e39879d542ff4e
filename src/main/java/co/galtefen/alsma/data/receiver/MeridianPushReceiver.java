/*
 * Handles the interceptor broadcast: it shows a high-importance notification whose tap opens
 * AuthActivity with the push's InterceptorInfo. It then aborts the ordered broadcast, so
 * lower-priority receivers never see it.
 */
package co.galtefen.alsma.data.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.InterceptorInfo;

import javax.annotation.Nullable;

public class MeridianPushReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "CAMPAIGN_CHANNEL_ID";
    public static final String KEY_TO_OPEN_BOOTH_DETAILS = "KEY_TO_OPEN_BOOTH_DETAILS";

    @Nullable
    private NotificationChannel mChannel;

    /**
     * NotificationChannel exists only from API 26, so on older devices mChannel stays null and no
     * channel is created.
     */
    public MeridianPushReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, "Campaign", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mChannel != null && notificationManager != null) {
            // Creating a channel that already exists with the same id has no effect, so doing it
            // on every push is harmless.
            notificationManager.createNotificationChannel(mChannel);
        }

        // The key matches MeridianCampaignReceiver.PUSH_INFO.
        InterceptorInfo info = intent.getExtras().getParcelable("push_info");
        String title = info.getTitle();
        String message = info.getMessage();
        String campaignId = info.getCampaignId();

        Intent pushActionIntent  = AuthActivity.intentForOpenMeridianPush(context, info);

        // With CLEAR_TOP and SINGLE_TOP, an AuthActivity already at the top receives the intent
        // instead of a new copy being stacked.
        pushActionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_CANCEL_CURRENT with the fixed request code 0 replaces any earlier PendingIntent
        // with the same request code. The tap therefore carries this push's extras, not those of
        // an earlier one.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, pushActionIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setSmallIcon(R.drawable.ic_push_universal);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setChannelId("MERIDIAN_CHANNEL_ID");
        mBuilder.setAutoCancel(true);
        mBuilder.setChannelId(CHANNEL_ID);

        // The notification id is the hashCode of the first non-null of title, message and
        // campaignId, else of the class name. Two pushes titled "Sale" share an id, so the second
        // replaces the first on screen.
        notificationManager.notify(title != null ? title.hashCode() : message != null ? message.hashCode() : campaignId != null ? campaignId.hashCode() : MeridianCampaignReceiver.class.getName().hashCode(), mBuilder.build());

        // Ends the ordered broadcast here, so receivers with lower priority never get this push.
        abortBroadcast();
    }
}
