/*
 * Lists the user actions that shopping-cart view holders report upward, each passing the order,
 * item, shipment group, payment schema or measure involved. ViewHolderFactory hands this object to
 * every holder, and OrdersAdapter implements it by forwarding each call to its
 * OrdersAdapterEventsListener.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup

interface MarketplaceViewHolderCallbacks {
    fun showShippingMethodsSheet(order: SynergyOrder, shippingGroup: SynergyShipmentGroup)

    fun showPaymentMethodsSheet(order: SynergyOrder, paymentSchema: SynergyPaymentSchema)

    fun showQuantitySelector(orderItem: SynergyOrderItem, measure: SynergyMeasure)

    fun showOptions(order: SynergyOrder, orderItem: SynergyOrderItem, shippingGroup: SynergyShipmentGroup)

    fun customizeSurvey(orderItem: SynergyOrderItem)

    fun showSurvey(orderItem: SynergyOrderItem)

    fun showManageOrder(order: SynergyOrder)
}
