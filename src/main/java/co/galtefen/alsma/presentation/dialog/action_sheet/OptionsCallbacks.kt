/*
 * Two option callbacks: move to a shipment group, or remove from the order.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

interface OptionsCallbacks {

    fun onMoveToShipmentGroup()

    fun onRemoveFromOrder()

}
