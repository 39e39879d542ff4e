/*
 * Ends the handle-activity error path by giving the throwable to Timber.e; as a stateless object
 * it can be shared across subscriptions.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

import timber.log.Timber

/**
 * Error callback that only logs the throwable through Timber; nothing is rethrown.
 */
internal object FormEventsHandlerDelegateHandleActivityErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) { Timber.e(t) }
}
