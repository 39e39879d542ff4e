/*
 * Declares the callback that shows the payments for a payment schema.
 */
package co.galtefen.alsma.presentation.adapter.listener

import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema

interface PaymentBlockClickListener {
    fun onShowPayments(paymentSchema: SynergyPaymentSchema)
}
