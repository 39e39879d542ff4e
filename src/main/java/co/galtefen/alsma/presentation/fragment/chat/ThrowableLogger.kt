/*
 * Function object that logs a throwable through Timber without a message, behaving the same as
 * StreamErrorLogger.
 */
package co.galtefen.alsma.presentation.fragment.chat

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
