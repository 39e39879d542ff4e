/*
 * Holds one currency and amount pair that Gson can read from either of two key sets, and renders
 * it as display text.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import com.google.gson.annotations.SerializedName

import java.text.NumberFormat

/**
 * Each alternate name lets this class also parse payment_unit_currency_name, payment_amount and
 * payment_unit_currency_id.
 */
data class SynergyPaymentAmount constructor(@SerializedName(value = "currency", alternate = arrayOf("payment_unit_currency_name")) val currency: String,
                                            @SerializedName(value = "value", alternate = arrayOf("payment_amount")) val value: String?,
                                            @SerializedName(value = "currency_id", alternate = arrayOf("payment_unit_currency_id")) val currencyId: String?) {

    /**
     * A null value prints the currency alone, and a non-numeric string
     * throws NumberFormatException.
     */
    fun getPrintableName(formatter: NumberFormat): String {
        // For currency "EUR" and value "1500", the result is "EUR " followed by the formatter's
        // rendering of 1500.0.
        return currency + (value?.let { " " + formatter.format(it.toDouble()) } ?: "")
    }
}
