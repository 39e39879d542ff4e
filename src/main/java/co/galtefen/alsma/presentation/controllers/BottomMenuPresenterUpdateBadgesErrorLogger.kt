/*
 * Implements Action1 directly, so updateBadges passes it as the error callback of each refetch
 * without a wrapper.
 */
package co.galtefen.alsma.presentation.controllers

import rx.functions.Action1

import timber.log.Timber

/**
 * Logs badge update failures without rethrowing.
 */
internal object BottomMenuPresenterUpdateBadgesErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) = Timber.e(t)
}
