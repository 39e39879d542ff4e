/*
 * A stateless singleton that implements (Throwable) -> Unit directly, so it can be handed to Rx
 * error callbacks without a wrapper.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

/**
 * Error logger used in [ShoppingCartPresenter.customizeSurvey],
 * forwarding the throwable to Timber.
 */
internal object ShoppingCartPresenterCustomizeSurveyErrorLogger : (Throwable) -> Unit {

    /**
     * Logs only; the failure is not shown to the user.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
