/*
 * A stateless singleton that BottomMenuPresenter wraps as the error callback of its auth-check and
 * fragment-building chain.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Error handler that only logs through Timber.
 */
internal object BottomMenuPresenterShowScreenErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
