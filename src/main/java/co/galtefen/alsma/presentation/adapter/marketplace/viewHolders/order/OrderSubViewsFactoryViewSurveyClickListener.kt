/*
 * Click handler for a product row's survey action. On each click it takes the order item from the
 * product view model it was built with and hands it to the shipment group listener's showSurvey,
 * so opening the survey is left to that listener. It keeps no state beyond its two constructor
 * values.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.order

import android.view.View
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel

/* ------------------------------------------------------------------------------
        ProductSubView Click Listeners
     ------------------------------------------------------------------------------ */
internal class OrderSubViewsFactoryViewSurveyClickListener(
        private val listener: OrderItemViewHolder.ShipmentGroupClickListener,
        private val viewModel: ShoppingCartViewModel // expected to be a ProductSubViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast is unchecked at construction, so a view model of any other type throws
        // ClassCastException only when the view is clicked, not when the listener is built.
        listener.showSurvey((viewModel as OrderItemViewModel.ProductSubViewModel).orderItem)
    }
}
