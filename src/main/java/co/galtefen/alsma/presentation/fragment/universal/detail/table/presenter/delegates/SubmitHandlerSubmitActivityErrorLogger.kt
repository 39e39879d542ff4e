/*
 * Ends the submit-activity error path by handing the throwable to Timber.e and returning normally.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Logs submit failures instead of letting the error go unhandled.
 */
internal object SubmitHandlerSubmitActivityErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
