/*
 * Wrapped as the error callback of BottomMenuPresenter's lookup of a view type by id; it holds no
 * state.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Logs failures from showing a screen without rethrowing.
 */
internal object BottomMenuPresenterViewLookupErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
