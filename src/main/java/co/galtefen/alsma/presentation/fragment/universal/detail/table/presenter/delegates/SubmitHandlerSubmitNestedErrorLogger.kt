/*
 * Passes nested-submit errors to Timber.e and returns normally, ending that error path.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Logs failures of the nested submit.
 */
internal object SubmitHandlerSubmitNestedErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
