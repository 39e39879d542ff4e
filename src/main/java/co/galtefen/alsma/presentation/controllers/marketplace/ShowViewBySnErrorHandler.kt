package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

/**
 * Action to be performed on error while fetching the result
 * */
internal object ShowViewBySnErrorHandler : ((Throwable) -> (Unit)) {

    /**
     * Only logs the error. The user gets no feedback and no retry is made.
     */
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
