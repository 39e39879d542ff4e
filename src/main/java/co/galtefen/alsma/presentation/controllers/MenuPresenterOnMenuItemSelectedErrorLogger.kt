/*
 * A stateless Function1 logger that an error action adapter can turn into an Rx error callback.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Logs menu selection failures without rethrowing.
 */
internal object MenuPresenterOnMenuItemSelectedErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
