/*
 * Contract for presenter delegates: they receive their presenter, then get attach, resume, pause
 * and view attach and detach callbacks.
 */
package co.galtefen.alsma.presentation.controllers.delegate

import co.galtefen.alsma.presentation.controllers.BasePresenter

interface IDelegate {

    fun setPresenter(presenter: BasePresenter?)

    fun onPostAttach()

    fun onResume()

    fun onPause()

    fun onViewAttached()

    fun onViewDetached()

}
