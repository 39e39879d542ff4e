/*
 * Asks the shipping sheet's callbacks to open the picker view by its symbolic name. It passes the
 * shipment group's payment schema id and this unit's chosen option id. When the sheet has no
 * callbacks set, the click does nothing.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.view.View

import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentUnit
import co.galtefen.databinding.ItemSheetFeesBinding

/**
 * Click handler for a fee row. It opens the payment method picker for one payment unit.
 */
internal class ShippingActionSheetPaymentMethodClickListener(private val paymentUnit: SynergyPaymentUnit, private val sheet: ShippingActionSheet, private val fees: ItemSheetFeesBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When the payment schema or option id is null, an empty string is passed in its place.
        sheet.callbacks?.showPickerViewBySn("cart_select_payment_method", sheet.shipmentGroup.paymentSchema?.id
                ?: "", paymentUnit.paymentOption?.id ?: "")
    }
}
