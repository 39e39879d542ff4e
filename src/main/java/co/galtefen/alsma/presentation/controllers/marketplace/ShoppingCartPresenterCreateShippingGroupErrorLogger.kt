/*
 * A stateless singleton that implements the Kotlin function type directly, so it can be passed as
 * a (Throwable) -> Unit error callback without a wrapping lambda.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import timber.log.Timber

/**
 * Error logger used in [ShoppingCartPresenter.createShippingGroupAndRefresh],
 * forwarding the throwable to Timber.
 */
internal object ShoppingCartPresenterCreateShippingGroupErrorLogger : (Throwable) -> Unit {

    /**
     * Logs only; the failure is not shown to the user and nothing is retried.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
