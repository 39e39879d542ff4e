/*
 * Passes data-submit errors to Timber.e and returns normally, ending that error path.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Logs errors from the data submit chain.
 */
internal object SubmitHandlerSubmitDataErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
