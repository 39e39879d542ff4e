/*
 * A stateless Function1 logger; wrapping it in an error action adapter lets it serve as an Rx
 * error callback.
 */
package co.galtefen.alsma.presentation.controllers

import timber.log.Timber

/**
 * Logs failures from the chat group screen flow without rethrowing.
 */
internal object BottomMenuPresenterShowChatGroupScreenErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
