/*
 * Immutable cart payment record in which only id is required, and every other field may be null
 * when absent.
 */
package co.galtefen.alsma.data.model.marketplace.cart

data class SynergyPaymentUnit(
    val id:String,
    val name:String?,
    val revision:String?,
    val paymentAmount:SynergyPaymentAmount?,
    val taxAmount:String?,
    val paymentOption:SynergyPaymentOption?,
    val isChargeWithPurchase:Boolean?,
    val paymentOptionsCount:Int?,
    val paymentOptionsCountBankCard:Int?
)
