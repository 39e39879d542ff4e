/*
 * A stateless singleton that BottomMenuPresenter wraps in its error action for each per-item badge
 * fetch started when the menu arrives.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Error handler that logs through Timber and does nothing else.
 */
internal object BottomMenuPresenterOnMenuReceivedErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
