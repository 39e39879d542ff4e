/*
 * A stateless singleton that any search subscription can pass as its onError. The log goes to
 * whichever Timber trees the app has planted.
 */
package co.galtefen.alsma.presentation.controllers.qr

import rx.functions.Action1
import timber.log.Timber

/**
 * Error handler that only logs the throwable and does nothing else.
 */
internal object NewQRScannerActivityPresenterSearchQRErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Timber.e(throwable)
    }
}
