/*
 * Receives the cart actions that OrdersAdapter forwards from its view holders, one method per
 * action. This lets the screen hosting the list open shipping or payment sheets, the quantity
 * editor, item options, surveys or order management. The methods mirror
 * MarketplaceViewHolderCallbacks, except that showQuantitySelector arrives as showQuantityEditor.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup

interface OrdersAdapterEventsListener {
    fun showShippingMethodsSheet(order: SynergyOrder, shippingGroup: SynergyShipmentGroup)

    fun showPaymentMethodsSheet(order: SynergyOrder, paymentSchema: SynergyPaymentSchema)

    fun showQuantityEditor(orderItem: SynergyOrderItem, quantity: SynergyMeasure)

    fun showOptions(order: SynergyOrder, orderItem: SynergyOrderItem,
                    shippingGroup: SynergyShipmentGroup)

    fun customizeSurvey(orderItem: SynergyOrderItem)

    fun showSurvey(orderItem: SynergyOrderItem)

    fun showManageOrder(order: SynergyOrder)
}
