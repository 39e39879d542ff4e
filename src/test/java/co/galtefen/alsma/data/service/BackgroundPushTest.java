/*
 * Runs a signed-in app through three kinds of push payload and acts on each resulting notification
 * as a user would. Each payload goes through receive, which hands it to
 * FCMService.onMessageReceived and returns the newest notification posted. tap fires a
 * notification's content intent and returns the MainActivity intent it started, which the test
 * delivers to the running activity. The inline reply only schedules a job, so runJob executes that
 * stored request directly. The user is signed in through the SDK before any push arrives, and the
 * reply step reuses the notification from the first push.
 */
package co.galtefen.alsma.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * I42: FCM pushes of the three types are shown as notifications; a tap opens MainActivity with the
 * message, which opens the chat (or the view); an inline reply goes out through SEND_REPLY_JOB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundPushTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void pushesShowNotificationsThatOpenTheirScreensAndTakeAReply() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AlsmSDK sdk = AlsmSDK.getInstance();
        // The existence check and then authenticate make up the sign-in. toBlocking().first()
        // waits for each to emit, so the session exists before the first push.
        sdk.getApi().checkUserExistence("anna@example.com").toBlocking().first();
        sdk.authenticate("anna-pass").toBlocking().first();

        Notification chat = receive("<b>Chen Li</b>: The market moves to the square in June.",
                "{\"type\":\"chat_msg\",\"chat_group_id\":\"7002\",\"chat_message_id\":\"8003\"}");
        // The alert's bold tags do not reach EXTRA_TEXT, so "<b>name</b>: text" arrives as "name:
        // text".
        assertEquals("Chen Li: The market moves to the square in June.", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // newIntent delivers the tapped intent to the MainActivity already running instead of
        // building a second one.
        main.newIntent(tap(chat.contentIntent));
        AppRun.waitForText(main.get(), "The market moves to the square in June.");

        // The first action carries the RemoteInput. The reply text goes into an empty intent under
        // KEY_REPLY_MESSAGE and is sent as the fill-in intent of the action's PendingIntent, the
        // way the system delivers an inline reply.
        Notification.Action reply = chat.actions[0];
        Intent answer = new Intent();
        Bundle text = new Bundle();
        text.putCharSequence("KEY_REPLY_MESSAGE", "See you at the square");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), answer, text);
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, answer);
        // Sending the reply only schedules work, so the test waits until a request tagged
        // SEND_REPLY_JOB exists and then runs the first one found.
        AppRun.waitFor(() -> !JobManager.instance().getAllJobRequestsForTag("SEND_REPLY_JOB").isEmpty());
        assertEquals(Job.Result.SUCCESS, runJob(JobManager.instance().getAllJobRequestsForTag("SEND_REPLY_JOB").iterator().next()));

        Notification view = receive("Corner Cafe has a new menu",
                "{\"type\":\"on_click_view_msg\",\"view_id\":\"150\",\"item_id\":\"1001\"}");
        main.newIntent(tap(view.contentIntent));
        AppRun.waitForText(main.get(), "Coffee and cakes by the square.");

        // A call push must set a full-screen intent, and its content intent must carry the chat
        // group id from the payload under CALL_GROUP_ID.
        Notification call = receive("Chen Li is calling", "{\"type\":\"voip_type_msg\",\"chat_group_id\":\"7002\"}");
        assertNotNull(call.fullScreenIntent);
        assertEquals("7002", tap(call.contentIntent).getStringExtra(MainActivity.CALL_GROUP_ID));
    }

    /** FCM hands the push to the app's messaging service; returns the notification it posted. */
    private static Notification receive(String alert, String data) throws InterruptedException {
        // The count taken before delivery lets the wait tell when a new notification has been
        // posted. The last entry in the list is then taken as that new notification.
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        int before = notifications.getAllNotifications().size();
        Bundle payload = new Bundle();
        payload.putString("alert", alert);
        payload.putString("data", data);
        // buildService(...).create() runs the service's onCreate before the message arrives. The
        // RemoteMessage is built from a bundle holding the "alert" and "data" keys, as the push
        // carries them.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(payload));
        AppRun.waitFor(() -> notifications.getAllNotifications().size() > before);
        return notifications.getAllNotifications().get(notifications.getAllNotifications().size() - 1);
    }

    /** The user taps the notification: the activity it opens. */
    private static Intent tap(PendingIntent intent) throws Exception {
        // Sending the PendingIntent makes Robolectric record the started activity, and the tap
        // counts only if that activity is MainActivity.
        intent.send();
        Intent opened = AppRun.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /** The system's job scheduler runs the job the app scheduled. */
    private static Job.Result runJob(JobRequest request) throws InterruptedException {
        // JobProxy.Common is built for the request's job id, and getPendingRequest(true, true)
        // looks up the stored request. The job runs on its own thread while this thread polls
        // through AppRun.waitFor. The one-element array lets the lambda pass the result back.
        JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        Job.Result[] result = new Job.Result[1];
        new Thread(() -> result[0] = common.executeJobRequest(pending, null)).start();
        AppRun.waitFor(() -> result[0] != null);
        return result[0];
    }
}
