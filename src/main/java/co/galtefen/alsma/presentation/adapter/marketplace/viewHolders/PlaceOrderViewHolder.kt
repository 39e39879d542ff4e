/*
 * Shows the place-order button. The click listener is attached once when the holder is created.
 * bind only stores the latest view model, so a tap always runs the onPlaceOrder of whichever model
 * was bound last.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders

import android.view.View
import co.galtefen.alsma.presentation.adapter.marketplace.MarketplaceViewHolderCallbacks
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartVH
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PlaceOrderViewModel
import co.galtefen.databinding.ItemPlaceOrderButtonBinding

class PlaceOrderViewHolder(
        private val binding: ItemPlaceOrderButtonBinding,
        callbacks: MarketplaceViewHolderCallbacks
) : ShoppingCartVH<PlaceOrderViewModel>(binding.root, callbacks), View.OnClickListener {


    /**
     * Null until the first bind call.
     */
    private var viewModel: PlaceOrderViewModel? = null

    init {
        binding.next.setOnClickListener(this)
    }

    override fun bind(viewModel: PlaceOrderViewModel) {
        this.viewModel = viewModel
    }

    override fun onClick(v: View?) {
        // If nothing is bound yet or onPlaceOrder is null, the tap does nothing.
        viewModel?.onPlaceOrder?.invoke()
    }
}
