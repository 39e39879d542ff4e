/*
 * Logs a failed repeat payment for the given payment groups and offers to pay again. It holds the
 * group ids and the cart response unchanged, so the retry button resends exactly what failed.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.resources.SR

import rx.functions.Action1

import timber.log.Timber

internal class ShoppingCartPresenterRepayingErrorHandler(
    private val presenter: ShoppingCartPresenter,
    private val pgIds: List<String>,
    private val response: ShoppingCartExploreResponse
) : Action1<Throwable> {
    /**
     * Any error reopens the same pay-again dialog, so the user can keep retrying with the same
     * ids.
     */
    override fun call(error: Throwable) {
        Timber.e(error)
        presenter.showDialog(
            SR.og_incomplete_payment,
            SR.pg_pay_action,
            SR.cancel_text,
            f@{
                presenter.proceedWithRepaying(pgIds, response)
            }
        )
    }
}
