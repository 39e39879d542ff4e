package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

/**
 * Logs errors raised while showing a view as an action sheet
 * */
internal object ShowViewBySnActionSheetErrorHandler : ((Throwable) -> (Unit)) {

    /**
     * Only logs the error. The user gets no feedback and no retry is made.
     */
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
