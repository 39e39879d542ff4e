/*
 * Turns a failed cart payment into the right dialog on the presenter. It runs as an RxJava error
 * action and keeps the cart response, so a dialog button can either retry the payment with that
 * response or open the orders for its first group. The handler keeps no state of its own, and
 * every action goes back through the presenter.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.error.ApiError
import co.galtefen.alsma.data.error.data.BooleanErrorData
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.resources.SR

import rx.functions.Action1

import timber.log.Timber

internal class ShoppingCartPresenterPaymentErrorHandler(
    private val presenter: ShoppingCartPresenter,
    private val response: ShoppingCartExploreResponse
) : Action1<Throwable> {
    /**
     * Every error is logged; dialogs appear only for two known ApiError messages, anything else is
     * silent.
     */
    override fun call(error: Throwable) {
        Timber.e(error)

        // Errors that are not ApiError, such as plain I/O exceptions, stop after the log line.
        if (error is ApiError) {
            // The first_error flag splits this case: true offers to place the order again, and a
            // missing or false flag offers the orders screen.
            if (error.errorMessage == "order_payment_error") {
                // Assumes "first_error" holds a BooleanErrorData; another type would throw a
                // ClassCastException here.
                if (error.getErrorData<BooleanErrorData>("first_error") != null
                        && (error.getErrorData("first_error") as BooleanErrorData).isValue) {
                    presenter.showDialog(
                        SR.submint_payment_firstfailed_msg,
                        SR.place_order_anyway,
                        SR.cancel_text,
                        f@{
                            // Passing true retries placement after the user accepts the
                            // first-attempt failure.
                            presenter.proceedWithPayment(response, true)
                        })
                } else {
                    // Reached when first_error is absent or false, so a retry is not offered here.
                    presenter.showDialog(
                        SR.order_payed_unsuccessfully,
                        SR.go_to_my_orders,
                        SR.cancel_text,
                        f@{
                            // Throws if items is empty; only the first group's id is used.
                            presenter.goToOrders(response.items.first().id)
                        }
                    )
                }
            } else if (error.errorMessage == "shopping_cart_is_need_to_be_updated") {
                // the third argument is left at its default
                presenter.showDialog(
                    SR.submint_check_failed_msg,
                    null
                ) { presenter.adapter?.dispatchUpdate() }
            }
        }
    }
}
