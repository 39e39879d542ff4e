/*
 * A stateless singleton that serves as the error callback of the pushed badge update stream in
 * BottomMenuPresenter.onViewAttach.
 */
package co.galtefen.alsma.presentation.controllers

import rx.functions.Action1

import timber.log.Timber

/**
 * Logs the error and swallows it, so the stream's failure is not rethrown.
 */
internal object BottomMenuPresenterBadgeStreamErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) = Timber.e(t)
}
