/*
 * Passes forced-editable submit errors to Timber.e and returns normally, ending that error path.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import timber.log.Timber

/**
 * Logs failures while submitting forced-editable views.
 */
internal object SubmitHandlerSubmitForcedEditableErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
