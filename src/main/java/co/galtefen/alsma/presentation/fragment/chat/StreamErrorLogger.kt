/*
 * Kotlin function object that logs any stream error through Timber without a message.
 */
package co.galtefen.alsma.presentation.fragment.chat

import timber.log.Timber

object StreamErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
