/*
 * A success action that only changes the session's network stack. The response is never read and
 * may be null.
 */
package co.galtefen.alsma.presentation.dialog.menu

import co.galtefen.alsma.data.SessionManager
import co.galtefen.alsma.data.response.EnterNetworkResponse
import rx.functions.Action1
import timber.log.Timber

/**
 * On a successful network entry, drops the last network from the session stack.
 */
object SideMenuFragmentLeaveNetworkSuccessHandler : Action1<EnterNetworkResponse> {
    override fun call(networkResponse: EnterNetworkResponse?) {
        SessionManager.popLastNetwork()
        Timber.i("success")
    }
}
