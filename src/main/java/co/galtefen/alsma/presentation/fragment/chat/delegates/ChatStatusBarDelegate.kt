/*
 * Derives the chat status bar from two sources: the device network state from NetworkUtil and the
 * socket state from AlsmSDK. onConnectionChanged chooses offline, online or connecting.
 * handleOtherConnectionStatus turns the connecting and updating states into a text in otherColor
 * and hides the bar for any other state.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.ChatLayoutBinding

/**
 * The chat screen's status bar: offline without a network, "connecting" while the socket is
 * down, hidden once it is connected.
 */
class ChatStatusBarDelegate(
        binding: ChatLayoutBinding,
        private val alsmSdk: AlsmSDK,
        private val stringResources: IStringResources
) : StatusBarDelegate(binding.statusBar) {

    override fun onConnectionChanged() {
        when {
            // The network is checked first, so a missing network shows offline even while the
            // socket still reports that it is connected.
            !NetworkUtil.isConnected(context) -> setOffline()
            alsmSdk.socketApi.isConnected -> setOnline()
            else -> setConnectionStatus(ConnectionStatus.CONNECTING)
        }
    }

    /**
     * A finished load leaves only the socket state to show.
     */
    fun onStopDataLoad() {
        // While offline, a finished load changes nothing. Otherwise a status such as UPDATING is
        // replaced by online or connecting, depending on the socket.
        if (currentConnectionStatus != ConnectionStatus.OFFLINE) {
            onConnectionChanged()
        }
    }

    /**
     * The parameter shares its name with the constructor property, and the texts come from the
     * injected property through this.
     */
    override fun handleOtherConnectionStatus(stringResources: IStringResources) {
        when (currentConnectionStatus) {
            ConnectionStatus.CONNECTING ->
                showStatusBar(this.stringResources.getString(SR.stream_status_connecting).toString(), otherColor)
            ConnectionStatus.UPDATING ->
                showStatusBar(this.stringResources.getString(SR.stream_status_updating).toString(), otherColor)
            else -> hideStatusBar()
        }
    }
}
