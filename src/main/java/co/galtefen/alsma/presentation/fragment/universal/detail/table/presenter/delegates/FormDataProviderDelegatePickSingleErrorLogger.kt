/*
 * Ends a single-pick error path by handing the throwable to Timber.e and returning normally.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Error callback that only logs the throwable through Timber. Nothing is rethrown or shown to the
 * user.
 */
internal object FormDataProviderDelegatePickSingleErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
