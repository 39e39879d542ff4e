/*
 * A stateless Function1 logger, usable as an Rx error callback once wrapped in an error action
 * adapter.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Logs side menu opening failures without rethrowing.
 */
internal object MenuPresenterOpenSideMenuItemErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
