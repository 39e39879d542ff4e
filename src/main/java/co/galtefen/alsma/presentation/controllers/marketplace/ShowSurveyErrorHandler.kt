/*
 * Error callback that only logs the throwable through Timber.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

internal object ShowSurveyErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
