/*
 * Ends the nested-saves error path by passing the throwable to Timber.e; as a stateless object,
 * one instance serves every subscription.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Error callback for nested submits: logs the throwable through Timber and returns Unit, so the
 * failure is never rethrown.
 */
internal object SubmitHandlerNestedSavesErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
