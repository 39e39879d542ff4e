/*
 * Shopping-cart row that carries the place-order callback, with an id taken from its hashCode.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewModels

import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel

class PlaceOrderViewModel(val onPlaceOrder: () -> Unit) : ShoppingCartViewModel {
  override fun getId() = hashCode().toString()
}
