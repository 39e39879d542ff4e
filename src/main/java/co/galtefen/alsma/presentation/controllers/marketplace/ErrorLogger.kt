/*
 * Shared error handler that logs any throwable through Timber at error level.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
