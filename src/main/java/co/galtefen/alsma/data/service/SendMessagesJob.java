/*
 * Sends chat messages queued in the Realm database to the backend as a background job that needs a
 * network connection. scheduleJobIfAbsent keeps at most one request with this tag pending.
 * onRunJob sends the stored messages oldest first by device timestamp, deleting each one after it
 * is sent. At the first failure it asks to be rescheduled, so unsent messages stay queued.
 */
package co.galtefen.alsma.data.service;

import co.galtefen.alsma.core.AppComponent;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.utils.Comparators;

import com.annimon.stream.Stream;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SendMessagesJob extends Job {

    public final static String NAME = "SendMessagesJob";

    /**
     * Set by the blocking subscribe callbacks and read straight afterwards; it is reset before
     * each message.
     */
    private boolean success;
    private AlsmApi mAlsmApi;

    private static JobRequest getJobRequest() {
        // Runs only when connected, no sooner than 100 ms and within five days.
        return new JobRequest.Builder(NAME)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setExecutionWindow(100L, TimeUnit.DAYS.toMillis(5L))
                .build();
    }

    public static void scheduleJobIfAbsent() {
        // Checking the tag first avoids queueing a second request while one is still pending.
        if (JobManager.instance().getAllJobRequestsForTag(NAME).isEmpty()) {
            JobManager.instance().schedule(getJobRequest());
            Timber.i("Add send message task");
        }
    }

    public static void cancelAllJobs() {
        JobManager.instance().cancelAllForTag(NAME);
    }

    public SendMessagesJob(AppComponent appComponent) {
        this.mAlsmApi = appComponent.getApi();
    }

    @Override
    protected Result onRunJob(Params params) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<SynergyChatMessage> messages = realm.where(SynergyChatMessage.class).findAll();
            Timber.i("Run send message task. Messages %s", messages.size());
            // Each pass deletes the sent message in a transaction on this Realm, which removes it
            // from the live results, so the loop ends when the table is empty.
            while (!messages.isEmpty()) {
                success = false;
                SynergyChatMessage message = getFirst(messages);
                if (message == null) break;
                // toBlocking() makes the send synchronous, so success is already set when it is
                // checked below.
                mAlsmApi.sendChatMessage(message, null, null).toBlocking().subscribe(response -> {
                    success = true;
                    Timber.i("Sent message");
                }, throwable -> {
                    success = false;
                    Timber.e(throwable, "Error sending message");
                });
                if (success) {
                    final SynergyChatMessage finalMessage = message;
                    realm.executeTransaction(__ -> {
                        // isValid() skips deletion if the object was already removed from Realm.
                        if (finalMessage.isValid()) {
                            finalMessage.deleteFromRealm();
                        }
                    });
                } else {
                    // Stops at the first failure and keeps the remaining messages for the
                    // rescheduled run.
                    return Result.RESCHEDULE;
                }
            }

            return Result.SUCCESS;
        } finally {
            // Closes the Realm on every exit, including the early reschedule return.
            realm.close();
        }
    }

    /**
     * Picks the message with the smallest device timestamp, counting a null timestamp as 0.
     * Example: for timestamps null, 5 and 3, the message with null wins. The result is null only
     * for an empty list.
     */
    private SynergyChatMessage getFirst(List<SynergyChatMessage> messages) {
        return Stream.of(messages)
                .min((first, second) -> Comparators.compare(
                        first.getDeviceTimestamp() == null ? 0 : first.getDeviceTimestamp(),
                        second.getDeviceTimestamp() != null ? second.getDeviceTimestamp() : 0)
                ).orElse(null);
    }
}
