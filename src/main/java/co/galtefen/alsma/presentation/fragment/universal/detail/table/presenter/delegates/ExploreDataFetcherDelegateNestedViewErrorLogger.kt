/*
 * Passes the throwable to Timber.e and returns normally, so the Rx error path stops here with no
 * retry or rethrow.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Error callback for the nested-view fetch; it only logs, so a failed fetch leaves the view
 * unbound.
 */
internal object ExploreDataFetcherDelegateNestedViewErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
