package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import co.galtefen.alsma.data.receiver.NetworkChangesReceiver

/**
 * Listens for network changes while the app is in the background; in front, MainActivity's own
 * receiver (registered in its onStart) listens, so one receiver at a time sends the outbox.
 */
class NetworkListenerRegistrationDelegate : IBackgroundForegroundDelegate {
    val receiver: NetworkChangesReceiver = NetworkChangesReceiver()
    private var registered = false

    /**
     * Unregistering without a prior registration throws IllegalArgumentException, and the app's
     * first move to the foreground follows no stay in the background.
     */
    override fun onAppInForeground(context: Context?) {
        if (registered) {
            context?.unregisterReceiver(receiver)
            registered = false
        }
    }

    override fun onAppInBackground(context: Context?) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context?.registerReceiver(receiver, intentFilter)
        registered = true
    }
}
