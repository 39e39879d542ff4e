/*
 * Builds the row holder for each view type constant from OrdersAdapter by inflating the matching
 * generated view binding into the parent. The order item and payment method holders also receive
 * the Glide RequestManager, and every holder receives the same callbacks object.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import android.view.LayoutInflater
import android.view.ViewGroup

import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter.Companion.GRAND_SUBTOTAL
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter.Companion.ORDER_ITEM
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter.Companion.PAYMENT_METHOD
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter.Companion.PLACE_ORDER
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.GrandSubtotalViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.PaymentMethodViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.PlaceOrderViewHolder
import co.galtefen.databinding.ItemGrandSubtotalsBinding
import co.galtefen.databinding.ItemOrderBinding
import co.galtefen.databinding.ItemPaymentMethodBinding
import co.galtefen.databinding.ItemPlaceOrderButtonBinding

import com.bumptech.glide.RequestManager

object ViewHolderFactory {


    /**
     * The result is cast to the caller's T without checking the view model type. A holder only
     * binds correctly because getItemViewType pairs each view model class with the holder built
     * here for its constant.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    fun <T : ShoppingCartVH<in ShoppingCartViewModel>> createViewHolderFromType(type: Int,
                                                                                requestManager: RequestManager,
                                                                                viewGroup: ViewGroup,
                                                                                callbacks: MarketplaceViewHolderCallbacks): T {

        // Uses the parent's context so the inflated rows pick up its theme.
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // Any other constant, including UNKNOWN, throws, although OrdersAdapter already rejects
        // UNKNOWN before calling here.
        return when (type) {
            // Bindings are inflated with attachToParent false because RecyclerView adds the row
            // view itself.
            ORDER_ITEM -> OrderItemViewHolder(
                    ItemOrderBinding.inflate(layoutInflater, viewGroup, false),
                    requestManager, callbacks
            )
            GRAND_SUBTOTAL -> GrandSubtotalViewHolder(
                    ItemGrandSubtotalsBinding.inflate(layoutInflater, viewGroup, false),
                    callbacks
            )
            PAYMENT_METHOD -> PaymentMethodViewHolder(
                    ItemPaymentMethodBinding.inflate(layoutInflater, viewGroup, false),
                    requestManager, callbacks
            )
            PLACE_ORDER -> PlaceOrderViewHolder(
                    ItemPlaceOrderButtonBinding.inflate(layoutInflater, viewGroup, false),
                    callbacks
            )
            else -> throw Exception("Unknown view type")
        } as T
    }
}
