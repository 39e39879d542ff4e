/*
 * A single shared instance, so every view type subscription that uses it as onError needs no
 * allocation. Output goes to the planted Timber trees.
 */
package co.galtefen.alsma.presentation.controllers.qr

import rx.functions.Action1
import timber.log.Timber

/**
 * Error handler that only logs the throwable, so a failed stream ends without any message to the
 * user.
 */
internal object NewQRScannerActivityPresenterViewTypeErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Timber.e(throwable)
    }
}
