/*
 * Reloads a list after connectivity returns. renew registers with the default EventBus and records
 * whether the device is offline. Each ConnectionChange event, handled on the main thread, updates
 * that flag. clear unregisters, so calls to renew and clear should alternate.
 */
package co.galtefen.alsma.presentation.controllers.delegate.connection

import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.alsma.utils.Renewable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DataConnectionDelegate : BaseDelegate(), Renewable {
    protected var wasOffline = false
    
    override fun clear() {
        EventBus.getDefault().unregister(this)
    }
    
    override fun renew() {
        EventBus.getDefault().register(this)
        wasOffline = !NetworkUtil.isConnected(presenter?.context)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onConnectionChange(connectionChange: ConnectionChange) {
        if (NetworkUtil.isConnected(presenter?.context)) {
            // Reloads only on an offline-to-online change; repeated connected events trigger
            // nothing.
            if (wasOffline) {
                (presenter as? ListPresenter)?.forceReload(true)
            }
            wasOffline = false
        } else {
            wasOffline = true
        }
    }
}
