/*
 * Handles calendar submit errors by passing them to Timber.e; as a stateless object, one instance
 * serves every subscription.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

import timber.log.Timber

/**
 * Error callback that only logs the failure through Timber, so it is not propagated.
 */
internal object FormEventsHandlerDelegateCalendarSubmitErrorLogger : Action1<Throwable> {
    override fun call(error: Throwable) { Timber.e(error) }
}
