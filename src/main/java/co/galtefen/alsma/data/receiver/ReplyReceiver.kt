/*
 * Handles an inline reply typed into a chat notification. The receiver reads the reply text and
 * ids from the broadcast, schedules a job to send the reply, and dismisses the notification at
 * once. The job runs later, only while a network is connected. It builds a chat message through
 * the factory and sends it as an offline message, waiting for the outcome. Values pass from
 * receiver to job in a persistable bundle under the keys "message", "group_id" and "parent_id".
 */
package co.galtefen.alsma.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.models.chat.OfflineChatMessage
import co.galtefen.alsma.data.models.chat.factory.ChatMessageFactory
import co.galtefen.alsma.utils.NetworkUtil

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class ReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // When the intent carries no reply text this is null, and toString() below turns it
            // into the text "null".
            val message = getMessageText(intent)
            val groupId = intent.getStringExtra("group_id")
            val parentId = intent.getStringExtra("message_id")
            val notificationId = intent.getIntExtra("notification_id", 0)

            JobManager.instance()
                .schedule(SendReplyJob.getJobRequest(message.toString(), groupId, parentId))
            // The notification is cancelled right after scheduling, before the send finishes; a
            // null context throws here.
            notifyOk(context!!, notificationId)
        }

    }

    private fun notifyOk(
        context: Context,
        notificationId: Int
    ) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }

    private fun getMessageText(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // This key must match the one used when the notification's RemoteInput was built.
        return remoteInput?.getCharSequence("KEY_REPLY_MESSAGE")
    }

    internal class SendReplyJob(private val chatProvider: IChatDataProvider,
                                private val messageFactory: ChatMessageFactory) : Job() {

        override fun onRunJob(params: Params): Result {
            val extras = params.extras
            val message: String =  extras.getString("message", "")
            val groupId: String =  extras.getString("group_id", "")
            val parentId: String? =  extras.getString("parent_id", null)

            val userAccount = AlsmSDK.getInstance().account
            val isOnline =  NetworkUtil.isConnected(context)

            // An empty or non-numeric group id throws NumberFormatException here, outside the try
            // below.
            val groupIdLong = groupId.toLong()

            val createMessage = messageFactory.createMessage(isOnline, groupIdLong, userAccount, parentId)
            createMessage.message = message

            try {
                // Blocks until the send completes and rethrows its error, which sends control to
                // the catch.
                chatProvider.sendOfflineMessage(OfflineChatMessage(createMessage)).toBlocking().value()
                return Result.SUCCESS
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Reached only after a failed send, so the job manager retries the job later.
            return Result.RESCHEDULE
        }

        companion object {
            const val NAME = "SEND_REPLY_JOB"

            internal fun getJobRequest(replyMessage: String, groupId: String?, parentId: String?): JobRequest {
                val extras = PersistableBundleCompat()
                extras.putString("message", replyMessage)
                extras.putString("group_id", groupId)
                // parent_id is stored only when present, so the job reads its null default for
                // top-level replies.
                parentId?.let {
                    extras.putString("parent_id", parentId)
                }

                // The job may start between 100 ms and one day after scheduling, once a network
                // connection exists.
                return JobRequest.Builder(NAME)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setExecutionWindow(100, TimeUnit.DAYS.toMillis(1))
                    .setExtras(extras).build()
            }
        }
    }
}
