/*
 * Rebuilds the cart adapter's whole item list from each loaded response. It first sets
 * presenter.isVendor from the first group, hands the raw groups to the fragment, then builds view
 * models group by group, adds a place-order button in cart mode and passes the list to the
 * adapter. After that it may refresh the open dialog and offer to repay failed gateways. It reads
 * and writes presenter state, so the order of these steps matters.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import android.widget.Toast

import co.galtefen.alsma.data.model.marketplace.PGStatus
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersLoadDelegateCallback
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.GrandSubtotalViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PaymentMethodViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PlaceOrderViewModel
import co.galtefen.alsma.presentation.model.view.type.ecommerce.ShoppingCartViewType
import co.galtefen.alsma.presentation.resources.SR

/**
 * Load callback created as the local `loadDelegate` in [ShoppingCartPresenter.onAttach];
 * turns the loaded order groups into the adapter's view models.
 */
class ShoppingCartPresenterOrdersLoadCallback internal constructor(
    private val presenter: ShoppingCartPresenter,
    private val isCart: Boolean
) : OrdersLoadDelegateCallback() {

    /**
     * A null response is ignored entirely, so the adapter keeps its previous items.
     */
    override fun onData(
        response: ShoppingCartExploreResponse?,
        isFirstLoad: Boolean,
        isUpdate: Boolean
    ) {
        response?.let { response ->
            val orderGroup = response.items?.firstOrNull()
            // Vendor mode needs both the "order_details" view and the first group flagged as
            // vendor; a missing first group counts as not vendor.
            presenter.isVendor = (presenter.viewType.viewTypeSymbolicName == "order_details")
                    && (orderGroup?.isVendor ?: false)
            // The cast throws ClassCastException if the presenter's view type is not a
            // ShoppingCartViewType. Null items reach the fragment as an empty list.
            presenter.fragment?.onData(
                response.items.orEmpty(),
                presenter.viewType as ShoppingCartViewType
            )

            // Example: one group with two orders, a non-empty total and pgs equal to [] gives
            // [item, item, subtotal] with no payment rows. The same group with pgs null and three
            // options on its first total gives two items, a subtotal and three payment rows.
            val adapterItems = mutableListOf<ShoppingCartViewModel>()

            // Per group the list is ordered as the group's items, then its first total, then its
            // payment methods.
            response.items?.forEach { order ->
                order.orders?.forEach { singleItem ->
                    adapterItems.add(
                        OrderItemViewModel(
                            singleItem,
                            presenter.context,
                            presenter.viewType.viewTypeSymbolicName == "order_details",
                            isCart
                        ).also {
                            // Copies the isVendor value computed above, so every item in every
                            // group shares the first group's flag.
                            it.isVendor = presenter.isVendor
                        }
                    )
                }

                // Only the first total entry becomes a subtotal row; any later entries are
                // ignored.
                if (order.total.isNotEmpty()) {
                    adapterItems.add(
                        GrandSubtotalViewModel(
                            order.total.first(),
                            presenter.context
                        )
                    )
                }

                // Gateway entries take precedence; total payment options are used only when pgs is
                // null, not when it is an empty list.
                order.pgs?.forEach { option ->
                    adapterItems.add(
                        PaymentMethodViewModel(
                            null,
                            option
                        )
                    )
                }

                if (order.pgs == null) {
                    // An empty total or null paymentOptions adds no payment rows.
                    order.total.firstOrNull()?.paymentOptions?.forEach { option ->
                        adapterItems.add(
                            PaymentMethodViewModel(
                                option,
                                null
                            )
                        )
                    }
                }
            }

            // The place-order button appears only in cart mode and only when at least one group
            // loaded.
            if ((response.items?.isNotEmpty() == true) && isCart) {
                // One button for the whole list, placed after every group.
                adapterItems.add(
                    PlaceOrderViewModel(f@{
                        // Validation runs at click time, not at load time. The lambda captures
                        // this response, so a click acts on the load that built the button.
                        val errMessage = presenter.validate()
                        // Payment starts only when validation passes and the response carries an
                        // items hash; otherwise a toast shows, with a null message if validation
                        // passed but the hash is missing.
                        if (errMessage == null && (response.itemsHash != null)) {
                            presenter.proceedWithPayment(response, null)
                        } else {
                            Toast.makeText(presenter.context, errMessage, Toast.LENGTH_SHORT).show()
                        }
                    })
                )
            }

            // The complete list goes to the adapter along with the loader's first-load and update
            // flags; when there is no adapter, the list is dropped.
            presenter.adapter?.onData(
                adapterItems,
                isFirstLoad,
                isUpdate
            )

            // Runs after the adapter has the new data so the dialog reflects the refreshed cart.
            if (presenter.shouldUpdateDialog) {
                presenter.updateCurrentDialog()
            }

            // Only the first group's gateways are checked; any failed one offers to retry paying
            // all of its gateway ids.
            if (orderGroup?.pgs?.any { it.statusSn == PGStatus.PAYMENT_STATUS_FAILED } == true) {
                // Each load that still finds a failed gateway in the first group shows this dialog
                // again.
                presenter.showDialog(
                    SR.og_incomplete_payment,
                    SR.pg_pay_action,
                    SR.cancel_text,
                    f@{
                        presenter.proceedWithRepaying(orderGroup?.pgs?.map { it.id } ?: emptyList(), response)
                    })
            }
        }
    }

    /**
     * The superclass handles the error first, then the adapter gets it.
     */
    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        // When the adapter is null, only the superclass handles the error.
        presenter.adapter?.onError(throwable)
    }
}
