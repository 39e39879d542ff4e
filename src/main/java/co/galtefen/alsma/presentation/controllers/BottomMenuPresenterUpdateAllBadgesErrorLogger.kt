/*
 * Wrapped by BottomMenuPresenter as the error callback of the update-all-badges event stream; it
 * holds no state.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Error callback that only logs through Timber and lets the failure go no further.
 */
internal object BottomMenuPresenterUpdateAllBadgesErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }

}
