/*
 * The constructor subscribes to the device-event, push, data-change and locale streams and keeps
 * those subscriptions, so these reactions last as long as the controller. Each push is sorted by
 * message type into a chat, call or view notification. All three share createBuilder,
 * activityIntent and notify, and chat pushes add a reply action aimed at ReplyReceiver. App calls
 * the two lifecycle methods, which run the matching delegate callbacks and then let disposable
 * delegates take themselves out of the list.
 */
package co.galtefen.alsma.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.change.AppSettingsChange;
import co.galtefen.alsma.data.model.message.IChatMessage;
import co.galtefen.alsma.data.model.message.IMediaMessage;
import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.data.model.message.IViewMessage;
import co.galtefen.alsma.data.model.message.MessageRaw;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;
import co.galtefen.alsma.data.receiver.ReplyReceiver;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;
import co.galtefen.alsma.presentation.app_delegates.IDisposableDelegate;
import co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates.IBackgroundForegroundDelegate;
import co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates.LastTimeOnlineAppDelegate;
import co.galtefen.alsma.presentation.resources.SR;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * App-level reactions: shows the pushes, restarts the app when the server changed its settings,
 * makes the app's language Android's locale, and passes foreground and background moves to the
 * registered app delegates.
 */
class AppController implements IAppBackgroundForegroundListener {

    /**
     * Both the notification builders and the channel created in notify use this id.
     */
    static final String CHANNEL_ID = "PUSH_CHANNEL_ID";

    private static final String KEY_REPLY_MESSAGE = "KEY_REPLY_MESSAGE";
    /**
     * A fixed id derived from the class name, so a new call notification replaces the previous
     * one.
     */
    private static final int CALL_NOTIFICATION_ID = AppController.class.getName().hashCode();

    private final Application mApplication;
    /**
     * Changed by the delegateAdded and delegateRemoved subscriptions and by disposable delegates.
     */
    private final List<IAppDelegate> mDelegates = new ArrayList<>();

    AppController(Application application, IFCMProvider fcmProvider, AlsmSDK sdk, IDeviceEventsProvider deviceEventsProvider) {
        mApplication = application;

        // This delegate is always present, ahead of any added through deviceEventsProvider.
        mDelegates.add(new LastTimeOnlineAppDelegate());

        deviceEventsProvider.delegateAdded().subscribe(mDelegates::add, e -> Timber.e(e, "Delegate added"));
        deviceEventsProvider.delegateRemoved().subscribe(mDelegates::remove, e -> Timber.e(e, "Delegate removed"));

        // Errors from push handling are caught in showNotification, so only an error of the stream
        // itself reaches this handler.
        fcmProvider.fcmMessages().subscribe(this::showNotification, e -> Timber.e(e, "Push message"));

        // A settings change, an auth change among them (a join), means the app state must be
        // rebuilt through the splash.
        sdk.dataChanges()
                .filter(change -> change instanceof AppSettingsChange)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(change -> restartApp(), e -> Timber.e(e, "Settings change"));
        // The language the register flow chose becomes Android's locale (names of languages, dates).
        sdk.locale().subscribe(locale -> {
            // Locale.setDefault covers formatting done outside resources. The resource
            // configuration covers strings and layout.
            Locale.setDefault(locale);
            Configuration configuration = mApplication.getResources().getConfiguration();
            configuration.setLocale(locale);
            mApplication.getResources().updateConfiguration(configuration, mApplication.getResources().getDisplayMetrics());
        }, e -> Timber.e(e, "Locale"));
    }

    /**
     * One notification per chat group, so a newer push replaces the older one and opening the
     * chat can clear it.
     */
    static int chatNotificationId(long chatGroupId) {
        // Long.hashCode folds the value as (int)(v ^ (v >>> 32)). For example id 5 gives 5, while
        // 1L << 32 gives 1.
        return Long.valueOf(chatGroupId).hashCode();
    }

    @Override
    public void onAppInForeground() {
        // Iterates a copy, so a delegate added or removed during the callbacks does not break the
        // loop with ConcurrentModificationException.
        for (IAppDelegate delegate : new ArrayList<>(mDelegates)) {
            if (delegate instanceof IBackgroundForegroundDelegate) {
                ((IBackgroundForegroundDelegate) delegate).onAppInForeground(mApplication);
            }
        }
        // Runs after every move, so a disposable delegate can remove itself once it has reacted.
        disposeDelegates();
    }

    @Override
    public void onAppInBackground() {
        for (IAppDelegate delegate : new ArrayList<>(mDelegates)) {
            if (delegate instanceof IBackgroundForegroundDelegate) {
                ((IBackgroundForegroundDelegate) delegate).onAppInBackground(mApplication);
            }
        }
        disposeDelegates();
    }

    private void disposeDelegates() {
        // A copy again, because dispose receives the live list and may remove entries from it.
        for (IAppDelegate delegate : new ArrayList<>(mDelegates)) {
            if (delegate instanceof IDisposableDelegate) {
                ((IDisposableDelegate) delegate).dispose(mDelegates);
            }
        }
    }

    private void restartApp() {
        Intent intent = AuthActivity.intentForNetworkChange(mApplication);
        // CLEAR_TASK drops every activity of the app, so the splash starts from an empty task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mApplication.startActivity(intent);
    }

    /**
     * A push that can't be shown is logged; it must not end the subscription, or later pushes
     * would be lost.
     */
    private void showNotification(MessageRaw messageRaw) {
        IMessage message = messageRaw.getData();
        try {
            if (message instanceof IChatMessage) {
                showChatNotification((IChatMessage) message, messageRaw.getAlert());
            } else if (message instanceof IMediaMessage) {
                showCallNotification((IMediaMessage) message, messageRaw.getAlert());
            } else if (message instanceof IViewMessage) {
                showViewNotification((IViewMessage) message, messageRaw.getAlert());
            }
        } catch (RuntimeException e) {
            Timber.e(e, "Error showing push");
        }
    }

    private void showChatNotification(IChatMessage message, String alert) {
        String groupId = message.getChatGroupId();
        // The push of the chat on screen is left out: the chat shows the message itself.
        if (groupId == null || (App.isApplicationVisible() && groupId.equals(App.getCurrentChatOpened()))) {
            return;
        }
        // The group id must be a decimal long. Anything else throws NumberFormatException, which
        // showNotification catches.
        int notificationId = chatNotificationId(Long.parseLong(groupId));

        Intent replyIntent = new Intent(mApplication, ReplyReceiver.class)
                .putExtra("group_id", groupId)
                .putExtra("message_id", message.getMessageId())
                .putExtra("notification_id", notificationId);
        // Using the notification id as request code gives each chat its own PendingIntent. On
        // Android 12 and later it must be mutable so RemoteInput can add the typed reply.
        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(mApplication, notificationId, replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        CharSequence replyLabel = App.getString(mApplication, SR.reply);
        NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(R.drawable.ic_reply_composer, replyLabel, replyPendingIntent)
                .addRemoteInput(new RemoteInput.Builder(KEY_REPLY_MESSAGE).setLabel(replyLabel).build())
                .build();

        NotificationCompat.Builder builder = createBuilder(alert,
                activityIntent(MainActivity.startIntentWithMessage(mApplication, message), notificationId))
                .addAction(replyAction);
        notify(notificationId, builder.build());
    }

    private void showViewNotification(IViewMessage message, String alert) {
        // The same alert text gives the same id, so a repeated view push replaces its earlier
        // copy. Without text the current time, cut to an int, gives a new id each time.
        int notificationId = alert != null ? alert.hashCode() : (int) System.currentTimeMillis();
        notify(notificationId, createBuilder(alert,
                activityIntent(MainActivity.startIntentWithMessage(mApplication, message), notificationId)).build());
    }

    /**
     * A call opens MainActivity over the lock screen through the full-screen intent.
     */
    private void showCallNotification(IMediaMessage message, String alert) {
        // The call group id lets MainActivity open that group's call.
        Intent intent = MainActivity.startIntent(mApplication)
                .putExtra(MainActivity.CALL_GROUP_ID, message.getChatGroupID());
        PendingIntent callIntent = activityIntent(intent, CALL_NOTIFICATION_ID);
        // Without alert text, the localized incoming-call string is shown.
        NotificationCompat.Builder builder = createBuilder(alert != null ? alert : App.getString(mApplication, SR.rtc_calstatus_incomcall), callIntent)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(callIntent, true);
        notify(CALL_NOTIFICATION_ID, builder.build());
    }

    private PendingIntent activityIntent(Intent intent, int requestCode) {
        // With SINGLE_TOP, a MainActivity already on top receives the intent through onNewIntent
        // instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // UPDATE_CURRENT swaps in the new extras when a PendingIntent with the same request code
        // exists. IMMUTABLE keeps the opened activity's intent fixed.
        return PendingIntent.getActivity(mApplication, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationCompat.Builder createBuilder(CharSequence text, PendingIntent contentIntent) {
        return new NotificationCompat.Builder(mApplication, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_universal)
                .setContentTitle(mApplication.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
    }

    private void notify(int notificationId, Notification notification) {
        // Creating a channel that already exists changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mApplication.getSystemService(Application.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        mApplication.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // NotificationManagerCompat posts the notification under this id, replacing an earlier one
        // with the same id.
        NotificationManagerCompat.from(mApplication).notify(notificationId, notification);
    }
}
