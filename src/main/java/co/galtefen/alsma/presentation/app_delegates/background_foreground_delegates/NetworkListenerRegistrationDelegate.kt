/*
 * Registers one connectivity-change receiver when the app comes to the foreground and unregisters
 * it when the app goes to the background, and does nothing when the context is null. A background
 * call must follow a matching foreground registration, since Android throws when asked to
 * unregister a receiver that is not registered.
 */
package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import co.galtefen.alsma.data.receiver.NetworkChangesReceiver

class NetworkListenerRegistrationDelegate : IBackgroundForegroundDelegate {
    val receiver: NetworkChangesReceiver = NetworkChangesReceiver()

    override fun onAppInForeground(context: Context?) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context?.registerReceiver(receiver, intentFilter)
    }

    override fun onAppInBackground(context: Context?) {
        context?.unregisterReceiver(receiver)
    }
}
